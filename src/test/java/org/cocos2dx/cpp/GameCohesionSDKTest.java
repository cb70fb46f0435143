/*
 * Drives the GameCohesionSDK plug-in through the example AppActivity host under Robolectric.
 * PromotionServer serves a sample online config file, which configure extends by appending lines.
 * ShadowAppCallbackNative answers for the game's C++ side and records each callback in received.
 * On start the plug-in fetches the config; start runs UI tasks, including delayed ones, so the
 * fetched answer is applied before the test reads it. Promotion images download off the main
 * thread, so awaitImages polls for them. The ad and analytics checks count ShadowLog lines, and
 * the video checks call VunglePub's listeners directly.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.drive.ImageDownloader;
import app.drive.PromotionConfig;

import com.velvolio.plugin_sdk_cohesion.R;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.cocos2dx.host.PromotionServer;
import org.cocos2dx.host.ShadowAppCallbackNative;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The plug-in's jobs, started from the example host with the game's C++ side as a shadow. */
@RunWith(RobolectricTestRunner.class)
public class GameCohesionSDKTest {
	private File config;
	private ActivityController<AppActivity> controller;
	private AppActivity activity;
	private GameCohesionSDK sdk;

	@Before
	public void setUp() throws Exception {
		ShadowAppCallbackNative.reset();
		// The file the config server answers with; each test starts from the sample config.
		config = PromotionServer.useSampleConfig();
	}

	/** Later lines override the sample config's. */
	private void configure(String... lines) throws Exception {
		// APPEND keeps the sample lines and places the new ones after them, so later lines win.
		Files.write(config.toPath(), List.of(lines), StandardCharsets.UTF_8, StandardOpenOption.APPEND);
	}

	/** Starts the host and lets the plug-in's fetch of the online config answer. */
	private void start() {
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
		sdk = (GameCohesionSDK) activity.getPlugin();
		// Without running the delayed tasks, the fetched config would not be applied yet.
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
	}

	private void awaitImages() throws InterruptedException {
		// Up to 250 passes of 20 ms, about 5 seconds, while any promotion with a positive ratio
		// still lacks an image. Idling the main looper each pass delivers the download results.
		// Promotions with a ratio of 0 or less are not waited for.
		for (int i = 0; i < 250 && sdk.m_data.promotions.stream().anyMatch(p -> p.image == null && p.ratio > 0); i++) {
			Thread.sleep(20);
			idle();
		}
		// Fails if the loop ran out of time with images still missing.
		assertTrue("promotion images downloaded", sdk.m_data.promotions.stream().noneMatch(p -> p.image == null && p.ratio > 0));
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static int logged(String tag, String prefix) {
		// Counts this tag's log lines that start with prefix, so callers can count ad shows by
		// message.
		return (int) ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(prefix)).count();
	}

	private Intent nextStarted() {
		// Each call takes the next started intent off the queue, so repeated calls see successive
		// starts.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void initReadsOnlineConfigBeforeTheGame() throws Exception {
		ShadowAppCallbackNative.answers.setProperty("isHasBannerAd", "true");
		ShadowAppCallbackNative.answers.setProperty("getBannerAdID", "game-banner");
		start();
		// The game answers "game-banner", but the config's "sample-banner" wins, which shows the
		// config is read before the game is asked.
		assertEquals("sample-banner", sdk.getBannerAdID());
		assertEquals("sample-interstitial", sdk.getScreenAdID());
		assertEquals("sample-video", sdk.getVideoAdID());
		assertTrue(sdk.isCanDownLoad() && sdk.isUseForMoreGame() && sdk.isHaveScreenAd());
		// 2 comes from the sample config and sets the number of rounds per interstitial, which the
		// two-round test below relies on.
		assertEquals(2, sdk.m_data.minScreenAdTimes);
	}

	@Test
	public void emptyConfigLeavesTheGameToAnswer() throws Exception {
		// An empty config file, so every value must come from the game or fall back to a default.
		Files.write(config.toPath(), new byte[0]);
		ShadowAppCallbackNative.answers.setProperty("isHasBannerAd", "true");
		ShadowAppCallbackNative.answers.setProperty("getBannerAdID", "game-banner");
		start();
		assertEquals("game-banner", sdk.getBannerAdID());
		// Values that neither the config nor the game supplies come back as empty strings, not
		// null.
		assertEquals("", sdk.getVideoAdID());
		assertEquals("", sdk.getCustomPara("greeting"));
		assertFalse(sdk.isUseForMoreGame());
		// With no more-game feature, exitGame reports success at once without showing a popup.
		sdk.exitGame();
		assertEquals(List.of("moreGameExitGameSuccess"), ShadowAppCallbackNative.received);
	}

	@Test
	public void fetchedConfigReachesThePluginAndIsKept() throws Exception {
		// Built without start, to see the state before the fetch has been answered: no custom
		// parameter and no ad view yet.
		sdk = (GameCohesionSDK) Robolectric.buildActivity(AppActivity.class).setup().get().getPlugin();
		assertEquals("", sdk.getCustomPara("greeting"));
		assertNull(sdk.m_adView);
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		assertEquals("hello", sdk.getCustomPara("greeting"));
		assertNotNull(sdk.m_adView);
		awaitImages();
		// the next start reads the kept values at once; its own fetch brings what changed
		configure("CustomParaNum=3", "CustomPara03={\"news\":\"fresh\"}");
		// A second host on the same application: the kept "hello" is there at once, while "news"
		// appears only after its own fetch.
		sdk = (GameCohesionSDK) Robolectric.buildActivity(AppActivity.class).setup().get().getPlugin();
		assertEquals("hello", sdk.getCustomPara("greeting"));
		assertEquals("", sdk.getCustomPara("news"));
		ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
		assertEquals("fresh", sdk.getCustomPara("news"));
	}

	@Test
	public void enterPopupShowsDownloadedImageForThreeSeconds() throws Exception {
		start();
		awaitImages();
		sdk.enterGame();
		assertTrue(sdk.isShowingMoreGame());
		// The popup shows the downloaded image, so awaitImages must have run first.
		assertNotNull(((ImageView) activity.findViewById(R.id.enter_game_pic)).getDrawable());
		// Three seconds of looper time are enough to close the popup.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		assertFalse(sdk.isShowingMoreGame());
	}

	@Test
	public void exitPopupYesReportsExitAndCancelCloses() throws Exception {
		start();
		awaitImages();
		sdk.exitGame();
		// Cancel closes the popup without reporting anything to the game.
		activity.findViewById(R.id.exit_game_cancel).performClick();
		assertFalse(sdk.isShowingMoreGame());
		sdk.exitGame();
		assertTrue(ShadowAppCallbackNative.received.isEmpty());
		// Only Yes reports the exit.
		activity.findViewById(R.id.exit_game_yes).performClick();
		assertEquals(List.of("moreGameExitGameSuccess"), ShadowAppCallbackNative.received);
	}

	@Test
	public void backClosesPopupAndPictureOpensMarket() throws Exception {
		start();
		awaitImages();
		sdk.showGame();
		// Back closes the popup.
		activity.onBackPressed();
		assertFalse(sdk.isShowingMoreGame());
		sdk.showGame();
		// Tapping the picture closes the popup and opens the market page of one of the two sample
		// packages. Which one depends on the random pick.
		activity.findViewById(R.id.show_game_pic).performClick();
		assertFalse(sdk.isShowingMoreGame());
		assertTrue(nextStarted().getData().toString().matches("market://details\\?id=com\\.example\\.sample(one|two)"));
	}

	@Test
	public void bannerShowsAndHidesAtTheGamesSide() throws Exception {
		start();
		// The banner starts hidden and aligned to the bottom.
		assertEquals(View.GONE, sdk.m_adView.getVisibility());
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) sdk.m_adView.getLayoutParams()).gravity & Gravity.VERTICAL_GRAVITY_MASK);
		sdk.showBannerAd();
		// Showing and hiding are posted to the main thread, so the looper is idled before each
		// check.
		idle();
		assertEquals(View.VISIBLE, sdk.m_adView.getVisibility());
		sdk.hideBannerAd();
		idle();
		assertEquals(View.GONE, sdk.m_adView.getVisibility());
	}

	@Test
	public void interstitialShowsOnceInTwoRoundsAndReloads() throws Exception {
		start();
		// Two rounds with the sample's value of 2 must give exactly one show, after which the ad
		// is loaded again.
		for (int round = 0; round < 2; round++) {
			sdk.showScreenAdStart();
			sdk.showScreenAdEnd();
		}
		assertEquals(1, logged("InterstitialAd", "show sample-interstitial"));
		assertTrue(sdk.m_interstitialAd.isLoaded());
	}

	@Test
	public void playedVideoReachesTheGame() throws Exception {
		start();
		// The sample video is ready once the host has started.
		assertTrue(sdk.isVideoAdReady());
		sdk.playVideoAd();
		assertEquals(List.of("playVideoAdResultSuccess"), ShadowAppCallbackNative.received);
		// a view the player closes before it counts earns no reward
		for (EventListener listener : (EventListener[]) ReflectionHelpers.getField(VunglePub.getInstance(), "listeners")) {
			listener.onAdEnd(false, false);
		}
		assertEquals(1, ShadowAppCallbackNative.received.size());
	}

	@Test
	public void analyticsReachTheAnalyticsAgent() throws Exception {
		start();
		// Clears the log, so only the eight calls below are counted.
		ShadowLog.clear();
		sdk.startLevelForAnalytics("1");
		sdk.finishLevelForAnalytics("1");
		sdk.failLevelForAnalytics("2");
		sdk.onEvent("opened_shop");
		sdk.payForAnalytics(1, 100, 1);
		sdk.buyForAnalytics("sword", 1, 10);
		sdk.useForAnalytics("sword", 1, 10);
		sdk.bonusForAnalytics(5, 1);
		// The agent logs from another thread, so the test polls up to 150 times at 20 ms, about 3
		// seconds, for eight lines.
		for (int i = 0; i < 150 && ShadowLog.getLogsForTag("MobclickAgent").size() < 8; i++) {
			Thread.sleep(20);
		}
		// a failed level the agent has not seen started is refused; each of the other seven calls
		// leaves a line of the agent's own (it finds no network to send them on)
		assertEquals(1, logged("MobclickAgent", "finishLevel(or failLevel) called before startLevel"));
		assertEquals(8, ShadowLog.getLogsForTag("MobclickAgent").size());
	}

	@Test
	public void rateAndDownloadOpenTheStore() throws Exception {
		start();
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.android.vending";
		store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
		store.activityInfo.applicationInfo = new android.content.pm.ApplicationInfo();
		store.activityInfo.applicationInfo.packageName = "com.android.vending";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=dummy")), store);
		sdk.gotoRate();
		Intent rate = nextStarted();
		assertEquals(Uri.parse("market://details?id=" + activity.getPackageName()), rate.getData());
		assertEquals("com.android.vending", rate.getComponent().getPackageName());
		sdk.gotoDownLoad("com.example.other");
		// gotoDownLoad opens the market page of the given package; only the data is checked here.
		assertEquals(Uri.parse("market://details?id=com.example.other"), nextStarted().getData());
	}

	@Test
	public void destroyedHostNoLongerHearsTheVideoService() throws Exception {
		start();
		// After destroy, a played video must reach nothing on the game's side.
		controller.pause().stop().destroy();
		VunglePub.getInstance().playAd();
		assertTrue(ShadowAppCallbackNative.received.isEmpty());
	}

	// the rules the jobs rest on

	@Test
	public void promotionsArePickedByWeightAndBadRatioNeverWins() throws Exception {
		// A third promotion whose ratio is not a number. Its image still downloads, but it must
		// never be picked.
		configure("PromotionNumber=3", "Promotion03={\"title\":\"Bad\",\"image_url\":\"" + PromotionServer.start()
				+ "/promo2.png\",\"download_url\":\"com.example.bad\",\"ratio\":\"heavy\"}");
		start();
		awaitImages();
		assertNotNull(sdk.m_data.promotions.get(2).image);
		int first = 0;
		// 4000 picks. The sample's first promotion has a ratio of 1 in 4, so about 1000 picks are
		// expected, and 850 to 1150 is accepted.
		for (int i = 0; i < 4000; i++) {
			PromotionConfig picked = sdk.m_data.getRandomPromotion();
			assertFalse("Bad".equals(picked.title));
			if ("Sample One".equals(picked.title)) {
				first++;
			}
		}
		assertTrue("ratio 1 of 4 picked " + first + " of 4000", first > 850 && first < 1150);
	}

	@Test
	public void failedImageDownloadKeepsTheCachedCopy() throws Exception {
		// A 3-byte cached copy is written before the download is started.
		File cached = RuntimeEnvironment.getApplication().getFileStreamPath("promo3.png");
		Files.write(cached.toPath(), new byte[] {1, 2, 3});
		AtomicBoolean ended = new AtomicBoolean();
		// The handler runs on the main looper, so handleMessage is only called while the loop
		// below idles it.
		new ImageDownloader(RuntimeEnvironment.getApplication(), PromotionServer.start() + "/promo3.png").startDownload(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				ended.set(true);
			}
		});
		for (int i = 0; i < 250 && !ended.get(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue(ended.get());
		// After a failed download, the cached file still has its 3 bytes.
		assertEquals(3, cached.length());
	}

	@Test
	public void firstCustomParamWinsAndBadOnesAreSkipped() throws Exception {
		// A third parameter that is not JSON; it must be skipped without dropping the valid ones
		// from the sample.
		configure("CustomParaNum=3", "CustomPara03=not json");
		start();
		assertEquals("hello", sdk.getCustomPara("greeting"));
		assertEquals("50", sdk.getCustomPara("bonus"));
		assertEquals("", sdk.getCustomPara("missing"));
	}

	@Test
	public void interstitialIntervalIsDrawnFromMinToMax() throws Exception {
		// Shows must come every 1 to 3 calls.
		configure("ShowScreenAdRandTimes={\"min\":1,\"max\":3}");
		start();
		Set<Integer> gaps = new HashSet<Integer>();
		int last = 0;
		// Over 300 calls, records the distance between shows, counting the first from call 0. All
		// three gaps, 1, 2 and 3, must occur, and no others.
		for (int call = 1; call <= 300; call++) {
			int before = logged("InterstitialAd", "show");
			sdk.showScreenAd();
			if (logged("InterstitialAd", "show") > before) {
				gaps.add(call - last);
				last = call;
			}
		}
		assertEquals(Set.of(1, 2, 3), gaps);
	}

	@Test
	public void screenAdsTheGameAloneEnablesShowAtItsInterval() throws Exception {
		// The config turns screen ads off while the game turns them on with its own id.
		configure("IsHaveScreenAd=false");
		ShadowAppCallbackNative.answers.setProperty("isHasScreenAd", "true");
		ShadowAppCallbackNative.answers.setProperty("getScreenAdID", "game-interstitial");
		start();
		for (int call = 0; call < 5; call++) {
			sdk.showScreenAd();
		}
		// Five calls give exactly one show, under the game's ad id.
		assertEquals(1, logged("InterstitialAd", "show game-interstitial"));
	}
}
