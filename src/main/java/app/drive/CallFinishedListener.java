/*
 * Notified with a pending call when that call finishes.
 */
package app.drive;

interface CallFinishedListener {

    void onCallFinished(PendingApiCall<?> call);
}
