// Stand-in for the TorsaLio SDK's background runner (no registry serves the SDK): runs one task on
// its executor and reports the result, an error or a cancellation on the main thread.
package io.torsalio.sdk.playtime.internal.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class AsyncTaskHandler {
    public interface TaskCallback<T> {
        void onResult(T result);

        void onError();

        void onCancelled();
    }

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public Future<?> currentTask;
    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void execute(TaskCallback<T> callback, Callable<T> task) {
        currentTask = executor.submit(() -> {
            try {
                T result = task.call();
                main.post(() -> callback.onResult(result));
            } catch (InterruptedException | CancellationException e) {
                main.post(callback::onCancelled);
            } catch (Exception e) {
                main.post(callback::onError);
            }
        });
    }
}
