/*
 * Static native methods that Java code calls into native code through JNI. The first group reports
 * results: login, share, logout, payment success or failure, a finished video ad, and exit. The
 * rest read settings from the native side, such as feature flags, ad ids and show ranges, payment
 * and analytics keys, and cross-promotion values. Each is static native, so a call throws
 * UnsatisfiedLinkError if the library that implements it has not been loaded.
 */
package org.cocos2dx.cpp;

import android.content.Context;

/** 平台插件需要用到的回调方法--都是在java中调用的，结果返回给jni */
public class AppCallbackNative {
	/**
	 * 初始化配置
	 */
	public static native void initSDKConfig(Context context);

	/**
	 * 需要登录调这个
	 */
	public static native void loginResultForThirdSuccess();

	/**
	 * Reports a finished third-party share to native code; it takes no argument, so no share
	 * detail is passed.
	 */
	public static native void shareResultForThirdSuccess();

	/**
	 * Reports a finished third-party logout to native code, the counterpart of
	 * loginResultForThirdSuccess.
	 */
	public static native void logoutResultForThirdSuccess();

	/**
	 * 支付成功返回这个方法
	 */
	public static native void payResultSuccess(String payId);

	/**
	 * 支付失败返回这个方法
	 */
	public static native void payResultError(String payId);

	/**
	 * 看完宣传视频返回这个方法
	 */
	public static native void playVideoAdResultSuccess();

	/**
	 * 确认退出之后，请调用这个方法显示更多游戏
	 */
	public static native void moreGameExitGameSuccess();
	
	
	////////////////////////////////////////
	//以下是从app端获取到这边的参数
	//是否有banner
	public static native boolean isHasBannerAd();
	//是否需要利用第三方账号体系
	public static native boolean isHasUseThird();
	//是否有视频广告
	public static native boolean isHasVideoAd();
	//是否有支付
	public static native boolean isHasPay();
	//是否有好评
	public static native boolean isHasRate();
	//是否有下载
	public static native boolean isHasDownLoad();
	//是否有Leaderboard
	public static native boolean isHasLeaderboard();
	//获取交叉推广的标识
	public static native int getCooperateFriendFlag();
	//获取交叉推广游戏的id
	public static native String getCooperateFriendAppID();
	//获取交叉推广游戏的其他相关字符串参数
	public static native String getCooperateFriendPara(String para);
	//是否有分析平台
	public static native boolean isHasAnalytics();
	//是否有屏幕广告
	public static native boolean isHasScreenAd();
	//获取时分广告ID
	public static native String getScreenAdID();
	//获取时分广告次数间隔
	public static native int getScreenAdShowTimesMin();
	//获取时分广告次数间隔
	public static native int getScreenAdShowTimesMax();
	//获取banner广告ID
	public static native String getBannerAdID();
	//获取视频广告ID
	public static native String getVideoAdID();
	//获取支付秘钥
	public static native String getPayKey();
	//获取分析平台key
	public static native String getAnalyticsKey();
	//判断banner在底部
	public static native boolean isBannerAdAtBottom();
}
