package app.drive;

import android.os.Bundle;

/**
 * When run, reports a connection with no hint to the client's listener.
 */
class ReportConnectedTask extends StateTask {
    final ConnectedState owner;

    ReportConnectedTask(ConnectedState state, ClientOperations operations) {
        super(operations);
        this.owner = state;
    }

    @Override
    public void execute() {
        owner.manager.clientListener.onConnected((Bundle)null);
    }
}
