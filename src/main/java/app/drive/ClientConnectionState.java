/*
 * Read-only view of whether a client is connected and of its connection Bundle.
 */
package app.drive;

import android.os.Bundle;

public interface ClientConnectionState {
    boolean isConnected();

    Bundle getConnectionBundle();
}
