package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.games.internal.GamesService;
import com.google.android.gms.host.GamesServiceHost;
import com.google.android.gms.host.PlayServicesHost;

import java.util.function.BooleanSupplier;

import org.cocos2dx.host.PromotionServer;
import org.cocos2dx.host.ShadowAppCallbackNative;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The leaderboard calls of the plug-in, from the example host, against the games service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {
	private AppActivity activity;
	private GameCohesionSDK sdk;

	@Before
	public void setUp() throws Exception {
		ShadowAppCallbackNative.reset();
		PromotionServer.useSampleConfig();
		// Every test enables leaderboards; withoutLeaderboardNothingHappens sets this to false
		// again before start builds the activity.
		ShadowAppCallbackNative.answers.setProperty("isHasLeaderboard", "true");
		PlayServicesHost.install();
	}

	private void start(boolean signedIn) throws Exception {
		GamesServiceHost.install(signedIn);
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		sdk = (GameCohesionSDK) activity.getPlugin();
		// m_gameHelper stays null when leaderboards are disabled, so the wait is skipped then
		// instead of throwing.
		if (signedIn && sdk.m_gameHelper != null) {
			waitFor(() -> sdk.m_gameHelper.isSignedIn());
		}
	}

	private static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls up to 1000 times, idling the main looper and sleeping 5 ms each round, so a
		// condition still false fails after roughly 5 s.
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i == 1000) {
				fail("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void scoreAfterSignInReachesGamesService() throws Exception {
		start(true);
		sdk.commitToLeaderboard("lb1", "120");
		// The test waits for the score to appear before comparing it with 120, parsed from the
		// string "120".
		waitFor(() -> GamesServiceHost.getScore("lb1") != null);
		assertEquals(Long.valueOf(120), GamesServiceHost.getScore("lb1"));
	}

	@Test
	public void scoreBeforeSignInStartsSignInAndSubmitsNothing() throws Exception {
		start(false);
		// A refusal shows the helper's first connection attempt reached the broker and was turned
		// down with code 4.
		waitFor(() -> PlayServicesHost.getRefusals() > 0);
		sdk.commitToLeaderboard("lb1", "120");
		ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
		assertEquals(9001, request.requestCode);
		assertNull(GamesServiceHost.getScore("lb1"));
		// The sign-in screen answers OK: the helper connects again and is signed in.
		GamesServiceHost.answerSignIn(activity, Activity.RESULT_OK);
		// answerSignIn put the broker back to granting before delivering RESULT_OK, so the
		// reconnect that follows succeeds.
		waitFor(() -> sdk.m_gameHelper.isSignedIn());
	}

	@Test
	public void showLeaderboardStartsItsIntentForResult() throws Exception {
		start(true);
		// "ALL" opens the all-leaderboards screen with request code 10001; an id such as lb1 opens
		// that leaderboard's screen with 10002 and the id as extra.
		sdk.showLeaderboadrd("ALL");
		ShadowActivity.IntentForResult all = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(10001, all.requestCode);
		assertEquals(GamesService.ACTION_SHOW_ALL_LEADERBOARDS, all.intent.getAction());
		sdk.showLeaderboadrd("lb1");
		ShadowActivity.IntentForResult one = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(10002, one.requestCode);
		assertEquals("lb1", one.intent.getStringExtra(GamesService.EXTRA_LEADERBOARD_ID));
	}

	@Test
	public void withoutLeaderboardNothingHappens() throws Exception {
		ShadowAppCallbackNative.answers.setProperty("isHasLeaderboard", "false");
		start(true);
		sdk.commitToLeaderboard("lb1", "120");
		sdk.showLeaderboadrd("ALL");
		sdk.loginToLeaderboadrd();
		// Idles once so any work the calls posted has run before the checks that nothing happened.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(sdk.m_gameHelper);
		assertNull(GamesServiceHost.getScore("lb1"));
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertNull(shadowOf(activity).getLastIntentSenderRequest());
	}
}
