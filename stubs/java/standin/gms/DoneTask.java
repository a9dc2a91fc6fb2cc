// Stand-in support (no vendor counterpart): a GMS Task that is complete from the start, with a
// result or a failure. Listeners are posted to the main looper, as GMS delivers them.
package standin.gms;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class DoneTask<TResult> extends Task<TResult> {
    private final TResult result;
    private final Exception exception;

    private DoneTask(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public static <T> DoneTask<T> of(T result) {
        return new DoneTask<>(result, null);
    }

    public static <T> DoneTask<T> failed(Exception e) {
        return new DoneTask<>(null, e);
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public TResult getResult() {
        if (exception != null) {
            // A failed task throws IllegalStateException here, unlike GMS, which wraps the failure
            // in RuntimeExecutionException.
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null && exceptionType.isInstance(exception)) {
            throw exceptionType.cast(exception);
        }
        return getResult();
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // The activity is ignored, so the listener is not removed when that activity stops, as GMS
        // does.
        return addOnCompleteListener(listener);
    }
}
