/*
 * Keeps the inputs for one of two callbacks in shared slots, and the constructor used sets the
 * kind: the ContentValues constructor sets 0 and the pathway constructor sets 1. invoke casts the
 * slots back and forwards them with the argument. Kind 0 goes to
 * AutoClosingSupportSQLiteDatabase.D with a SupportDatabase. Kind 1 goes to
 * PathwayCardPagerAdapter.onAcceptanceConfirm with a MaterialDialog.
 */
package androidx.room.support;

import a2.SupportDatabase;

import android.content.ContentValues;
import android.widget.FrameLayout;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.activity.pathway.adapter.PathwayCardPagerAdapter;
import com.rensabex.customview.CustomCheckbox;
import com.rensabex.model.pathway.Pathway;

import w7.ValueFunction;

// Single-argument callback; the constructor used decides the kind (0: database update, 1: pathway dialog).
public final class d_2 implements ValueFunction {
    public final int i;
    public final Object B;
    public final Object C;
    public final Object D;
    public final Object E;
    public final int A;

    /**
     * The second String goes into C and values into D. invoke passes B, A, D, C, E, so D.D
     * receives (first, position, values, second, extra), the same order as these parameters.
     */
    public d_2(String first, int position, ContentValues values, String second, Object[] extra) {
        this.i = 0;
        this.B = first;
        this.A = position;
        this.D = values;
        this.C = second;
        this.E = extra;
    }

    /**
     * The checkbox, not the first parameter, fills B, and position fills A. invoke passes B, C, D,
     * E and then A, so onAcceptanceConfirm receives (checkbox, layout, adapter, pathway,
     * position), a different order from this constructor's.
     */
    public d_2(int position, FrameLayout layout, PathwayCardPagerAdapter adapter, CustomCheckbox checkbox, Pathway pathway) {
        this.i = 1;
        this.B = checkbox;
        this.C = layout;
        this.D = adapter;
        this.E = pathway;
        this.A = position;
    }

    @Override
    public final Object invoke(Object object) {
        Object d;
        switch (this.i) {
            case 0:
                d = AutoClosingRoomOpenHelper.AutoClosingSupportSQLiteDatabase.D((String)this.B, this.A, (ContentValues)this.D, (String)this.C, (Object[])this.E, (SupportDatabase)object);
                break;
            default:
                d = PathwayCardPagerAdapter.onAcceptanceConfirm((CustomCheckbox)this.B, (FrameLayout)this.C, (PathwayCardPagerAdapter)this.D, (Pathway)this.E, this.A, (MaterialDialog)object);
                break;
        }
        return d;
    }
}
