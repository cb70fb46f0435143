/*
 * Keeps one Binding per service identifier in a map whose monitor guards the map and each
 * Binding's list and fields. bindService adds the caller to an existing Binding, or creates one
 * and binds it with BIND_AUTO_CREATE. unbindService removes the caller and unbinds once the list
 * is empty. The platform calls the Binding, which records the component and binder and passes each
 * event to a copy of its list.
 */
package app.drive;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binds each Play services intent once and shares the binding between every connection that asks
 * for it; the last one to leave unbinds.
 */
final class ServiceConnectionManagerImpl extends ServiceConnectionManager {
    private final Context context;
    private final HashMap<ServiceIdentifier, Binding> bindings = new HashMap<>();

    ServiceConnectionManagerImpl(Context context) {
        this.context = context;
    }

    @Override
    public boolean bindService(String action, ServiceConnection connection, String tag) {
        ServiceIdentifier identifier = new ServiceIdentifier(action);
        Binding binding;
        synchronized (bindings) {
            binding = bindings.get(identifier);
            if (binding == null) {
                binding = new Binding();
                // The caller is listed before the bind, so the first onServiceConnected, which
                // copies this list, reaches it.
                binding.connections.add(connection);
                if (!context.bindService(identifier.toIntent(), binding, Context.BIND_AUTO_CREATE)) {
                    // A refused bind is undone and never stored, so a later bindService for the
                    // same action starts afresh.
                    context.unbindService(binding);
                    return false;
                }
                bindings.put(identifier, binding);
                return true;
            }
            binding.connections.add(connection);
        }
        // A joiner gets no callback from the platform, so it is told here with the recorded
        // component and binder; while the bind is still pending, binder is null and the joiner
        // waits for the Binding's fan-out.
        if (binding.binder != null) {
            connection.onServiceConnected(binding.component, binding.binder);
        }
        return true;
    }

    @Override
    public void unbindService(String action, ServiceConnection connection, String tag) {
        ServiceIdentifier identifier = new ServiceIdentifier(action);
        synchronized (bindings) {
            Binding binding = bindings.get(identifier);
            binding.connections.remove(connection);
            // The service stays bound until the last connection leaves.
            if (binding.connections.isEmpty()) {
                bindings.remove(identifier);
                context.unbindService(binding);
            }
        }
    }

    /**
     * One binding, shared: tells every connection sharing it.
     */
    private final class Binding implements ServiceConnection {
        final List<ServiceConnection> connections = new ArrayList<>();
        ComponentName component;
        IBinder binder;

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            List<ServiceConnection> copy;
            synchronized (bindings) {
                this.component = name;
                this.binder = service;
                // The callbacks run on a copy after the lock is released, so a callback that binds
                // or unbinds does not change the list being iterated.
                copy = new ArrayList<>(connections);
            }
            for (ServiceConnection connection : copy) {
                connection.onServiceConnected(name, service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            List<ServiceConnection> copy;
            synchronized (bindings) {
                // With binder cleared, a connection that joins while the service is down waits for
                // the next onServiceConnected instead of getting the lost binder.
                this.binder = null;
                this.component = name;
                copy = new ArrayList<>(connections);
            }
            for (ServiceConnection connection : copy) {
                connection.onServiceDisconnected(name);
            }
        }
    }
}
