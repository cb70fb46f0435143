/*
 * Carries an availability failure from AvailabilityCheckTask; when executed, it fails the attempt
 * through handleConnectionFailure, which cancels pending work.
 */
package app.drive;

import com.google.android.gms.common.ConnectionResult;

class FailureNotifyTask extends StateTask {
    final AvailabilityCheckTask task;
    final ConnectionResult result;

    FailureNotifyTask(AvailabilityCheckTask task, ClientOperations operations, ConnectionResult result) {
        super(operations);
        this.task = task;
        this.result = result;
    }

    @Override
    public void execute() {
        task.connecting.handleConnectionFailure(this.result);
    }
}
