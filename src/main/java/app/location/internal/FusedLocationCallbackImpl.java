/*
 * Completes a task from each received status, passing null as the success value. Flush signals go
 * to a LocationCallbackStub, which queues them through its listener holder.
 */
package app.location.internal;

import app.status.StatusUtils;
import app.tasks.TaskCompletionSource;

public final class FusedLocationCallbackImpl extends FusedLocationCallbackStub {
  public final LocationCallbackStub locationCallback;
  public final TaskCompletionSource taskSource;

  public FusedLocationCallbackImpl(
      TaskCompletionSource taskSource,
      LocationCallbackStub locationCallback) {
    this.taskSource = taskSource;
    this.locationCallback = locationCallback;
  }

  @Override
  public final void onResultReceived(StatusParcel statusParcel) {
    StatusUtils.setResultOrException(statusParcel.status, null, taskSource);
  }

  @Override
  public final void onFlush() {
    this.locationCallback.notifyFlushed();
  }
}
