/*
 * Dismisses the platform availability notifications; finishConnect runs it on a worker executor
 * once connecting succeeds.
 */
package app.drive;

class AvailabilityRunnable implements Runnable {
    final ApiConnecting connecting;

    AvailabilityRunnable(ApiConnecting connecting) {
        this.connecting = connecting;
    }

    @Override
    public void run() {
        connecting.apiAvailability.dismissNotifications(connecting.context);
    }
}
