/*
 * Support-library DialogFragment that hosts a prebuilt dialog. newInstance strips the dialog's own
 * cancel and dismiss listeners and keeps the caller's cancel listener, which onCancel then calls.
 */
package app.drive;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class SupportErrorDialogFragment extends DialogFragment {

    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public static SupportErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener){
        SupportErrorDialogFragment fragment = new SupportErrorDialogFragment();
        Dialog nonNullDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // DialogFragment installs itself as the hosted dialog's cancel and dismiss listener, so
        // the dialog's original listeners are cleared here and cancels reach the caller through
        // onCancel.
        nonNullDialog.setOnCancelListener(null);
        nonNullDialog.setOnDismissListener(null);
        fragment.dialog = nonNullDialog;
        if (cancelListener != null) {
            fragment.cancelListener = cancelListener;
        }
        return fragment;
    }
    @Override
    public void onCancel(DialogInterface dialogInterface){
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle bundle){
        if (this.dialog == null) {
            // With no dialog, setShowsDialog(false) stops the fragment from trying to show one,
            // and null is returned.
            setShowsDialog(false);
        }
        return this.dialog;
    }
    @Override
    public void show(FragmentManager manager, String tag){
        super.show(manager, tag);
    }
}
