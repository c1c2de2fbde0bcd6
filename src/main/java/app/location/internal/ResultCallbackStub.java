/*
 * Binder stub that completes a TaskCompletionSource from one of two callback shapes chosen by
 * kind. Kind 1 gets the location status descriptor, and every other kind gets the settings
 * descriptor. Dispatch treats kind 0 specially and sends all other kinds, 1 included, to the
 * default branch.
 */
package app.location.internal;

import android.location.Location;
import android.os.Parcel;

import app.location.LocationEmptyParcel;
import app.location.LocationRequestParcel;
import app.status.StatusUtils;
import app.stub.StubBase;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public final class ResultCallbackStub extends StubBase {
  public final TaskCompletionSource callback;
  public final int kind;

  public ResultCallbackStub(int kind, TaskCompletionSource callback) {
    super(kind == 1 ? "com.google.android.gms.location.internal.ILocationStatusCallback" : "com.google.android.gms.location.internal.ISettingsCallbacks", 2);
    this.kind = kind;
    this.callback = callback;
  }

  @Override
  public final boolean dispatchParcel(Parcel parcel, int i) {

    switch (kind) {
        case 0:
            // Both branches handle only transaction code 1; other codes return false without
            // reading.
            if (i != 1) {
                return false;
            }
            LocationRequestParcel request = (LocationRequestParcel)
                ParcelUtils.readTypedObject(parcel, LocationRequestParcel.CREATOR);
            ParcelUtils.finishRead(parcel);
            Status status = request.status;
            // The status comes from the decoded parcel, and a new, empty LocationEmptyParcel is
            // the success value.
            LocationEmptyParcel emptyParcel = new LocationEmptyParcel();
            TaskCompletionSource taskCompletionSource = callback;
            StatusUtils.setResultOrException(status, emptyParcel, taskCompletionSource);
            return true;

        default:
            if (i != 1) {
                return false;
            }
            Status status2 = (Status)
                ParcelUtils.readTypedObject(parcel, Status.CREATOR);
            // Status and then Location are read in that order from the same parcel, and the
            // location becomes the success value.
            Location location = (Location)
                ParcelUtils.readTypedObject(parcel, Location.CREATOR);
            ParcelUtils.finishRead(parcel);

            TaskCompletionSource taskCompletionSource2 = callback;

            StatusUtils.setResultOrException(status2, location, taskCompletionSource2);

            return true;
    }
  }
}
