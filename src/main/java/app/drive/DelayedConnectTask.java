package app.drive;

/**
 * Runnable that calls connect() on the given ConnectionManager.
 */
class DelayedConnectTask implements Runnable {
    final ConnectionManager client;

    DelayedConnectTask(ConnectionManager client) {
        this.client = client;
    }

    @Override
    public void run() {
        this.client.connect();
    }
}
