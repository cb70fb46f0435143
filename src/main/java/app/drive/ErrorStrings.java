/*
 * Maps a services error code to fixed English texts for the error dialogs: a title, a message and
 * the positive-button label. The Context parameters are accepted but not read, so the texts are
 * the same on every device.
 */
package app.drive;

import android.content.Context;

/**
 * Texts of the error dialogs, per error code. A null title or button text leaves that part off
 * the dialog.
 */
final class ErrorStrings {

    /**
     * Only static helpers; never instantiated.
     */
    private ErrorStrings() {
    }

    static String getErrorTitle(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "Get the services app";
            case 2:
                return "Update the services app";
            case 3:
                return "Enable the services app";
            case 9:
                return "Services app not supported";
            case 18:
                return "Updating the services app";
            // Codes without a title, including 42, which still has a message, return null, so the
            // dialog shows no title.
            default:
                return null;
        }
    }

    /**
     * apkVersion is the installed services app's version code, -1 when it is missing.
     */
    static String getErrorMessage(Context context, int errorCode, int apkVersion) {
        switch (errorCode) {
            case 1:
                return "This app won't run without the services app, which is missing from your device.";
            case 2:
                // The version is concatenated unchanged, and this is the only text that uses it;
                // for every other code the argument is ignored.
                return "This app won't run unless you update the services app (installed version " + apkVersion + ").";
            case 3:
                return "This app won't work unless you enable the services app.";
            case 9:
                return "This app uses a services app that your device doesn't support.";
            case 18:
                return "This app won't run until the services app finishes updating.";
            case 42:
                return "This app needs the services app for your watch, which is missing.";
            default:
                // Any other code falls back to a generic message that names the code, so this
                // method never returns null, unlike the other two.
                return "This app has an unknown issue with the services app (" + GoogleApiAvailabilityLight.getErrorCodeString(errorCode) + ").";
        }
    }

    static String getPositiveButtonText(Context context, int errorCode) {
        switch (errorCode) {
            case 1:
                return "Install";
            case 2:
                return "Update";
            case 3:
                return "Enable";
            // Only the three codes the user can act on get a button; every other code returns null
            // and the dialog has no positive button.
            default:
                return null;
        }
    }
}
