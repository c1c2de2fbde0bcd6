/*
 * Decodes incoming binder calls for the fused-provider callback and routes them to abstract
 * handlers that subclasses supply. Code 1 reads a StatusParcel and calls onResultReceived, code 2
 * calls onFlush with no payload, and any other code returns false.
 */
package app.location.internal;

import android.os.Parcel;

import app.stub.StubBase;

public abstract class FusedLocationCallbackStub extends StubBase implements FusedLocationCallback {

    public FusedLocationCallbackStub() {
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
    }

    @Override
    public final boolean dispatchParcel(Parcel parcel, int flags) {
        switch (flags) {
            case 1:
                StatusParcel status = (StatusParcel) ParcelUtils.readTypedObject(parcel, StatusParcel.CREATOR);
                ParcelUtils.finishRead(parcel);
                onResultReceived(status);
                return true;
            case 2:
                onFlush();
                return true;
            default:
                return false;
        }
    }
}
