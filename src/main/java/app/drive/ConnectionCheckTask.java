package app.drive;

/**
 * Posted by onTransformsRemoved; it re-resolves the composite later, taking its lock itself.
 */
class ConnectionCheckTask implements Runnable {
    final CompositeClient composite;

    ConnectionCheckTask(CompositeClient compositeClient) {
        this.composite = compositeClient;
    }

    @Override
    public void run() {
        this.composite.lock.lock();
        try {
            this.composite.resolveState();
        } finally {
            this.composite.lock.unlock();
        }
    }
}
