/*
 * Each test builds a Robolectric activity, asks GoogleApiAvailability for an error dialog or
 * dialog fragment, and checks what appears. A code of 0 gives no dialog. For code 1, the positive
 * button starts an activity for result. The fragment is a support one in a FragmentActivity and a
 * platform one in a plain activity. An install session for the services package turns the dialog
 * into a title-only one.
 */
package app.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInstaller;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicInteger;

/** GoogleApiAvailability's error dialogs and the fragments that show them. */
@RunWith(RobolectricTestRunner.class)
public class ErrorDialogsTest {
    /**
     * Both fragment kinds are looked up under this tag after showErrorDialogFragment commits them.
     */
    private static final String TAG = "GooglePlayServicesErrorDialog";

    @Test
    public void errorDialogButtonStartsResolutionForRequestCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertNull(GoogleApiAvailability.getErrorDialog(0, activity, 7, null));
        AlertDialog dialog = (AlertDialog) GoogleApiAvailability.getErrorDialog(1, activity, 7, null);
        dialog.show();
        ShadowAlertDialog shadow = shadowOf(dialog);
        assertNotNull(shadow.getTitle());
        assertNotNull(shadow.getMessage());
        // The click's work is posted, so the main looper is idled before the started activity is
        // read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The request code passed to getErrorDialog, 7, comes back on the started intent.
        assertEquals(7, started.requestCode);
        // The intent's data names the services package in its id query parameter.
        assertEquals("com.google.android.gms", started.intent.getData().getQueryParameter("id"));
    }

    @Test
    public void showErrorDialogFragmentUsesSupportFragmentInFragmentActivity() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicInteger cancels = new AtomicInteger();
        assertTrue(GoogleApiAvailability.showErrorDialogFragment(2, activity, null, 3, d -> cancels.incrementAndGet()));
        // executePendingTransactions runs the commit now, so findFragmentByTag sees the fragment.
        activity.getSupportFragmentManager().executePendingTransactions();
        SupportErrorDialogFragment fragment = (SupportErrorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        assertTrue(fragment.getDialog().isShowing());
        // A cancel of the shown dialog reaches the listener given to showErrorDialogFragment.
        fragment.getDialog().cancel();
        // Dialog cancellation is delivered through a message, so the looper must run before the
        // count reaches 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, cancels.get());
    }

    @Test
    public void plainActivityGetsPlatformDialogFragment() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(GoogleApiAvailability.showErrorDialogFragment(3, activity, null, 3, null));
        activity.getFragmentManager().executePendingTransactions();
        // Without a FragmentActivity, the platform ErrorDialogFragment is used instead of
        // SupportErrorDialogFragment.
        assertTrue(activity.getFragmentManager().findFragmentByTag(TAG) instanceof ErrorDialogFragment);
    }

    @Test
    public void missingServicesBeingInstalledShowsUpdatingDialogWithoutButton() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // An open install session for the services package makes GoogleApiAvailability treat code
        // 1 differently from the first test.
        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setAppPackageName("com.google.android.gms");
        activity.getPackageManager().getPackageInstaller().createSession(params);
        AlertDialog dialog = (AlertDialog) GoogleApiAvailability.getErrorDialog(1, activity, 7, null);
        dialog.show();
        // The title is the one ErrorStrings gives for code 18, not for the requested code 1.
        assertEquals(ErrorStrings.getErrorTitle(activity, 18), shadowOf(dialog).getTitle().toString());
        // This dialog offers no action, so its positive button is hidden.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
    }
}
