/*
 * Builds an AppActivity with the isHasUseThird answer set, calls the plug-in's shareForThird, and
 * checks the share intent it starts for result and which callbacks the game gets for each result.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

import org.cocos2dx.host.PromotionServer;
import org.cocos2dx.host.ShadowAppCallbackNative;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** Sharing a text from the example host: the share screen's result reaches the game. */
@RunWith(RobolectricTestRunner.class)
public class ShareForThirdTest {
	private AppActivity activity;

	@Before
	public void setUp() throws Exception {
		ShadowAppCallbackNative.reset();
		PromotionServer.useSampleConfig();
	}

	private IntentForResult share(boolean useThird) {
		ShadowAppCallbackNative.answers.setProperty("isHasUseThird", String.valueOf(useThird));
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		activity.getPlugin().shareForThird();
		return shadowOf(activity).getNextStartedActivityForResult();
	}

	@Test
	public void sharedTextReportsSuccess() {
		IntentForResult screen = share(true);
		assertEquals(273, screen.requestCode);
		assertEquals("This is my favourite game.", screen.intent.getStringExtra(Intent.EXTRA_TEXT));
		// Delivering RESULT_OK for the share request yields exactly one native callback,
		// shareResultForThirdSuccess.
		shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, new Intent());
		assertEquals(List.of("shareResultForThirdSuccess"), ShadowAppCallbackNative.received);
	}

	@Test
	public void cancelledShareReportsNothing() {
		IntentForResult screen = share(true);
		// A cancelled result with no data intent must trigger no callback at all.
		shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
		assertTrue(ShadowAppCallbackNative.received.isEmpty());
	}

	@Test
	public void gameWithoutThirdPartyDoesNotShare() {
		// With third-party sharing off nothing is started, so the next started-for-result intent
		// is null.
		assertNull(share(false));
	}
}
