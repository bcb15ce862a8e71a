// Stand-in for Play Core's Task: an already completed task that hands its result to each listener.
package tasks;

import java.util.concurrent.Executor;

public final class TaskResult {

    private final Object result;

    public TaskResult(Object result) {
        this.result = result;
    }

    public TaskResult addListener(Executor executor, SuccessCallback callback) {
        executor.execute(() -> callback.onSuccess(result));
        return this;
    }
}
