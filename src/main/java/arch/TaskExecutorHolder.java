/*
 * Holds one process-wide background executor behind a singleton, whose instance is built when the
 * class is first used.
 */
package arch;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The process-wide task executors; delegate.backgroundExecutor runs disk and other background work.
 */
public final class TaskExecutorHolder {

    public static final class DefaultTaskExecutor {
        public final Executor backgroundExecutor;

        DefaultTaskExecutor(ExecutorService backgroundExecutor) {
            this.backgroundExecutor = backgroundExecutor;
        }
    }

    private static final TaskExecutorHolder INSTANCE = new TaskExecutorHolder();

    /**
     * Four daemon threads named arch_disk_io; being daemon, they never keep the JVM alive on their
     * own, and a fifth task waits in the pool's queue.
     */
    public final DefaultTaskExecutor delegate = new DefaultTaskExecutor(Executors.newFixedThreadPool(4, runnable -> {
        Thread thread = new Thread(runnable, "arch_disk_io");
        thread.setDaemon(true);
        return thread;
    }));

    private TaskExecutorHolder() {
    }

    public static TaskExecutorHolder getInstance() {
        return INSTANCE;
    }
}
