package executors;

import java.util.concurrent.Executor;

/**
 * Mode is fixed at construction and decides where every task runs.
 */
public final class ModeExecutor implements Executor {
    public final int mode;

    public ModeExecutor(int mode) {
        this.mode = mode;
    }

    // Mode 0 runs the task on the calling thread; any other mode hands it to the shared executor
    @Override
    public final void execute(Runnable runnable) {
        if (this.mode == 0) {
            runnable.run();
        } else {
            // May run the task after execute returns, on another thread.
            arch.TaskExecutorHolder.getInstance().delegate.backgroundExecutor.execute(runnable);
        }
    }
}
