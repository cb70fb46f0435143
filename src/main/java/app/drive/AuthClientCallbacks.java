/*
 * Receives connection events from the group of APIs that require sign-in and records them as
 * authResult on the owning CompositeClient under its shared lock, then asks resolveState for the
 * combined outcome. Suspensions mirror the anonymous callbacks, forwarding the first one to the
 * other group.
 */
package app.drive;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

class AuthClientCallbacks implements ClientListener {
    final CompositeClient composite;

    AuthClientCallbacks(CompositeClient compositeClient) {
        this.composite = compositeClient;
    }

    @Override
    public void onSuspended(int cause, boolean binderLost) {
        this.composite.lock.lock();
        try {
            // The first suspension is passed to the anonymous client with the same cause. A
            // second one while recovering is passed up. The auth result is not checked here.
            if (this.composite.recovering) {
                this.composite.recovering = false;
                this.composite.handleSuspended(cause, binderLost);
                return;
            }
            // recovering is set before forwarding, so the suspension the anonymous group then
            // reports back ends recovery instead of bouncing again.
            this.composite.recovering = true;
            this.composite.anonClient.onConnectionSuspended(cause);
        } finally {
            this.composite.lock.unlock();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        this.composite.lock.lock();
        try {
            // Unlike the anonymous callback, no hint is merged here, so only the anonymous group's
            // bundles reach connectionHint.
            this.composite.authResult = ConnectionResult.zzafB;
            this.composite.resolveState();
        } finally {
            this.composite.lock.unlock();
        }
    }

    @Override
    public void onFailed(@NonNull ConnectionResult connectionResult) {
        this.composite.lock.lock();
        try {
            this.composite.authResult = connectionResult;
            this.composite.resolveState();
        } finally {
            this.composite.lock.unlock();
        }
    }
}
