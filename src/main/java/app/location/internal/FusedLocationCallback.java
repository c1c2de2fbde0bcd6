/*
 * Binder callback contract: one method takes a status parcel, and the other signals a flush.
 */
package app.location.internal;

import android.os.IInterface;

public interface FusedLocationCallback extends IInterface {

    void onResultReceived(StatusParcel statusParcel);

    void onFlush();
}
