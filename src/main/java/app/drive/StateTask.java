package app.drive;

/**
 * Work handed to a connection manager's looper; it runs only if the manager is still in the state
 * it was made in.
 */
abstract class StateTask {
    private final ClientOperations operations;

    protected StateTask(ClientOperations operations) {
        this.operations = operations;
    }

    protected abstract void execute();

    final void run(ClientGroupManager manager) {
        manager.lock.lock();
        try {
            if (manager.currentState == this.operations) {
                execute();
            }
        } finally {
            manager.lock.unlock();
        }
    }
}
