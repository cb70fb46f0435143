/*
 * Lets connectionListeners ask whether the owning client currently has a connection. It never
 * supplies a connection bundle.
 */
package app.drive;

import android.os.Bundle;

class ClientConnectionStatus implements ClientConnectionState {

    final ApiClientImpl client;

    ClientConnectionStatus(ApiClientImpl client) {
        this.client = client;
    }

    @Override
    public boolean isConnected() {
        return this.client.hasConnection();
    }

    @Override
    public Bundle getConnectionBundle() {
        return null;
    }
}
