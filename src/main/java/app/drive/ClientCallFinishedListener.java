/*
 * Default removal callback set by trackPendingCall. It drops the finished call from the unconsumed
 * set and, if the call has a result id and a release listener exists, releases that id.
 */
package app.drive;

class ClientCallFinishedListener implements CallFinishedListener {

    final ApiClientImpl client;

    ClientCallFinishedListener(ApiClientImpl client) {
        this.client = client;
    }

    @Override
    public void onCallFinished(PendingApiCall<?> call) {
        this.client.unconsumedRunners.remove(call);
        if (call.getResultId() != null && this.client.disconnectListener != null) {
            this.client.disconnectListener.release(call.getResultId());
        }
    }
}
