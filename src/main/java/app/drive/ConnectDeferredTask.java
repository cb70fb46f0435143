/*
 * Runnable posted to the main thread that attaches a built client to the activity's ApiFragment.
 * It does nothing if the activity is finishing or its fragment manager is destroyed, because a
 * fragment can no longer be attached then.
 */
package app.drive;

class ConnectDeferredTask implements Runnable {
    final GoogleApiClientBuilder owner;
    final GoogleApiClient client;

    ConnectDeferredTask(GoogleApiClientBuilder owner, GoogleApiClient client) {
        this.owner = owner;
        this.client = client;
    }

    @Override
    public void run() {
        if (!this.owner.activity.isFinishing() && !this.owner.activity.getSupportFragmentManager().isDestroyed()) {
            this.owner.connectFragment(ApiFragment.getOrCreate(this.owner.activity), this.client);
        }
    }
}
