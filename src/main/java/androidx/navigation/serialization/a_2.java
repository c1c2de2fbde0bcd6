/*
 * Defers a route-serializer computation. Each time invoke runs, it passes the captured Serializer
 * to RouteSerializerKt.e for kind 0 or RouteSerializerKt.b for any other kind. The helper's result
 * is returned as is, and nothing is cached between calls.
 */
package androidx.navigation.serialization;

import t8.Serializer;

import w7.ValueSupplier;

// Supplier bound to a serializer; i selects which route helper runs.
public final class a_2 implements ValueSupplier {
    public final int i;
    public final Serializer A;

    public a_2(Serializer source, int kind) {
        this.i = kind;
        this.A = source;
    }

    @Override
    public final Object invoke() {
        Object o;
        switch (this.i) {
            case 0:
                o = RouteSerializerKt.e(this.A);
                break;
            default:
                o = RouteSerializerKt.b(this.A);
                break;
        }
        return o;
    }
}
