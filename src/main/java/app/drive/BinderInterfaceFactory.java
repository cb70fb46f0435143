package app.drive;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Turns the binder our client gets when it binds a Play services intent into the broker that
 * hands out the API's service. The broker must run in this process (its binder carries the local
 * interface).
 */
public final class BinderInterfaceFactory {
    private BinderInterfaceFactory() {
    }

    /**
     * The broker of the Play services app.
     */
    public interface ServiceBroker extends IInterface {
        String DESCRIPTOR = "com.google.android.gms.common.internal.IGmsServiceBroker";

        /**
         * Asks for the service that serviceAction starts, for packageName with the given scopes;
         * the answer comes through callbacks.onPostInitComplete.
         */
        void getService(ServiceCallbackStub callbacks, String serviceAction, String packageName, String[] scopes, Bundle extras) throws RemoteException;
    }

    static ServiceBroker asInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(ServiceBroker.DESCRIPTOR);
        return local instanceof ServiceBroker ? (ServiceBroker) local : null;
    }
}
