/*
 * Receives location callbacks over binder and hands each one to the listener holder from a
 * ListenerHolderSource, fetched anew on every call. Code 1 carries a LocationResult, code 2 a
 * LocationAvailability and code 3 a flush. Each is wrapped in a WrappedDelegate and queued through
 * the holder's a.execute.
 */
package app.location.internal;

import android.os.Parcel;

import androidx.core.app.f_2;

import app.core.WrappedDelegate;
import app.location.LocationCallbackInterface;
import app.stub.StubBase;

import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends StubBase implements LocationCallbackInterface {
    public static final int DEFAULT_FLAGS = 0;
    public final ListenerHolderSource holder;


    public LocationCallbackStub(ListenerHolderSource listenerHolder) {
        super("com.google.android.gms.location.ILocationCallback", 2);
        this.holder = listenerHolder;
    }

    @Override
    public final boolean dispatchParcel(Parcel parcel, int i) {

        switch (i) {
            case 1:
                LocationResult locationResult = (LocationResult)
                    ParcelUtils.readTypedObject(parcel,
                        LocationResult.CREATOR);
                ParcelUtils.finishRead(parcel);
                // If the source returns null, the getClass() call below throws
                // NullPointerException before anything is queued.
                k_2 listener = holder.getListenerHolder();
                // Each event kind passes its own int to WrappedDelegate: 8 here, 9 for
                // availability and 10 for flush.
                WrappedDelegate delegate = new WrappedDelegate(locationResult, 8);
                listener.getClass();
                f_2 rb = new f_2(5, listener, delegate);
                listener.a.execute(rb);
                return true;
            case 2:
                LocationAvailability av = (LocationAvailability) ParcelUtils.readTypedObject(parcel, LocationAvailability.CREATOR);
                ParcelUtils.finishRead(parcel);
                k_2 availabilityListener = holder.getListenerHolder();
                WrappedDelegate delegate1 = new WrappedDelegate(av, 9);
                availabilityListener.getClass();
                f_2 runnableFunction = new f_2(5, availabilityListener, delegate1);
                availabilityListener.a.execute(runnableFunction);
                return true;
            case 3:
                notifyFlushed();
                return true;
            default:
                return false;
        }
    }

    /**
     * Shared by code 3 and by FusedLocationCallbackImpl.onFlush. Here the delegate wraps this stub
     * rather than a parcel payload.
     */
    public final void notifyFlushed() {
        k_2 listenerHolder = holder.getListenerHolder();

        WrappedDelegate notifyFlushed = new WrappedDelegate(this, 10);

        listenerHolder.getClass();

        f_2 notifyLambda = new f_2(5, listenerHolder, notifyFlushed);
        listenerHolder.a.execute(notifyLambda);
    }
}
