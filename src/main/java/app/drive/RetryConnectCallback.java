package app.drive;

/**
 * When run, reconnects the owning state with mode 1.
 */
class RetryConnectCallback extends StateTask {
    final ConnectedState owner;

    RetryConnectCallback(ConnectedState state, ClientOperations stateListener) {
        super(stateListener);
        this.owner = state;
    }

    @Override
    public void execute() {
        owner.connectWithMode(1);
    }
}
