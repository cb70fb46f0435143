/*
 * Base for connection background tasks: run holds the connecting lock, skips the work if the
 * thread was interrupted (as cancelPending does), and passes any RuntimeException to the
 * connection manager.
 */
package app.drive;

import android.support.annotation.WorkerThread;

abstract class ManagedTask implements Runnable {
    final ApiConnecting connecting;

    ManagedTask(ApiConnecting connecting) {
        this.connecting = connecting;
    }

    @WorkerThread
    protected abstract void performWork();

    @Override
    @WorkerThread
    public void run() {
        connecting.lock.lock();
        try {
            if (!Thread.interrupted()) {
                performWork();
            }
        } catch (RuntimeException e) {
            connecting.connectionManager.reportException(e);
        } finally {
            connecting.lock.unlock();
        }
    }
}
