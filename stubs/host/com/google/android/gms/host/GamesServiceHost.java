package com.google.android.gms.host;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.games.internal.GamesService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the games service of the Play services app, handed out by PlayServicesHost's broker:
 * while the player is not signed in the broker refuses with code 4 (sign-in required) and a sign-in
 * screen as resolution; the player is signed in once that screen answers OK, or at once when a test
 * says so. The service keeps the best score per leaderboard and gives the leaderboard screens'
 * intents.
 */
public final class GamesServiceHost extends Binder implements GamesService {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";

    private static final Map<String, Long> scores = new ConcurrentHashMap<>();

    private GamesServiceHost() {
        attachInterface(this, DESCRIPTOR);
    }

    /** Serves the games service, with no scores. Call after PlayServicesHost.install. */
    public static void install(boolean playerSignedIn) {
        scores.clear();
        PlayServicesHost.addService(START_ACTION, new GamesServiceHost());
        if (!playerSignedIn) {
            Bundle resolution = new Bundle();
            Intent signIn = new Intent(ACTION_SIGN_IN).setPackage(PlayServicesHost.PACKAGE);
            resolution.putParcelable("pendingIntent", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, signIn, PendingIntent.FLAG_IMMUTABLE));
            PlayServicesHost.failWith(4, resolution);
        }
    }

    /** The best score of the leaderboard, null when none was submitted. */
    public static Long getScore(String leaderboardId) {
        return scores.get(leaderboardId);
    }

    /**
     * The sign-in screen that the activity started last answers; OK signs the player in.
     */
    public static void answerSignIn(Activity activity, int resultCode) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        if (resultCode == Activity.RESULT_OK) {
            PlayServicesHost.failWith(0);
        }
        shadowOf(activity).callOnActivityResult(request.requestCode, resultCode, null);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public void submitScore(String leaderboardId, long score) {
        scores.merge(leaderboardId, score, Math::max);
    }

    @Override
    public Intent getLeaderboardIntent(String leaderboardId) {
        return new Intent(ACTION_SHOW_LEADERBOARD).setPackage(PlayServicesHost.PACKAGE).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId);
    }

    @Override
    public Intent getAllLeaderboardsIntent() {
        return new Intent(ACTION_SHOW_ALL_LEADERBOARDS).setPackage(PlayServicesHost.PACKAGE);
    }
}
