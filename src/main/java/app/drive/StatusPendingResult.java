package app.drive;

import com.google.android.gms.common.api.Status;

/**
 * A pending Status that its maker sets; a failure is the failing Status itself.
 */
class StatusPendingResult extends PendingOperation<Status> {
    StatusPendingResult(GoogleApiClient client) {
        super(client);
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
