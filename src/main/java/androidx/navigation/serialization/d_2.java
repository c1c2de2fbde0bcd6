/*
 * Keeps the inputs for one of two callbacks in shared slots, and the constructor used fixes the
 * kind. The serializer constructor sets kind 0 and the pathway adapter constructor sets kind 1.
 * The same slots hold different types per kind. invoke casts them back and forwards them, with the
 * single argument, to RouteSerializerKt.c or MultiplePathwayAdapter.onAcceptConfirmed.
 */
package androidx.navigation.serialization;

import androidx.navigation.NavArgumentBuilder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.activity.pathway.adapter.MultiplePathwayAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import t8.Serializer;

import w7.ValueFunction;

// Single-argument callback; the constructor used decides the kind (0: route argument, 1: pathway dialog).
public final class d_2 implements ValueFunction {
    public final int i;
    public final Object B;
    public final Object C;
    /**
     * Declared Serializable so that it can hold either the String of kind 0 or the ArrayList of
     * kind 1, since both types implement it.
     */
    public final Serializable D;
    /**
     * The int captured by either constructor. Both targets receive it unchanged.
     */
    public final int A;

    public d_2(MultiplePathwayAdapter.ItemViewHolder holder, MultiplePathwayAdapter adapter, ArrayList list, int index) {
        this.i = 1;
        this.B = holder;
        this.C = adapter;
        this.D = list;
        this.A = index;
    }

    @Override
    public final Object invoke(Object object) {
        Object b;
        switch (this.i) {
            case 0:
                b = RouteSerializerKt.c((Serializer)this.B, this.A, (Map)this.C, (String)this.D, (NavArgumentBuilder)object);
                break;
            default:
                b = MultiplePathwayAdapter.onAcceptConfirmed((MultiplePathwayAdapter.ItemViewHolder)this.B, (MultiplePathwayAdapter)this.C, (ArrayList)this.D, this.A, (MaterialDialog)object);
                break;
        }
        return b;
    }

    /**
     * Fills the slots in a different order from the first constructor, but invoke for kind 0 reads
     * B as the serializer, C as the map and D as the text, which matches this assignment.
     */
    public d_2(Serializer serializer, int index, Map map, String text) {
        this.i = 0;
        this.B = serializer;
        this.A = index;
        this.C = map;
        this.D = text;
    }
}
