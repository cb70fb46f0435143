package org.cocos2dx.host;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.cocos2dx.cpp.AppCallbackNative;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the game's C++ side: a Robolectric shadow of AppCallbackNative (registered in
 * robolectric.properties). It answers the isHas and get questions from a properties file (system
 * property "native.config", else stubs/host/native.properties; a missing key answers false, 0 or
 * ""), and prints each callback it gets with its argument, e.g. "payResultSuccess coins100".
 */
@Implements(AppCallbackNative.class)
public class ShadowAppCallbackNative {
	/** The callbacks received since the last reset, as printed. */
	public static final List<String> received = new ArrayList<String>();
	/** The game's answers; tests may change them after reset. */
	public static final Properties answers = new Properties();

	static {
		// A missing or unreadable answers file makes this initializer throw, so the first use of
		// the class fails with ExceptionInInitializerError.
		reset();
	}

	public static void reset() {
		received.clear();
		answers.clear();
		try (InputStream in = new FileInputStream(System.getProperty("native.config", "stubs/host/native.properties"))) {
			answers.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("native answers: " + e.getMessage(), e);
		}
	}

	private static void callback(String line) {
		received.add(line);
		System.out.println(line);
	}

	private static boolean flag(String name) {
		// Any value other than true, in any letter case, answers false.
		return Boolean.parseBoolean(answers.getProperty(name, "false"));
	}

	private static String text(String name) {
		return answers.getProperty(name, "");
	}

	private static int number(String name) {
		// A value that is not a decimal int throws NumberFormatException into the caller.
		return Integer.parseInt(answers.getProperty(name, "0"));
	}

	@Implementation
	protected static void shareResultForThirdSuccess() {
		callback("shareResultForThirdSuccess");
	}

	@Implementation
	protected static void payResultSuccess(String payId) {
		callback("payResultSuccess " + payId);
	}

	@Implementation
	protected static void payResultError(String payId) {
		callback("payResultError " + payId);
	}

	@Implementation
	protected static void playVideoAdResultSuccess() {
		callback("playVideoAdResultSuccess");
	}

	@Implementation
	protected static void moreGameExitGameSuccess() {
		callback("moreGameExitGameSuccess");
	}

	@Implementation
	protected static boolean isHasBannerAd() {
		return flag("isHasBannerAd");
	}

	@Implementation
	protected static boolean isHasUseThird() {
		return flag("isHasUseThird");
	}

	@Implementation
	protected static boolean isHasVideoAd() {
		return flag("isHasVideoAd");
	}

	@Implementation
	protected static boolean isHasPay() {
		return flag("isHasPay");
	}

	@Implementation
	protected static boolean isHasRate() {
		return flag("isHasRate");
	}

	@Implementation
	protected static boolean isHasDownLoad() {
		return flag("isHasDownLoad");
	}

	@Implementation
	protected static boolean isHasLeaderboard() {
		return flag("isHasLeaderboard");
	}

	@Implementation
	protected static boolean isHasScreenAd() {
		return flag("isHasScreenAd");
	}

	@Implementation
	protected static String getScreenAdID() {
		return text("getScreenAdID");
	}

	@Implementation
	protected static int getScreenAdShowTimesMin() {
		return number("getScreenAdShowTimesMin");
	}

	@Implementation
	protected static int getScreenAdShowTimesMax() {
		return number("getScreenAdShowTimesMax");
	}

	@Implementation
	protected static String getBannerAdID() {
		return text("getBannerAdID");
	}

	@Implementation
	protected static String getVideoAdID() {
		return text("getVideoAdID");
	}

	@Implementation
	protected static String getPayKey() {
		return text("getPayKey");
	}

	@Implementation
	protected static boolean isBannerAdAtBottom() {
		return flag("isBannerAdAtBottom");
	}
}
