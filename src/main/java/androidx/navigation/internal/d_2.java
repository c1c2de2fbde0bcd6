package androidx.navigation.internal;

import i7.UnitObject;

import j7.EmptyItems;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import w7.ValueSupplier;

// Wraps a supplier; i selects how its result is used.
public final class d_2 implements ValueSupplier {
    public final int i;
    public final ValueSupplier A;

    public d_2(ValueSupplier action, int kind) {
        this.i = kind;
        this.A = action;
    }

    @Override
    public final Object invoke() {
        Object o;
        switch (this.i) {
            case 0:
                o = NavControllerImpl.f(this.A);
                break;
            case 1:
                // Kind 1 turns a thrown SSLPeerUnverifiedException into an empty list instead of
                // passing it on. Any other exception still escapes to the caller.
                try {
                    // lets javac accept the catch below; the supplier may throw it without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException)null;
                    }
                    ValueSupplier supplier = this.A;
                    // If the supplier returns something other than a List, this cast throws
                    // ClassCastException. The exception is not caught here.
                    o = (List)supplier.invoke();
                }
                catch (SSLPeerUnverifiedException ignored) {
                    o = EmptyItems.INSTANCE;
                }
                break;
            default:
                // The default kind runs the supplier only for its side effect. It discards the
                // result and returns the unit object.
                this.A.invoke();
                o = UnitObject.INSTANCE;
                break;
        }
        return o;
    }
}
