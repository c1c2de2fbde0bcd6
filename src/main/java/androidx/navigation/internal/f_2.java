/*
 * Turns a NavDeepLink into a string predicate. invoke casts its argument to String and passes it
 * with the stored link to NavDestinationImpl.d for kind 0, or to NavDestinationImpl.c for any
 * other kind. The boolean result is returned boxed.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDeepLink;

import w7.ValueFunction;

// Argument check bound to a deep link; i selects which check runs.
public final class f_2 implements ValueFunction {
    public final int i;
    public final NavDeepLink A;

    public f_2(NavDeepLink deepLink, int kind) {
        this.i = kind;
        this.A = deepLink;
    }

    @Override
    public final Object invoke(Object object) {
        boolean b;
        switch (this.i) {
            case 0:
                b = NavDestinationImpl.d(this.A, (String)object);
                break;
            default:
                b = NavDestinationImpl.c(this.A, (String)object);
                break;
        }
        return b;
    }
}
