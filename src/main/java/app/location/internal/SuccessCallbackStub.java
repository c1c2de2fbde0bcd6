/*
 * Fused-provider callback that completes its task with Boolean.TRUE along with the received status
 * and ignores flush signals.
 */
package app.location.internal;

import app.status.StatusUtils;
import app.tasks.TaskCompletionSource;

import com.google.android.gms.common.api.Status;

public final class SuccessCallbackStub extends FusedLocationCallbackStub {
    public final TaskCompletionSource taskSource;

    public SuccessCallbackStub(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    final public void onResultReceived(StatusParcel statusParcel) {
        Status status = statusParcel.status;
        TaskCompletionSource tcs = taskSource;
        StatusUtils.setResultOrException(status, Boolean.TRUE, tcs);
    }

    /**
     * Left empty, so flush signals have no effect on the task.
     */
    @Override
    final public void onFlush() {
    }
}
