package app.drive;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * The error dialog's button: starts the resolution intent for result, from the activity or from
 * the support fragment that should get the result, then closes the dialog.
 */
class ErrorDialogListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final Fragment fragment;
    private final Intent intent;
    private final int requestCode;

    ErrorDialogListener(Activity activity, Intent intent, int requestCode) {
        this.activity = activity;
        this.fragment = null;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    ErrorDialogListener(Fragment fragment, Intent intent, int requestCode) {
        this.activity = null;
        this.fragment = fragment;
        this.intent = intent;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (intent != null) {
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
        }
        dialog.dismiss();
    }
}
