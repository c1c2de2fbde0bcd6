/*
 * Passes a binder, a descriptor string and a transaction int unchanged to its x_2 superclass
 * constructor.
 */
package app.location.internal;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.x_2;

public final class RemoteServiceProxy extends x_2 {
    public RemoteServiceProxy(IBinder iBinder, String str, int toTransactId) {
        super(iBinder, str, toTransactId);
    }
}
