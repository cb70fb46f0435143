package app.drive;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/**
 * The client of an API built from a ClientBuilderSpec: a GmsClient whose service names and
 * interface come from the spec's ServiceAdapter, which is also handed the service.
 */
public class ClientImpl<T extends IInterface> extends GmsClient<T> {
    private final ServiceAdapter<T> adapter;

    public ClientImpl(Context context, Looper looper, int minApkVersion, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener, ClientSettings clientSettings, ServiceAdapter<T> adapter) {
        super(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
        this.adapter = adapter;
    }

    @Override
    protected String getStartServiceAction() {
        return adapter.getStartServiceAction();
    }

    @Override
    protected String getServiceDescriptor() {
        return adapter.getServiceDescriptor();
    }

    @Override
    protected T createServiceInterface(IBinder binder) {
        return adapter.asInterface(binder);
    }

    @Override
    void setState(int newState, T newService) {
        super.setState(newState, newService);
        adapter.setService(newState, newService);
    }
}
