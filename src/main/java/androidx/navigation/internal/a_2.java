/*
 * Wraps a NavControllerImpl as a one-argument function. Each call casts its argument to
 * NavDestination and forwards it, with the stored controller, to one of two static
 * NavControllerImpl helpers. The boolean they return comes back boxed.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import w7.ValueFunction;

// Destination callback bound to a controller; i selects which controller check runs.
public final class a_2 implements ValueFunction {
    public final int i;
    public final NavControllerImpl A;

    /**
     * The controller comes first here and the kind second, the reverse of the field order.
     */
    public a_2(NavControllerImpl controller, int kind) {
        this.i = kind;
        this.A = controller;
    }

    @Override
    public final Object invoke(Object object) {
        boolean b;
        switch (this.i) {
            case 0:
                b = NavControllerImpl.d(this.A, (NavDestination)object);
                break;
            // Kind 1 and any other value except 0 end up here, so an unexpected kind calls
            // NavControllerImpl.l rather than failing.
            default:
                b = NavControllerImpl.l(this.A, (NavDestination)object);
                break;
        }
        return b;
    }
}
