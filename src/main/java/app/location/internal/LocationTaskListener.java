/*
 * Mirrors the outcome of one task onto another TaskCompletionSource. Cancellation cancels its
 * task, onComplete forwards only failures, and then forwards either the Location result or the
 * failure.
 */
package app.location.internal;

import android.location.Location;

import app.tasks.Continuation;
import app.tasks.OnCanceledListener;
import app.tasks.OnCompleteListener;
import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import java.util.Objects;

public final class LocationTaskListener implements Continuation, OnCompleteListener, OnCanceledListener {

    public final TaskCompletionSource taskSource;

    public LocationTaskListener(TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    public void onCanceled() {
        taskSource.task.cancel();
    }

    @Override
    public void onComplete(Task task) {
        boolean isSuccess = task.isSuccessful();
        // Success is left to then. A failed task must carry an exception, or requireNonNull throws
        // NullPointerException.
        if (!isSuccess) {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskSource.setException(exception);
        }
    }

    @Override
    public Object then(Task task) {
        boolean isSuccess = task.isSuccessful();
        TaskCompletionSource taskSource = this.taskSource;
        if (isSuccess) {
            // The result is cast to Location, so a task yielding another type throws
            // ClassCastException here.
            taskSource.setResult((Location) task.getResult());
            return null;
        }
        Exception exception = task.getException();
        Objects.requireNonNull(exception);
        taskSource.setException(exception);
        return null;
    }
}
