/*
 * When the receiver's event fires, calls dismissPending on the owning fragment and then closes the
 * fallback dialog that the fragment built.
 */
package app.drive;

import android.app.Dialog;

class DialogDismissCallback extends ServicesInstalledReceiver {
    final ApiErrorFragment owner;
    final Dialog dialog;

    DialogDismissCallback(ApiErrorFragment owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    protected void onEvent() {
        this.owner.dismissPending();
        this.dialog.dismiss();
    }
}
