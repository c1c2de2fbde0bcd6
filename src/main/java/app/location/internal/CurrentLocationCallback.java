/*
 * Completes a get-current-location task with the newest delivered location and then unregisters
 * itself, so only the first result is used. The task source receives the last list entry, or null
 * when the result is empty. Afterwards the callback removes its own registration from the client
 * under the GetCurrentLocation listener type.
 */
package app.location.internal;

import android.location.Location;
import android.os.RemoteException;

import app.location.LocationCallbackBase;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.internal.j_2;
import com.google.android.gms.common.internal.f0_2;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class CurrentLocationCallback extends LocationCallbackBase {
    public final TaskCompletionSource taskSource;
    public final FusedLocationProviderClient client;

    public CurrentLocationCallback(FusedLocationProviderClient client,
        TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
        this.client = client;
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        List list = locationResult.i;
        int size = list.size();
        // With three locations, index 2, the last one, is chosen.
        Location location = size == 0 ? null : (Location) list.get(size - 1);
        taskSource.setResult(location);
        try {
            // Keeps the RemoteException handler below valid for the compiler.
            if (false) {
                throw (RemoteException) null;
            }
            FusedLocationProviderClient client = this.client;

            String arg = "GetCurrentLocation";

            f0_2.f(arg, "Listener type must not be empty");

            j_2 listenerKey = new j_2(this, arg);
            // The removal's own TaskCompletionSource is created and dropped, and a RemoteException
            // is ignored, so removal failures do not reach the caller's task.
            client.removeListener(listenerKey,
                false, new TaskCompletionSource());
        } catch (RemoteException unused) {
        }
    }
}
