/*
 * Dispatches a three-argument callback on the kind, passing two captured values, A and B, ahead of
 * the call's own arguments. Kind 0 feeds a route map and builder to RouteSerializerKt.a. Kinds 1
 * and 2 pass a String array and the dialog selection to pathway activity handlers. Kinds 3 and
 * above work on an OwnerLock and return Unit.
 */
package androidx.navigation.serialization;

import androidx.navigation.NavType;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensabex.activity.pathway.NewPathwayActivity;
import com.rensabex.activity.pathway.PathwayActivity;

import i7.UnitObject;

import java.util.Map;

import r8.LockWaiter;
import r8.OwnerLock;

import w7.TriFunction;

// Three-argument callback over two captured values; i selects the call.
public final class c_2 implements TriFunction {
    public final int i;
    public final Object A;
    public final Object B;

    /**
     * The kind is the first parameter here, unlike b_2 and the other wrappers whose kind comes
     * last.
     */
    public c_2(int kind, Object receiver, Object extra) {
        this.i = kind;
        this.A = receiver;
        this.B = extra;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        final UnitObject unitObject = UnitObject.INSTANCE;
        switch (this.i) {
            case 0:
                return RouteSerializerKt.a((Map)this.A, (RouteBuilder)this.B, (Integer)object, (String)object2, (NavType)object3);
            case 1:
                return NewPathwayActivity.onChooseStepSelected((NewPathwayActivity)this.A, (String[])this.B, (MaterialDialog)object, (Integer)object2, (CharSequence)object3);
            case 2:
                return PathwayActivity.chooseStepSelected((PathwayActivity)this.A, (String[])this.B, (MaterialDialog)object, (Integer)object2, (CharSequence)object3);
            // This is the instance built by b_2 kind 3: A is the lock and B the owner taken from
            // that call, so the three arguments here are ignored.
            case 3:
                ((OwnerLock)this.A).unlock(this.B);
                return unitObject;
            // The waiter's owner is written into the lock through OWNER_UPDATER before unlock is
            // called with that same owner. Both steps name one owner, in that order.
            default:
                OwnerLock.OWNER_UPDATER.set((OwnerLock)this.A, ((LockWaiter)this.B).owner);
                ((OwnerLock)this.A).unlock(((LockWaiter)this.B).owner);
                return unitObject;
        }
    }
}
