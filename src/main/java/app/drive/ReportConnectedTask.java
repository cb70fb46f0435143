/*
 * Task that reports the owning state's group as connected, with a null hint, to the manager's
 * client listener.
 */
package app.drive;

class ReportConnectedTask extends StateTask {
    final ConnectedState owner;

    ReportConnectedTask(ConnectedState state, ClientOperations operations) {
        super(operations);
        this.owner = state;
    }

    @Override
    public void execute() {
        owner.manager.clientListener.onConnected(null);
    }
}
