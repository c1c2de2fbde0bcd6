/*
 * Wraps one captured object as a single-argument function that dispatches on the kind to one of
 * four static helpers: navigation graph, search DSL, arg-set binding or DI tree. Only the call's
 * argument is cast here. A is handed over as a plain Object, so whoever builds the instance must
 * store what the chosen helper expects.
 */
package androidx.navigation.internal;

import androidx.navigation.NavDestination;

import i7.ValueTuple;

import org.kodein.di.SearchDSL;
import org.kodein.di.SearchSpecs;
import org.kodein.di.bindings.ArgSetBinding;
import org.kodein.di.internal.DITreeImpl;

import w7.ValueFunction;

// Single-argument callback over a captured target; i selects the call.
public final class g_2 implements ValueFunction {
    public final int i;
    public final Object A;

    public g_2(Object target, int kind) {
        this.i = kind;
        this.A = target;
    }

    @Override
    public final Object invoke(Object object) {
        Object b;
        switch (this.i) {
            // A NavDestination argument is needed here; any other object throws ClassCastException
            // at this cast.
            case 0:
                b = NavGraphImpl.b(this.A, (NavDestination)object);
                break;
            case 1:
                b = SearchDSL.a(this.A, (SearchSpecs)object);
                break;
            case 2:
                b = ArgSetBinding.a(this.A, (ValueFunction)object);
                break;
            // Kind 3 and every value not listed above, negatives included, go to DITreeImpl.g with
            // a ValueTuple argument.
            default:
                b = DITreeImpl.g(this.A, (ValueTuple)object);
                break;
        }
        return b;
    }
}
