package com.google.android.gms.host;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.games.internal.GamesService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.drive.BinderInterfaceFactory;
import app.drive.ServiceCallbackStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the games service of the Play services app, with its own broker: a player who is
 * not signed in gets code 4 (sign-in required) and a sign-in screen as resolution; the player is
 * signed in once that screen answers OK, or at once when a test says so. The service keeps the
 * best score per leaderboard and gives the leaderboard screens' intents.
 */
public final class GamesServiceHost extends Binder implements GamesService {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.games.SIGN_IN";

    private static final Map<String, Long> scores = new ConcurrentHashMap<>();
    private static volatile boolean signedIn;
    private static volatile int refusals;

    private GamesServiceHost() {
        attachInterface(this, DESCRIPTOR);
    }

    /** Serves the games service, with no scores. Call after PlayServicesHost.install. */
    public static void install(boolean playerSignedIn) {
        scores.clear();
        signedIn = playerSignedIn;
        refusals = 0;
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(new Intent(START_ACTION).setPackage(PlayServicesHost.PACKAGE),
                new ComponentName(PlayServicesHost.PACKAGE, START_ACTION), new Broker(new GamesServiceHost()));
    }

    /** The best score of the leaderboard, null when none was submitted. */
    public static Long getScore(String leaderboardId) {
        return scores.get(leaderboardId);
    }

    /** How many service requests were refused for want of sign-in. */
    public static int getRefusals() {
        return refusals;
    }

    /**
     * The sign-in screen that the activity started last answers; OK signs the player in.
     */
    public static void answerSignIn(Activity activity, int resultCode) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        if (resultCode == Activity.RESULT_OK) {
            signedIn = true;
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

    private static final class Broker extends Binder implements BinderInterfaceFactory.ServiceBroker {
        private final GamesServiceHost service;

        Broker(GamesServiceHost service) {
            this.service = service;
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void getService(ServiceCallbackStub callbacks, String serviceAction, String packageName, String[] scopes, Bundle extras) {
            if (signedIn) {
                callbacks.onPostInitComplete(0, service, null);
                return;
            }
            Bundle resolution = new Bundle();
            Intent signIn = new Intent(ACTION_SIGN_IN).setPackage(PlayServicesHost.PACKAGE);
            resolution.putParcelable("pendingIntent", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, signIn, PendingIntent.FLAG_IMMUTABLE));
            refusals++;
            callbacks.onPostInitComplete(4, null, resolution);
        }
    }
}
