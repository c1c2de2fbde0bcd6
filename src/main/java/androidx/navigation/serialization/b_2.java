/*
 * Dispatches a three-argument callback on the kind over one captured receiver. Kinds 0 and 1
 * return their target's result. Kinds 2 and 4 run a side effect and return the shared Unit
 * instance. Kind 3 builds a c_2 that, when invoked, unlocks the captured OwnerLock for the second
 * argument.
 */
package androidx.navigation.serialization;

import androidx.navigation.NavType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.activity.login.LoginActivity;

import i7.UnitObject;

import r8.OwnerLock;
import r8.PermitPool;

import w7.TriFunction;

// Three-argument callback over a captured receiver; i selects the call.
public final class b_2 implements TriFunction {
    public final int i;
    public final Object A;

    public b_2(Object receiver, int kind) {
        this.i = kind;
        this.A = receiver;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        final UnitObject unitObject = UnitObject.INSTANCE;
        switch (this.i) {
            case 0:
                return RouteSerializerKt.d((RouteBuilder)this.A, (Integer)object, (String)object2, (NavType)object3);
            case 1:
                return LoginActivity.onEnvironmentChosen((LoginActivity)this.A, (MaterialDialog)object, (Integer)object2, (CharSequence)object3);
            // Only the first argument is used, as a Throwable; the other two are ignored.
            case 2:
                ((androidx.navigation.d_2)this.A).invoke((Throwable)object);
                return unitObject;
            // Only the second argument is kept, as the owner. For example, invoke(x, owner, y)
            // yields c_2(3, lock, owner), and invoking that c_2 later calls lock.unlock(owner).
            case 3:
                return new c_2(3, (OwnerLock)this.A, object2);
            // Kind 4 and any other unlisted value release the captured PermitPool and ignore all
            // three arguments.
            default:
                ((PermitPool)this.A).release();
                return unitObject;
        }
    }
}
