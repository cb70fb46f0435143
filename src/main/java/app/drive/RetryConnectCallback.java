package app.drive;

/**
 * When run, reconnects the owning state with mode 1.
 */
class RetryConnectCallback extends StateTask {
    final UnconnectedState owner;

    RetryConnectCallback(UnconnectedState state, ClientOperations stateListener) {
        super(stateListener);
        this.owner = state;
    }

    @Override
    public void execute() {
        owner.connectWithMode(1);
    }
}
