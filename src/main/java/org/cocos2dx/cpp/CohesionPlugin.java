/*
 * Contract that each platform plugin implements, grouped by feature: game life, more games,
 * third-party accounts, leaderboard, analytics, screen and banner ads, video ads, payment, rating,
 * download and custom settings. Boolean is/has methods report whether a feature exists, action
 * methods start it, and the *Result* methods carry outcomes. Those result methods share names and
 * parameters with the natives in AppCallbackNative. CohesionPluginFactory calls initSDK on a new
 * plugin before returning it, so every other method here can expect initSDK to have run first.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;

/** 协议 */
public interface CohesionPlugin {
	
	////////////////////////////////////////////
	//基础方法
	public void initSDK(Activity context);

	/////////////////////////////////////////////
	//游戏Life相关
	public void showGame();
	
	/**
	 * Game life hooks with no arguments or return value; the interface sets no required order
	 * among showGame, enterGame, exitGame and refreshSDK.
	 */
	public void enterGame();
	
	public void exitGame();

	public void refreshSDK();

	///////////////////////////////////////////////
	// 更多游戏相关
	// 是否有更多游戏这个功能
	public boolean isUseForMoreGame();

	// 正在显示更多游戏
	public boolean isShowingMoreGame();

	////////////////////////////////////////////////
	//第三方账号体系
	// 是否需要利用第三方账号体系
	public boolean isCanUseThird();
	
	// 第三方账号登陆
	public boolean isLoginForThird();
	
	// 第三方账号
	public void loginForThird();
	
	/**
	 * Matches AppCallbackNative.loginResultForThirdSuccess exactly, with no arguments and no
	 * return value, as the other account result methods here do.
	 */
	public void loginResultForThirdSuccess();
	
	// 第三方账号分享
	public void shareForThird();
	
	// 第三方账号分享
	public void shareResultForThirdSuccess();
	
	// 第三方账号登出
	public void logoutForThird();
	
	// 第三方账号登出
	public void logoutResultForThirdSuccess();
	
	// 游客登陆
	public void loginToGuestForThird();
	
	//////////////////////////////////////////////////
	//Toutiao相关
	// 是否有Leaderboard这个功能
	public boolean isCanUseLeaderboard();

	// 登陆到商头条
	public void loginToLeaderboadrd();

	// 显示某个头条榜
	public void showLeaderboadrd(String key);

	// 提交成绩
	public void commitToLeaderboard(String key,String score);
	
	//////////////////////////////////////////////////
	//Analytics相关
	// 是否需要利用分析平台
	public boolean isCanAnalytics();
	
	/**
	 * Hooks named after Activity lifecycle callbacks but declared in the analytics group; none
	 * takes an argument.
	 */
	public void onStart();

	public void onStop();
	
	public void onResume();

	public void onPause();

	public void onDestroy();
	
	public void onBackPressed();
	
	/**
	 * A custom analytics event is identified only by its string id.
	 */
	public void onEvent(String strId);

	/**
	 * Start, finish and fail each take one level id string.
	 */
	public void startLevelForAnalytics(String strId);

	public void finishLevelForAnalytics(String strId);

	public void failLevelForAnalytics(String strId);

	/**
	 * Three ints for amount of money, coins and source; the interface fixes no units or value
	 * range.
	 */
	public void payForAnalytics(int money, int coin, int source);

	/**
	 * Purchase with coins and item use share the same item, amount and price signature.
	 */
	public void buyForAnalytics(String item,int amount, int price);

	public void useForAnalytics(String item,int amount, int price);

	/**
	 * Shares the coin and source parameters of payForAnalytics, but has no money amount.
	 */
	public void bonusForAnalytics(int coin, int source);
	
	/////////////////////////////////////////////////////
	//年龄广告
	// 是否有年龄广告这个功能
	public boolean isHaveScreenAd();
	
	// 获取年龄广告ID
	public String getScreenAdID();
	
	// 显示年龄广告
	public void showScreenAdStart();

	// 结束显示年龄广告
	public void showScreenAdEnd();
	
	/////////////////////////////////////////////////////
	//Banner广告	
	// 是否有Banner广告这个功能
	public boolean isHaveBannerAd();
	
	// 获取Banner广告ID
	public String getBannerAdID();
	
	// Banner高度，用于自动布局对齐
	public int getBannerAdHeight();
	
	// 显示Banner广告
	public void showBannerAd();

	// 结束显示Banner广告
	public void hideBannerAd();
	
	/////////////////////////////////////////////////////
	//视频广告	
	// 是否有Video广告
	public boolean isCanPlayVideoAd();
	
	// 获取视频广告ID
	public String getVideoAdID();
	
	// 视频广告是否准备好了
	public boolean isVideoAdReady();
	
	// 播放视频广告
	public void playVideoAd();
	
	// 播放视频广告结束了
	public void playVideoAdResultSuccess();
	
	
	/////////////////////////////////////////////////////
	//支付相关
	public boolean isCanPay();
	
	// 支付秘钥
	public String getPayKey();
	
	// 表单提交
	public void pay(String strId);
	
	/**
	 * Same signature as AppCallbackNative.payResultSuccess, taking a String id like the one pay
	 * receives.
	 */
	public void payResultSuccess(String strId);

	/**
	 * Failure counterpart of payResultSuccess, with the same String id parameter.
	 */
	public void payResultError(String strId);
	
	
	/////////////////////////////////////////////////////
	//生命周期相关
	public void onActivityResult(int requestCode, int resultCode, Intent data);
	
	 
	/////////////////////////////////////////////////////
	//好评相关
	// 是否有评分功能
	public boolean isCanRate();
		
	// 进行评分
	public void gotoRate();
	
	/////////////////////////////////////////////////////
	//下载相关
	// 是否有下载功能
	public boolean isCanDownLoad();
	
	// 去下载
	public void gotoDownLoad(String strId);
	
	/////////////////////////////////////////////////////
	//自定义字段，自定义字段可以放一些多变的配置
	public String getCustomPara(String key);
	
	/////////////////////////////////////////////////////
	//获取SDK的版本号
	public String getPluginVersion();

}
