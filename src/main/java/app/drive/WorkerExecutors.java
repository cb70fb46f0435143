package app.drive;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The shared background executor of the client library: two daemon threads that end when idle.
 */
final class WorkerExecutors {
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), runnable -> {
        Thread thread = new Thread(runnable, "GAC_Executor");
        thread.setDaemon(true);
        return thread;
    });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private WorkerExecutors() {
    }

    static ExecutorService getExecutor() {
        return EXECUTOR;
    }
}
