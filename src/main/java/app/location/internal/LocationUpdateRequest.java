/*
 * Parcelable record of a version code, two binders, a pending intent and a tag, all fixed at
 * construction. writeToParcel emits them as numbered fields inside one object header, and reading
 * goes through CREATOR.
 */
package app.location.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelWriter;
import app.safeparcel.AbstractSafeParcelable;

public final class LocationUpdateRequest extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new com.google.android.gms.measurement.internal.f_2(20);
    public final PendingIntent pendingIntent;
    public final IBinder callbackBinder;
    public final String tag;
    public final int versionCode;
    public final IBinder clientBinder;

    public LocationUpdateRequest(int versionCode, IBinder clientBinder, IBinder callbackBinder, PendingIntent pendingIntent, String tag) {
        this.versionCode = versionCode;
        this.clientBinder = clientBinder;
        this.callbackBinder = callbackBinder;
        this.pendingIntent = pendingIntent;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int d = ParcelWriter.beginObject(parcel, 20293);
        // Field 1 is written as a manual header followed by a raw int. The binders, the intent and
        // the string use helper writers as fields 2, 3, 4 and 6.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        ParcelWriter.writeBinder(parcel, 2, this.clientBinder);
        ParcelWriter.writeBinder(parcel, 3, this.callbackBinder);
        ParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, i);
        ParcelWriter.writeString(parcel, 6, this.tag);
        // finishObject takes the offset returned by beginObject to close the header.
        ParcelWriter.finishObject(parcel, d);
    }
}
