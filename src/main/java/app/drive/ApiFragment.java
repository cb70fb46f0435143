package app.drive;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.SparseArray;

/**
 * The support fragment that keeps an activity's auto-managed clients. Issue 3 has only what the
 * builder calls (find, getOrCreate, addApiClient); issue 4 writes the fragment.
 */
public class ApiFragment extends Fragment {
    static final String TAG = "GmsSupportLifecycleFrag";
    final SparseArray<GoogleApiClient> clients = new SparseArray<>();

    static ApiFragment find(FragmentActivity activity) {
        return (ApiFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
    }

    static ApiFragment getOrCreate(FragmentActivity activity) {
        ApiFragment fragment = find(activity);
        if (fragment == null) {
            fragment = new ApiFragment();
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
        }
        return fragment;
    }

    void addApiClient(int clientId, GoogleApiClient client, OnConnectionFailedListener failedListener) {
        Preconditions.checkNotNull(client, "GoogleApiClient instance cannot be null");
        Preconditions.checkState(clients.indexOfKey(clientId) < 0, "Already managing a GoogleApiClient with id " + clientId);
        clients.put(clientId, client);
    }
}
