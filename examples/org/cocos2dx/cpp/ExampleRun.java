package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.android.vending.billing.PlayBillingStandIn;
import com.velvolio.plugin_sdk_cohesion.R;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.host.PromotionServer;
import org.cocos2dx.host.ShadowAppCallbackNative;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the example host under Robolectric with the sample online config and the game's C++ side
 * (stubs/host): calls a short sequence of plug-in methods as the game would and prints what came
 * back to the game. Not part of the test suite; run it with
 * mvn -B -ntp -q test -Dtest=ExampleRun
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
	@Test
	public void run() throws Exception {
		ShadowAppCallbackNative.reset();
		PromotionServer.useSampleConfig();
		// billing through the Play billing stand-in, which answers unpaid; the game hands over a
		// pay key, here a placeholder that verifies nothing
		PlayBillingStandIn.install(RuntimeEnvironment.getApplication());
		ShadowAppCallbackNative.answers.setProperty("isHasPay", "true");
		ShadowAppCallbackNative.answers.setProperty("getPayKey", "placeholder-pay-key");
		ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
		AppActivity activity = controller.get();
		CohesionPlugin plugin = activity.getPlugin();
		System.out.println("> started with a fresh store: getCustomPara(greeting) \"" + plugin.getCustomPara("greeting")
				+ "\", banner ad set up: " + (((GameCohesionSDK) plugin).m_adView != null));
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		System.out.println("> a second later the online config has arrived: getCustomPara(greeting) "
				+ plugin.getCustomPara("greeting") + ", banner ad set up: " + (((GameCohesionSDK) plugin).m_adView != null));
		// the promotion images arrive from the loopback server
		for (int i = 0; i < 250 && ((GameCohesionSDK) plugin).m_data.getRandomPromotion() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}

		System.out.println("> enterGame");
		plugin.enterGame();
		System.out.println("  more games showing: " + plugin.isShowingMoreGame());
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		System.out.println("  after 3 s: " + plugin.isShowingMoreGame());

		System.out.println("> showBannerAd, height " + plugin.getBannerAdHeight());
		plugin.showBannerAd();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("  banner visible: " + (((GameCohesionSDK) plugin).m_adView.getVisibility() == View.VISIBLE));

		System.out.println("> two rounds of showScreenAdStart/showScreenAdEnd");
		for (int round = 0; round < 2; round++) {
			plugin.showScreenAdStart();
			plugin.showScreenAdEnd();
		}
		System.out.println("  interstitials shown: " + ShadowLog.getLogsForTag("InterstitialAd").size());

		System.out.println("> playVideoAd (ready: " + plugin.isVideoAdReady() + ")");
		plugin.playVideoAd();

		System.out.println("> shareForThird, the share screen answers OK");
		plugin.shareForThird();
		IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, new Intent());

		System.out.println("> pay(coins100), the purchase screen closes unpaid");
		plugin.pay("coins100");
		PlayBillingStandIn.finishPurchaseScreen(activity);

		System.out.println("> gotoRate");
		plugin.gotoRate();
		System.out.println("  started " + shadowOf(activity).getNextStartedActivity().getData());

		System.out.println("> exitGame, the player taps yes");
		plugin.exitGame();
		activity.findViewById(R.id.exit_game_yes).performClick();

		controller.pause().stop().destroy();
	}
}
