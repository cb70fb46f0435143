/*
 * Converts a raw binder into a typed service interface and receives the service along with a
 * state.
 */
package app.drive;

import android.os.IBinder;
import android.os.IInterface;

public interface ServiceAdapter<T extends IInterface> {
    T asInterface(IBinder binder);

    String getServiceDescriptor();

    void setService(int state, T service);

    String getStartServiceAction();
}
