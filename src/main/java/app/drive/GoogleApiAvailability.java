/*
 * Builds and shows the dialog for a Google Play services error code, on top of the light
 * availability class. createErrorDialog remaps the code and picks a theme. It then adds a message,
 * a title and a positive button wired to an ErrorDialogListener that holds the resolution intent.
 * showErrorDialogFragment hands the finished dialog to showDialog, which wraps it in a support or
 * framework dialog fragment. The deprecated static methods only forward to
 * GoogleApiAvailabilityLight.
 */
package app.drive;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.TypedValue;

public final class GoogleApiAvailability extends GoogleApiAvailabilityLight
{

    @Deprecated
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE;

    @Deprecated
    public static int getClientVersion(Context context)
    {
        return GoogleApiAvailabilityLight.getClientVersion(context);
    }

    static
    {
        // Copied once, at class load, from the light class, so both classes expose the same value.
        GOOGLE_PLAY_SERVICES_VERSION_CODE = GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

    @Deprecated
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode, DialogInterface.OnCancelListener cancelListener)
    {
        // Passes a null fragment, so the button listener is bound to the activity.
        return GoogleApiAvailability.createErrorDialog(errorCode, activity, null, requestCode, cancelListener);
    }

    @TargetApi(value=14)
    private static Dialog createErrorDialog(int errorCode, Activity activity, Fragment fragment, int requestCode, DialogInterface.OnCancelListener cancelListener)
    {
        // Both stay null when the error code is 0, so callers get a null dialog when there is
        // nothing to show.
        AlertDialog dialog = null;
        AlertDialog.Builder builder = null;
        if(errorCode != 0)
        {
            // The wearable remap runs first, so the updating check and every text and intent
            // lookup below see the remapped code.
            if(WearUtils.isWearable(activity) && errorCode == 2)
            {
                errorCode = 42;
            }
            // When the light class reports a possible update for this code, the code becomes 18
            // for every later lookup, replacing any earlier remap.
            if(isPlayServicesPossiblyUpdating(activity, errorCode))
            {
                errorCode = 18;
            }
            // On Lollipop and later, an activity whose alert dialog theme resolves to the entry
            // named Theme.Dialog.Alert gets the device-default light theme. Every other case falls
            // back to a builder that uses the activity's own theme.
            if(PlatformVersion.isAtLeastLollipop())
            {
                TypedValue alertDialogTheme = new TypedValue();
                // Passing true resolves references, so resourceId is the final theme resource and
                // its entry name can be compared.
                activity.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, alertDialogTheme, true);
                if("Theme.Dialog.Alert".equals(activity.getResources().getResourceEntryName(alertDialogTheme.resourceId)))
                {
                    builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                }
            }
            if(builder == null)
                builder = new AlertDialog.Builder(activity);
            // The message depends on both the final error code and the installed APK version.
            builder.setMessage(ErrorStrings.getErrorMessage(activity, errorCode, getApkVersion(activity)));
            // The listener is set on the raw dialog here; SupportErrorDialogFragment.newInstance
            // clears it later and delivers cancels through the fragment's onCancel instead.
            if(cancelListener != null)
                builder.setOnCancelListener(cancelListener);
            Intent intent = GoogleApiAvailabilityHolder.getInstance().getErrorResolutionIntent(activity, errorCode, "d");
            ErrorDialogListener listener;
            // The listener is built on the fragment when one is given and on the activity
            // otherwise; the same intent and request code go with it either way.
            if(fragment == null)
                listener = new ErrorDialogListener(activity, intent, requestCode);
            else
                listener = new ErrorDialogListener(fragment, intent, requestCode);
            String positiveButtonText = ErrorStrings.getPositiveButtonText(activity, errorCode);
            // The button, and likewise the title below, is added only when a text exists for the
            // code; a null text leaves the dialog without that part.
            if(positiveButtonText != null)
                builder.setPositiveButton(positiveButtonText, listener);
            String title = ErrorStrings.getErrorTitle(activity, errorCode);
            if(title != null)
                builder.setTitle(title);
            dialog = builder.create();
        }
        return dialog;
    }

    public static Context getRemoteContext(Context context)
    {
        return GoogleApiAvailabilityLight.getRemoteContext(context);
    }

    @Deprecated
    public static String getErrorCodeString(int errorCode)
    {
        return GoogleApiAvailabilityLight.getErrorCodeString(errorCode);
    }

    @TargetApi(value=11)
    public static void showDialog(Activity activity, DialogInterface.OnCancelListener cancelListener, String tag, @NonNull Dialog dialog)
    {
        // The instanceof check throws NoClassDefFoundError if the support FragmentActivity class
        // cannot be loaded at runtime; that case counts as not a FragmentActivity.
        boolean isFragmentActivity = false;
        try {
            isFragmentActivity = activity instanceof FragmentActivity;
        } catch (NoClassDefFoundError e) {
        }
        // Order of preference: the support fragment manager first, then the framework fragment
        // manager on Honeycomb and later. Any other activity throws.
        if (isFragmentActivity) {
            FragmentManager mgr = ((FragmentActivity) activity).getSupportFragmentManager();
            SupportErrorDialogFragment.newInstance(dialog, cancelListener).show(mgr, tag);
        } else if (PlatformVersion.isAtLeastHoneycomb()) {
            android.app.FragmentManager mgr = activity.getFragmentManager();
            ErrorDialogFragment.newInstance(dialog, cancelListener).show(mgr, tag);
        } else {
            throw new RuntimeException("This Activity does not support Fragments.");
        }
    }

    public static boolean showErrorDialogFragment(int errorCode, Activity activity, Fragment fragment, int requestCode, DialogInterface.OnCancelListener cancelListener)
    {
        boolean success;
        Dialog dialog = GoogleApiAvailability.createErrorDialog(errorCode, activity, fragment, requestCode, cancelListener);
        // A null dialog, which createErrorDialog returns for error code 0, gives false and shows
        // nothing.
        if(dialog == null)
            success = false;
        else
        {
            GoogleApiAvailability.showDialog(activity, cancelListener, "GooglePlayServicesErrorDialog", dialog);
            success = true;
        }
        return success;
    }

    @Deprecated
    public static boolean isPlayServicesPossiblyUpdating(Context context, int errorCode)
    {
        return GoogleApiAvailabilityLight.isPlayServicesPossiblyUpdating(context, errorCode);
    }

}
