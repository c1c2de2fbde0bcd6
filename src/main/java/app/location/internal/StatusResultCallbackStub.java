/*
 * Binder stub for the status callback. On code 1 it reads a Status and passes it, the Boolean
 * stored at construction and the task source to StatusUtils.setResultOrException; other codes
 * return false.
 */
package app.location.internal;

import android.os.Parcel;

import app.status.StatusUtils;
import app.stub.StubBase;
import app.stub.StubUtils;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public final class StatusResultCallbackStub extends StubBase {
  public final Object result;
  public final TaskCompletionSource callback;


  public StatusResultCallbackStub(Boolean statusResult, TaskCompletionSource callback) {
    super("com.google.android.gms.common.api.internal.IStatusCallback", 0);
    // The Boolean is kept as an Object and passed unchanged as the success value.
    this.result = statusResult;
    this.callback = callback;
  }

  @Override
  public final boolean dispatch(int i, Parcel parcel, Parcel parcel2) {
    if (i != 1) {
      return false;
    }
    Status status = (Status) StubUtils.readTypedObject(parcel, Status.CREATOR);
    StubUtils.finishRead(parcel);
    Object obj = result;
    TaskCompletionSource taskCompletionSource = callback;
    StatusUtils.setResultOrException(status, obj, taskCompletionSource);
    return true;
  }
}
