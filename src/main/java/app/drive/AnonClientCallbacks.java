/*
 * Receives connection events from the group of APIs that need no sign-in and records them on the
 * owning CompositeClient while holding its shared lock. Connects and failures store anonResult and
 * call resolveState, which combines it with authResult into one outcome; a suspension is either
 * forwarded to the auth group or passed up to end recovery.
 */
package app.drive;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.common.ConnectionResult;

class AnonClientCallbacks implements ClientListener {
    final CompositeClient composite;

    AnonClientCallbacks(CompositeClient compositeClient) {
        this.composite = compositeClient;
    }

    @Override
    public void onSuspended(int cause, boolean binderLost) {
        this.composite.lock.lock();
        try {
            // Passes the suspension up and clears both results when already recovering or auth is
            // not connected. Otherwise it suspends auth with the same cause, so a second
            // suspension becomes final.
            if (this.composite.recovering || this.composite.authResult == null || !this.composite.authResult.isSuccess()) {
                this.composite.recovering = false;
                this.composite.handleSuspended(cause, binderLost);
                return;
            }
            this.composite.recovering = true;
            this.composite.authClient.onConnectionSuspended(cause);
        } finally {
            this.composite.lock.unlock();
        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        this.composite.lock.lock();
        try {
            // The hint is merged before resolveState runs, so a success reported from it already
            // carries this group's extras in connectionHint.
            this.composite.mergeConnectionHint(bundle);
            this.composite.anonResult = ConnectionResult.zzafB;
            this.composite.resolveState();
        } finally {
            this.composite.lock.unlock();
        }
    }

    @Override
    public void onFailed(@NonNull ConnectionResult connectionResult) {
        this.composite.lock.lock();
        try {
            // authResult is left untouched, so when both groups have failed resolveState can pick
            // between them by errorPriority.
            this.composite.anonResult = connectionResult;
            this.composite.resolveState();
        } finally {
            this.composite.lock.unlock();
        }
    }
}
