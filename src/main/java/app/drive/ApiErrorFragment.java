/*
 * Error-resolution fragment that supplies the availability singleton to ApiFragment. A dialog
 * resolution is shown as the standard error dialog; the fallback path builds a plain dialog and
 * registers a services-installed receiver that later dismisses it.
 */
package app.drive;

import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;

public class ApiErrorFragment extends ApiFragment{

    protected GoogleApiAvailabilityHolder getApiAvailability(){
        return GoogleApiAvailabilityHolder.getInstance();
    }

    @Override
    protected ApiAvailability getAvailability(){
        return getApiAvailability();
    }

    @Override
    protected void onDialogResolution(int sessionId, ConnectionResult connectionResult){
        // This fragment is passed both as the host for the dialog's button listener and as the
        // cancel listener; 2 is the request code.
        GoogleApiAvailability.showErrorDialogFragment(connectionResult.getErrorCode(), getActivity(), this, 2, this);
    }

    @Override
    protected void showFallbackDialog(int sessionId, ConnectionResult connectionResult){
        // The registered callback dismisses this dialog when it fires. Its handle is kept in
        // installedReceiver.
        Dialog dialog = getApiAvailability().buildDialog(getActivity(), this);
        this.installedReceiver = ServicesInstalledReceiver.register(getActivity().getApplicationContext(), new DialogDismissCallback(this, dialog));
    }
}
