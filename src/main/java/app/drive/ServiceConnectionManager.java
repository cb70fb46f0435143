/*
 * Provides one process-wide ServiceConnectionManagerImpl, created lazily from the application
 * context so no activity context is held. Creation happens under a static lock, so concurrent
 * first calls create a single instance.
 */
package app.drive;

import android.content.Context;
import android.content.ServiceConnection;

public abstract class ServiceConnectionManager {
    private static final Object lock = new Object();
    private static ServiceConnectionManager instance;

    public static ServiceConnectionManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null){
                // Only the first caller's context is used; contexts passed in later calls are
                // ignored.
                instance = new ServiceConnectionManagerImpl(context.getApplicationContext());
            }
        }

        // Read outside the lock; once set, the instance is never replaced.
        return instance;
    }

    public abstract boolean bindService(String action, ServiceConnection connection, String tag);

    public abstract void unbindService(String action, ServiceConnection connection, String tag);
}
