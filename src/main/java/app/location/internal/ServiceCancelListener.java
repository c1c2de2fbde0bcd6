/*
 * On task cancellation, sends a one-way binder transaction with code 2 to the service behind
 * client. Both kind branches run the same steps, so kind does not change the call.
 */
package app.location.internal;

import android.os.Parcel;
import android.os.RemoteException;

import app.tasks.OnCanceledListener;

import com.google.android.gms.common.internal.p_2;
import com.google.android.gms.common.internal.u0_2;
import com.google.android.gms.internal.measurement.x_2;

final public class ServiceCancelListener implements OnCanceledListener {

    public final int kind;

    public final p_2 client;
    public ServiceCancelListener(p_2 client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    final public void onCanceled() {
        switch (kind) {
          case 0:
              p_2 client = this.client;
              try {
                  // client must be a u0_2, or a ClassCastException is thrown; the request parcel
                  // comes from proxy.G().
                  x_2 proxy = (u0_2) client;
                  Parcel parcel = proxy.G();
                  try {
                      // Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is passed. The finally
                      // block recycles the request parcel even when break leaves the try.
                      proxy.A.transact(2, parcel, null, 1);
                      break;
                  } finally {
                      parcel.recycle();
                  }
              } catch (RemoteException e) {
              }

              break;

          default:
              p_2 client2 = this.client;
              try {
                  x_2 proxy = (u0_2) client2;
                  Parcel parcel = proxy.G();
                  try {
                      proxy.A.transact(2, parcel, null, 1);
                      break;
                  } finally {
                      parcel.recycle();
                  }
              } catch (RemoteException e2) {
              }
        }
    }
}
