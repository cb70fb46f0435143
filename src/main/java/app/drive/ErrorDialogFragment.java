package app.drive;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Hosts a dialog that was built elsewhere inside a platform DialogFragment, for activities without
 * the support library.
 */
public class ErrorDialogFragment extends DialogFragment {

    private Dialog dialog = null;
    private DialogInterface.OnCancelListener cancelListener = null;

    public static ErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener cancelListener) {
        ErrorDialogFragment fragment = new ErrorDialogFragment();
        // DialogFragment installs its own listeners; cancel events come back through onCancel.
        Dialog nonNullDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        nonNullDialog.setOnCancelListener(null);
        nonNullDialog.setOnDismissListener(null);
        fragment.dialog = nonNullDialog;
        fragment.cancelListener = cancelListener;
        return fragment;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (this.cancelListener != null) {
            this.cancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Recreated by the system without a dialog, it stops acting as a dialog.
        if (this.dialog == null) {
            setShowsDialog(false);
        }
        return this.dialog;
    }
}
