package app.drive;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ProgressBar;

/**
 * The availability checks plus what the error dialogs need: the resolution intent of an error
 * code and the dialog shown while the services app is updating.
 */
public class GoogleApiAvailabilityHolder extends ApiAvailability {
    private static final GoogleApiAvailabilityHolder INSTANCE = new GoogleApiAvailabilityHolder();

    public static GoogleApiAvailabilityHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The resolution of ApiAvailability; a watch's missing services app (42) resolves like a
     * missing one. source names the screen that asks and is not sent on.
     */
    public Intent getErrorResolutionIntent(Context context, int errorCode, String source) {
        return getErrorResolutionIntent(errorCode == 42 ? 1 : errorCode);
    }

    /**
     * Shows and returns the dialog that waits for the services app's update.
     */
    public Dialog buildDialog(Activity activity, DialogInterface.OnCancelListener cancelListener) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).setMessage(ErrorStrings.getErrorMessage(activity, 18, GoogleApiAvailabilityLight.getApkVersion(activity))).create();
        GoogleApiAvailability.showDialog(activity, cancelListener, "GooglePlayServicesUpdatingDialog", dialog);
        return dialog;
    }
}
