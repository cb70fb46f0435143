package app.drive;

/**
 * When run, reports a suspension with cause 1 to the owning state.
 */
class ReportSuspendedTask extends StateTask {
    final ConnectedState owner;

    ReportSuspendedTask(ConnectedState state, ClientOperations operations) {
        super(operations);
        this.owner = state;
    }

    @Override
    public void execute() {
        owner.onConnectionSuspended(1);
    }
}
