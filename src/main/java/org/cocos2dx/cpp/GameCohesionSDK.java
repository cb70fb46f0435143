/*
 * Connects a native game to ad, payment, analytics, leaderboard, sharing and cross-promotion
 * services on Android through the CohesionPlugin methods. initSDK must run first: it stores the
 * Activity and builds the AdConfig that nearly every capability check reads, then sets up each
 * service in turn. Most capability checks accept either a flag from AdConfig or an answer from the
 * AppCallbackNative bridge, and ad IDs follow the same order. Calls that touch views or service
 * SDKs are posted to the UI thread, and results flow back to the game through AppCallbackNative.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;

import app.drive.AdConfig;
import app.drive.FacebookShareUtils;
import app.drive.GooglePlayGameHelper;
import app.drive.GooglePlayIapHelper;
import app.drive.PromotionConfig;

import com.velvolio.plugin_sdk_cohesion.R;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.Sharer;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.Games;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.util.List;
import java.util.Random;

public class GameCohesionSDK implements CohesionPlugin
{
	private static final String TAG = "GameCohesionSDK";

	/**
	 * Configuration loaded in initSDK; it stays null until then, so any method that reads its
	 * flags must not be called earlier.
	 */
	AdConfig m_data = null;
	private GooglePlayIapHelper m_IAPGooglePlay = null;
	
	/**
	 * Host Activity set by initSDK; it supplies the UI thread, the content views the overlays are
	 * added to, and the context for every SDK.
	 */
	Activity m_activity;
	
	//插屏广告
	private boolean m_interstitialAd_show_end = false;
	InterstitialAd m_interstitialAd = null; //插屏广告
	VunglePub m_vunglePub = null; //视频广告
	
	//GooglePlay游戏服务
	private static final int REQUEST_LEADERBOARDS = 10001;
	/**
	 * Request codes passed to startActivityForResult for the leaderboard screens; their results
	 * reach the game helper through onActivityResult.
	 */
	private static final int REQUEST_LEADERBOARD = 10002;
	GooglePlayGameHelper m_gameHelper = null;

	//朋友圈分享功能
	FacebookShareUtils m_faceBookShareUtils = null;
	private CallbackManager m_callbackManager = null;
	
	/*
	 * 更多游戏
	 */
	FrameLayout m_moregameLayout = null;
	/**
	 * Number of interstitial requests counted since the last shown ad; zero means a fresh random
	 * target must be drawn on the next request.
	 */
	private int m_showScreenAdTimes = 0;
	/**
	 * Target count of requests before an interstitial is shown; the initial 3 is replaced by a
	 * random draw on the first showScreenAd call.
	 */
	private int m_showScreenAdTimesTotal = 3;

	/**
	 * The order matters: AdConfig is built before any init step because every step checks its
	 * flags, and enterGame comes last because it needs the overlay created by initMoreGame.
	 */
	@Override
	public void initSDK( Activity activity )
	{
		Log.v(TAG,"initSDK");
		m_activity = activity;
		
		//读取配置文件
		m_data = new AdConfig(activity,this);
		
		//初始化Pay
        initPay();
        
        //初始化Banner广告
        initBannerAd();
        
        //初始化插屏广告
        initScreenAd();
        
        //初始化视频广告
        initVideoAd();
        
        //初始化Analytics
        initAnalytics();
        
        //初始化更多游戏
        initMoreGame();
        
        //初始化Facebook接口
        initShare();
        
        //初始化GooglePlay游戏服务
        initLeaderboard();
        
        //进入游戏时显示更多游戏
        enterGame();
	}
	
	@Override
	public String getPayKey() {
		String pay = AppCallbackNative.getPayKey();
		return pay;
	}
	
	/**
	 * Picks the ad unit from AdConfig when its banner flag is on, otherwise from the bridge,
	 * otherwise returns an empty string, which initBannerAd treats as no ad. The screen and video
	 * getters below follow the same order.
	 */
	@Override
	public String getBannerAdID()
	{
		String ad_id = "";
		if( m_data.bannerEnabled )
		{
			ad_id = m_data.bannerAdId;
		}
		else if( AppCallbackNative.isHasBannerAd() )
		{
			ad_id = AppCallbackNative.getBannerAdID();
		}

        return ad_id;
	}
	
	//插屏广告
	@Override
	public String getScreenAdID()
	{
		String ad_id = "";
		if( m_data.screenEnabled )
		{
			ad_id = m_data.screenAdId;
		}
		else if( AppCallbackNative.isHasScreenAd() )
		{
			ad_id = AppCallbackNative.getScreenAdID();
		}

        return ad_id;
	}
	
	//视频广告
	@Override
	public String getVideoAdID()
	{
		String ad_id = "";
		if( m_data.videoEnabled )
		{
			ad_id = m_data.videoAdId;
		}
		else if( AppCallbackNative.isHasVideoAd() )
		{
			ad_id = AppCallbackNative.getVideoAdID();
		}
        return ad_id;
	}
	
	@Override
	public String getPluginVersion()
	{
		return "1.0.0";
	}
	/**
	 * Releases the banner, the video listeners, the billing helper and the game helper, each only
	 * if it was created.
	 */
	@Override
	public void onDestroy()
	{
		if( m_adView != null )
		{	
			m_adView.destroy();
		}
		
		if ( m_vunglePub != null )
		{
			m_vunglePub.clearEventListeners();
		}
		
		//IAP
		if ( m_IAPGooglePlay != null )
		{
        	m_IAPGooglePlay.destroy();
		}
	
		if( m_gameHelper != null )
    	{
    		m_gameHelper.onDestroy();
    	}
	}
	
	/**
	 * Pauses the banner and video SDK and tells the analytics agent, paired with onResume for
	 * session tracking.
	 */
	@Override
	public void onPause() {
		if (m_adView != null)
		{
		 	m_adView.pause();
		}
		
		if ( m_vunglePub != null )
		{
			m_vunglePub.onPause();
		}
		
		UMGameAgent.onPause(m_activity);
	}
	@Override
	public void onResume() {
		if ( m_adView != null )
		{
		     m_adView.resume();
		}

		if (m_vunglePub != null)
		{
			m_vunglePub.onResume();
		}

		UMGameAgent.onResume(m_activity);
	}
	
	/**
	 * True when either AdConfig or the bridge enables banners; the screen check below works the
	 * same way.
	 */
	@Override
	public boolean isHaveBannerAd() {
		if(m_data.bannerEnabled)
			return true;
		return AppCallbackNative.isHasBannerAd();
	}
	@Override
	public boolean isHaveScreenAd()
	{
		if(m_data.screenEnabled)
			return true;
		return AppCallbackNative.isHasScreenAd();
	}
	@Override
	public boolean isCanPay() {

		return AppCallbackNative.isHasPay();
	}

	@Override
	public boolean isCanUseLeaderboard()
	{
		return AppCallbackNative.isHasLeaderboard();
	}

	@Override
	public boolean isUseForMoreGame() {

		return m_data.moreGameEnabled;
	}

	/**
	 * Either source can turn the feature on; neither can turn off what the other enables.
	 */
	@Override
	public boolean isCanDownLoad() {

		return (m_data.downloadEnabled || AppCallbackNative.isHasDownLoad());
	}

	@Override
	public boolean isCanRate() {

		return (m_data.rateEnabled || AppCallbackNative.isHasRate());
	}
	
	@Override
	public boolean isCanPlayVideoAd() {

		return (m_data.videoEnabled ? true : AppCallbackNative.isHasVideoAd());
	}

	/**
	 * Analytics is always reported as available, matching initSDK which sets it up
	 * unconditionally.
	 */
	@Override
	public boolean isCanAnalytics() {

		return true;
	}

	@Override
	public boolean isCanUseThird() {
		
		return AppCallbackNative.isHasUseThird();
	}

	/**
	 * Third-party login is never offered; the login methods further down are empty.
	 */
	@Override
	public boolean isLoginForThird() {

		return false;
	}
	
	/**
	 * Asks the package manager which activities handle a market search link and returns the first
	 * one whose package name contains "android", or null when none matches, in which case callers
	 * let the system resolve the intent.
	 */
	final ComponentName getGooglePlay() {
		ComponentName playStoreComponentName = null;

		final PackageManager pm = m_activity.getPackageManager();
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=dummy"));
		final List<ResolveInfo> list = pm.queryIntentActivities(intent, 0);
		for (final ResolveInfo info : list) {

			final ActivityInfo activityInfo = info.activityInfo;
			final String packageName = activityInfo.applicationInfo.packageName;
			
			Log.v(TAG,"getGooglePlay packageName:"+packageName);
			
			// Substring match, so the first matching entry in the query order wins and the loop
			// stops there.
			if (packageName.contains("android"))
			{
				
				playStoreComponentName = new ComponentName(packageName, activityInfo.name);
				Log.v(TAG,"getGooglePlay playStoreComponentName:"+playStoreComponentName.toString());
				break;
			}
		}

		return playStoreComponentName;
	}
	
	/**
	 * Places the banner at the top or bottom, horizontally centred, as the bridge directs; a new
	 * object is returned on each call so views never share one.
	 */
	private LayoutParams getLayoutParam()
	{

		LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		if( AppCallbackNative.isBannerAdAtBottom() )
		{
			params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		}
		else
		{
			params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		}
		
		return params;
	}


	//BannerAd
	private FrameLayout m_bannerLayout = null;
	/**
	 * Created only when a non-empty banner ID exists; show and hide do nothing while it is null.
	 */
	AdView m_adView = null;
	/**
	 * Receives show and hide messages: what equal to 1 makes the banner visible, anything else
	 * hides it.
	 */
	private Handler m_adViewHandler = null;
	
	//初始化广告
	public synchronized void initBannerAd() 
	{		
		if( isHaveBannerAd() )
		{
			// The whole block runs only while the container is null, so a repeat call, such as
			// from refreshSDK, returns without changes once the container exists.
			if( m_bannerLayout == null )
			{
				m_bannerLayout = new FrameLayout(m_activity);
				m_bannerLayout.setLayoutParams(getLayoutParam());

				// The container is added to the Activity even when no ad ID is found, so it exists
				// without an AdView inside it.
				m_activity.addContentView(m_bannerLayout, getLayoutParam());
				
	            final String ad_id = getBannerAdID();
				Log.v(TAG,"initBannerAd:ad_id->"+ad_id);		        
				// The ad starts loading while hidden; showBannerAd later only flips visibility, so
				// a loaded ad can appear at once.
				if ( m_adView == null && !ad_id.isEmpty() )
				{
					m_adView = new AdView(m_activity);
					m_adView.setAdUnitId(ad_id);
					m_adView.setAdSize(AdSize.BANNER);
					m_adView.setLayoutParams(getLayoutParam());
					//只是去掉了广告展示，不影响后续广告load,展示管理
					m_adView.setVisibility(View.GONE);
					m_bannerLayout.addView(m_adView);
					AdRequest adRequest = new AdRequest.Builder().build();					
					m_adView.loadAd(adRequest);
				}
				
				// Handler with no Looper argument binds to the looper of the thread running this
				// method, which must therefore be one with a looper, such as the UI thread.
				if( m_adViewHandler == null )
				{
					//在主线程中更新广告view
					m_adViewHandler = new Handler() {
						
						@Override
						public void handleMessage(Message msg) {
								
							if ( isHaveBannerAd() && m_adView != null )
							{
								switch (msg.what) 
								{
								// Visibility is rechecked against isHaveBannerAd on delivery, so a
								// message sent before the flag changes has no effect afterwards.
								case 1:
									m_adView.setVisibility(View.VISIBLE);
								break;
								default:
									m_adView.setVisibility(View.GONE);
								break;
								}
							}
						}

					};
				}
			}
		}
	}
	/**
	 * Hops to the UI thread, which then posts a message to the handler; showBannerAd does the same
	 * with true.
	 */
	@Override
	public void hideBannerAd()
	{
		if ( m_bannerLayout != null && m_adView != null )
		{
			m_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					setBannerAdVisible( false );
				}
			});
		}
	}
	
	@Override
	public void showBannerAd() {

		if ( m_bannerLayout != null && m_adView != null )
		{	
			m_activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					setBannerAdVisible( true );
				}
			});
		}
	}
	
	/**
	 * isShow true sends what 1 and false sends what 0, matching the handler's switch.
	 */
	final void setBannerAdVisible( boolean isShow )
	{
		if ( isHaveBannerAd() && m_adViewHandler != null )
		{
			m_adViewHandler.sendEmptyMessage(isShow?1:0);
		}
	}
	
	/**
	 * Converts the screen width to dp and picks the standard banner height for that width band,
	 * returned in pixels. Example: 1080 px at density 3.0 gives 360 dp, which is in the 320 to 467
	 * band, so 50 × 3.0 = 150 px.
	 */
	@Override
	public int getBannerAdHeight() {
		DisplayMetrics dm =m_activity.getResources().getDisplayMetrics();  
		int widthDp = (int) (dm.widthPixels / dm.density);//屏幕宽度(dp)
		int height;
		// Widths under 320 dp fall through to the final else and also get 50 dp.
		if( widthDp >= 320 && widthDp < 468 )
		{
			height = (int) (50 * dm.density);
		}
		else if( widthDp >= 468 && widthDp < 728 )
		{
			height = (int) (75 * dm.density);
		}
		else if( widthDp >= 728 )
		{
			height = (int) (90 * dm.density);
		}
		else
		{
			height = (int) (50 * dm.density);
		}
		
		Log.v(TAG,"getBannerHeight:"+height);
	    return height;
	}
	
	//插屏广告
	final void initScreenAd() 
	{
		// Builds a single interstitial and starts loading it; later calls skip creation because
		// m_interstitialAd is already set.
		if ( isHaveScreenAd() )
		{
			final String ad_id = getScreenAdID();
			Log.v(TAG,"initScreenAd:adID->"+ad_id);		        
			// An empty ID leaves m_interstitialAd null, and showScreenAd then does nothing.
			if ( m_interstitialAd == null && !ad_id.isEmpty() )
			{
				// Create an ad.
				m_interstitialAd = new InterstitialAd(m_activity);
				m_interstitialAd.setAdUnitId(ad_id);
				// Create ad request.
				AdRequest adRequest = new AdRequest.Builder().build();	
	            // Begin loading your interstitial.
				m_interstitialAd.loadAd(adRequest);
				
				// After each dismissal a new ad is requested so the next show finds one loaded.
				m_interstitialAd.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						//关闭后加载下一个插屏广告
						AdRequest adRequest = new AdRequest.Builder().build();	
						m_interstitialAd.loadAd(adRequest);
					}
				});
					
			}
			
		}
    }

	
	/**
	 * Shows an interstitial only on every Nth request, with N drawn at random from the configured
	 * range.
	 */
	final void showScreenAd()
	{
		if ( isHaveScreenAd() && m_interstitialAd != null )
		{
			// A zero counter means the last ad was just shown, or none has been shown yet, so a
			// new target is drawn.
			if( m_showScreenAdTimes == 0 )
			{	
				int ad_screen_rand_times_min;
				int ad_screen_rand_times_max;
				// The range comes from the same source that supplied the ad ID.
				if( m_data.screenEnabled )
				{
					ad_screen_rand_times_min = m_data.minScreenAdTimes;
		            ad_screen_rand_times_max = m_data.maxScreenAdTimes;
				}
				else
				{
					ad_screen_rand_times_min = AppCallbackNative.getScreenAdShowTimesMin();
					ad_screen_rand_times_max = AppCallbackNative.getScreenAdShowTimesMax();
				}
				
		        
				Random rand = new Random();
		        // Draws a value from min to max inclusive: min 2 and max 4 give nextInt(3) + 2,
		        // one of 2, 3 or 4. max must be at least min, otherwise nextInt gets a bound of
		        // zero or less and throws IllegalArgumentException.
		        m_showScreenAdTimesTotal = rand.nextInt( ad_screen_rand_times_max+1 - ad_screen_rand_times_min )+ ad_screen_rand_times_min;
		        Log.v(TAG,"ShowScreenAdRandTimesMin->"+ ad_screen_rand_times_min );
		        Log.v(TAG,"ShowScreenAdRandTimesMax->"+ ad_screen_rand_times_max );
		        Log.v(TAG,"m_showScreenAdTimesTotal->"+ m_showScreenAdTimesTotal);
			}
				
			// The counter rises even when no ad is loaded, so the target can be passed while
			// loading; the next call that finds an ad loaded then shows it straight away.
			m_showScreenAdTimes++;	
			if ( m_interstitialAd.isLoaded() )
			{
				// Resetting the counter here makes the next call draw a fresh total.
				if( m_showScreenAdTimes >= m_showScreenAdTimesTotal )
				{
					m_showScreenAdTimes = 0;
	                m_interstitialAd.show();
				}
			}
			else
			{
				// When nothing is loaded a new load is requested and nothing is shown on this
				// call.
				Log.v(TAG,"m_interstitialAd.isLoaded()");
				AdRequest adRequest = new AdRequest.Builder().build();
				m_interstitialAd.loadAd(adRequest);
			}
		}
	}
	
	/**
	 * Decides at random whether the ad belongs at the start or the end of the game's break.
	 * nextInt(100) below 40, about 40 percent, shows now; otherwise the flag defers it to
	 * showScreenAdEnd.
	 */
	@Override
	public void showScreenAdStart()
	{
		Random rand = new Random();
		m_interstitialAd_show_end = (rand.nextInt(100) >= 40);
		if(!m_interstitialAd_show_end)
		{
			m_activity.runOnUiThread(new Runnable() {
			    public void run() {
			    	showScreenAd();
			    }
			});
		}
	}
	
	/**
	 * Shows only when the matching start call deferred the ad, and clears the flag so a second end
	 * call does nothing.
	 */
	@Override
	public void showScreenAdEnd()
	{
		if(m_interstitialAd_show_end)
		{
			m_interstitialAd_show_end = false;
			m_activity.runOnUiThread(new Runnable() {
			    public void run() {
			    	showScreenAd();
			    }
			});
		}
	}
	
	//视频广告
	final void initVideoAd()
	{
		// Uses the shared VunglePub instance and registers a listener once; the empty ID case
		// leaves m_vunglePub null.
		if ( isCanPlayVideoAd() )
		{
			final String ad_id = this.getVideoAdID();
			Log.v(TAG,"initVideoAd->"+ad_id);		        
			if ( m_vunglePub == null && !ad_id.isEmpty() )
			{
				m_vunglePub = VunglePub.getInstance();
				m_vunglePub.init(m_activity, ad_id);
				m_vunglePub.setEventListeners(new EventListener(){

					@Override
					public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
						// Only a fully watched view reports success to the game; skipped or failed
						// views report nothing.
						if ( wasSuccessfulView )
						{
							playVideoAdResultSuccess();
						}
					}

					@Override
					public void onAdStart() {
						
					}

					@Override
					public void onAdUnavailable(String reason) {
						
					}

					@Override
					public void onAdPlayableChanged(boolean isAdPlayable) {
						
					}

					@Override
					public void onVideoView(boolean isCompletedView, int watchedMillis,
                             int videoDurationMillis) {
						
					}
					
				});
				
			}
		}
		
	}
	

	/**
	 * False until the SDK is initialised and reports a playable ad.
	 */
	@Override
	public boolean isVideoAdReady()
	{
		if ( isCanPlayVideoAd() && m_vunglePub != null )
		{
			return( m_vunglePub.isAdPlayable() );
		}
		return(false);
	}
	
	@Override
	public void playVideoAd()
	{
		m_activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	// Readiness is checked again on the UI thread just before playing, since it can
		    	// change between posting and running.
		    	if ( isCanPlayVideoAd() && m_vunglePub != null && isVideoAdReady() )
		    	{
		    		Log.v(TAG,"playVideoAd run playAd");
		    		m_vunglePub.playAd();
		    	}
			   }
			});
	}

	@Override
	public void playVideoAdResultSuccess() {
		
		AppCallbackNative.playVideoAdResultSuccess();
	}
	
    /**
     * Creates the billing helper only when payment is enabled and the bridge supplies a non-empty
     * key, then passes the key to it.
     */
    private synchronized void initPay() {
    	
    	if ( isCanPay() )
    	{
    		final String pay_key = this.getPayKey();
        	Log.v(TAG,"initPay:pay_key->"+pay_key);		        
        	
        	if( m_IAPGooglePlay == null && !pay_key.isEmpty() )
        	{
        		m_IAPGooglePlay = new GooglePlayIapHelper( m_activity, this );
            	m_IAPGooglePlay.sendDeveloperInfo( pay_key );
        	}
    	}
    }
	
	/**
	 * Does nothing if initPay did not create the helper; results come back through
	 * payResultSuccess or payResultError.
	 */
	@Override
	public void pay(String payid) {
		
		if ( isCanPay() && m_IAPGooglePlay != null )
    	{
			Log.v(TAG,"pay:payid->"+payid);		        
            
			m_IAPGooglePlay.launchPurchaseFlow(payid);	
    	}
		
	}
	@Override
	public void payResultSuccess( String payid )
	{
		Log.v(TAG,"payResultSuccess:payid->"+payid);
		AppCallbackNative.payResultSuccess( payid );
	}
	@Override
	public void payResultError( String errorResult )
	{
		Log.v(TAG,"payResultError:error_result->"+errorResult);
		AppCallbackNative.payResultError( errorResult );
	}

//######to down#####
	
	@Override
	public void gotoDownLoad(String pkgName) {

    	// Opens the store page for the given package, but only when download is enabled.
    	if ( isCanDownLoad() )
    	{
    		viewApkInMarket(pkgName);
    	}
	}
    /**
     * Builds a market details link for the package and, when getGooglePlay finds a matching store
     * activity, targets it directly; otherwise the system picks the handler.
     */
    final void viewApkInMarket( final String packageName )
    {
    	m_activity.runOnUiThread(new Runnable() {
			   public void run() {
					String uriString = "market://details?id=" + packageName;
					final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));

					ComponentName playStoreComponentName = getGooglePlay();

			        if( playStoreComponentName != null ) {
				        intent.setComponent(playStoreComponentName);
			        }

			        m_activity.startActivity(intent);
			   }
			});

    }
	
//######end to down#####
	
//######to Rate#####
	@Override
	public void gotoRate() {
		// Rating opens this app's own store page through the same path as downloads.
		if( isCanRate() )
		{	
			String packageName = m_activity.getPackageName();
			viewApkInMarket(packageName);
		}
	 }

//######end to Rate#####

//######to UMengAnalytics #####
    public void initAnalytics() 
    {
		//友盟游戏统计初始化
        UMGameAgent.setDebugMode(true);
        // Debug mode is turned on before init; analytics starts on every launch because
        // isCanAnalytics always returns true.
        UMGameAgent.init(m_activity);
	}
    
    /**
     * The level and economy events below are each forwarded to the analytics agent on the UI
     * thread, whatever thread the game calls from.
     */
    @Override
	public void startLevelForAnalytics(final String level)
    {
    	m_activity.runOnUiThread(new Runnable() {
		   public void run() {
			   UMGameAgent.startLevel(level);
		   }
		});
    }
    @Override
	public void finishLevelForAnalytics( final String level )
    {
    	m_activity.runOnUiThread(new Runnable() {
		   public void run() {
			   UMGameAgent.finishLevel(level);
		   }
		});
    }
    @Override
	public void failLevelForAnalytics( final String level )
    {
    	m_activity.runOnUiThread(new Runnable() {
		   public void run() {
			   UMGameAgent.failLevel(level);
		   }
		});
    }

    @Override
	public void payForAnalytics( final int money, final int coin, final int source )
    {
    	m_activity.runOnUiThread(new Runnable() {
		   public void run() {
			   UMGameAgent.pay( money, coin, source );
		   }
		});
    }

    @Override
	public void bonusForAnalytics( final int coin, final int source )
    {
    	m_activity.runOnUiThread(new Runnable() {
		   public void run() {
			   UMGameAgent.bonus(coin, source);
		   }
		});
    }

    @Override
	public void buyForAnalytics( final String item, final int amount, final int price )
    {
    	m_activity.runOnUiThread(new Runnable() {
		   public void run() {
			   UMGameAgent.buy(item, amount, price);
		   }
		});
    }	

    @Override
	public void useForAnalytics( final String item, final int amount, final int price )
    {
    	m_activity.runOnUiThread(new Runnable() {
		   public void run() {
			   UMGameAgent.use(item, amount, price);
		   }
		});
    }	
	
//######end to UMengAnalytics #####


//######to Leaderboard #####
	//GooglePlay游戏服务
	private void initLeaderboard() 
    {
    	// Creates the game helper and starts connecting at once; when leaderboards are disabled it
    	// stays null and every leaderboard call does nothing.
    	if( isCanUseLeaderboard() ) 
    	{
    		m_gameHelper= new GooglePlayGameHelper(m_activity);
    		m_gameHelper.connect();
    	}
	}
    
    /**
     * Submits on the UI thread when signed in. When not signed in it starts sign-in instead, and
     * this score is not resent afterwards.
     */
    @Override
	public void commitToLeaderboard(final String key, final String score )
    {
    	m_activity.runOnUiThread( new Runnable() {
    		@Override    
    		public void run() {
    			if( isCanUseLeaderboard() && m_gameHelper != null ){
    				//登陆过直接提交
    				if (m_gameHelper.isSignedIn()) {
    					// The score arrives as text; Long.valueOf throws NumberFormatException for
    					// anything that is not a whole number, such as "12.5" or an empty string.
    					Games.Leaderboards.submitScore(m_gameHelper.getApiClient(),key, Long.valueOf(score));
    				} else {
    					//没有登陆，登陆好再说
    					m_gameHelper.signIn();
    				}
    			}
    		}
		});
    }

	@Override
	public void showLeaderboadrd( final String key ) {

		m_activity.runOnUiThread( new Runnable() {
	    		@Override    
	    		public void run() {
	    			if( isCanUseLeaderboard() && m_gameHelper != null ) {
	    				if (m_gameHelper.isSignedIn()) {
	    					// The key "all", in any letter case, opens the list of every
	    					// leaderboard; any other key is used as one leaderboard ID.
	    					if( key.toLowerCase().equals("all") )	//是否显示所有排行榜
	    					{
	    						Intent intent = Games.Leaderboards.getAllLeaderboardsIntent(m_gameHelper.getApiClient());
	    						m_activity.startActivityForResult(intent,REQUEST_LEADERBOARDS);
	    					}
	    					else
	    					{
	    						Intent intent = Games.Leaderboards.getLeaderboardIntent(m_gameHelper.getApiClient(), key);
	    						m_activity.startActivityForResult(intent,REQUEST_LEADERBOARD);
	    					}
	    				} else {
	    					//没有登陆，登陆好再说
	    					m_gameHelper.signIn();
	    				}
	    		 	}
			   }
	    });
		
	}
	
	/**
	 * Starts sign-in without checking whether the player is already signed in.
	 */
	@Override
	public void loginToLeaderboadrd(){
		
    	 m_activity.runOnUiThread( new Runnable() {
    		@Override    
    		public void run() {
    			if (isCanUseLeaderboard() && m_gameHelper != null) {
    					m_gameHelper.signIn();
    			}
			}
		});
		
	}
//######end to Leaderboard #####

////////////////////////////////////////////////////////
	//分享功能
    private void initShare()
    {
    	// The Facebook SDK is initialised and app activation logged before the callback manager
    	// and share helper are created.
    	if ( isCanUseThird() )
    	{
    		FacebookSdk.sdkInitialize(m_activity.getApplicationContext());
    		AppEventsLogger.activateApp(m_activity.getApplication());

    		m_callbackManager = CallbackManager.Factory.create();
    		// facebookCallback is an instance field initialiser, so it is already set by
    		// construction, before initSDK reaches this line.
    		m_faceBookShareUtils = new FacebookShareUtils(m_activity, m_callbackManager, facebookCallback);
    	}
    }
    
	/**
	 * Shares fixed text; the outcome arrives through facebookCallback, which only reports success.
	 */
	@Override
	public void shareForThird() {
		m_activity.runOnUiThread( new Runnable() {
    		@Override    
    		public void run() {
    			if (isCanUseThird() && m_faceBookShareUtils != null ) {
					//分享文字
					m_faceBookShareUtils.shareText("This is my favourite game.");
    			}
			}
		});
	}
	

	/**
	 * Third-party login is unsupported, so these login and logout hooks are empty.
	 */
	@Override
	public void loginForThird() {
		
	}
	@Override
	public void loginResultForThirdSuccess() {
		
	}
	@Override
	public void loginToGuestForThird() {
		
	}
	@Override
	public void logoutForThird() {
		
	}
	@Override
	public void logoutResultForThirdSuccess() {
		
	}
	@Override
	public void shareResultForThirdSuccess() {
		AppCallbackNative.shareResultForThirdSuccess();
	}
	
	   /**
	    * Only onSuccess reports to the game; a cancelled or failed share produces no callback.
	    */
	   private FacebookCallback<Sharer.Result> facebookCallback = new FacebookCallback<Sharer.Result>() {
		   
		   	@Override
	        public void onSuccess(Sharer.Result result) {

	            //分享成功回复信息
		   		shareResultForThirdSuccess();
	        }

	        @Override
	        public void onCancel() {
	            
	        }

	        @Override
	        public void onError(FacebookException fe) {
	           
	        }
	    };

	
	
	/**
     * 更多游戏
     */
	final void initMoreGame()
	{
		// Adds a full-screen transparent container for the promotion overlays once; the overlays
		// are inflated into it and cleared with removeAllViews.
		if( isUseForMoreGame() )
		{
			if( m_moregameLayout == null )
			{
				LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
				m_moregameLayout = new FrameLayout(m_activity);
				m_moregameLayout.setLayoutParams(params);
				m_activity.addContentView(m_moregameLayout, params);
			}
		}
	}
	
	/**
	 * Inflates the show-game layout into the overlay with a random promotion, when the overlay
	 * exists and at least one promotion is configured.
	 */
	@Override
	public void showGame()
	{
		m_activity.runOnUiThread( new Runnable() {
			   public void run() {
					if( m_moregameLayout != null && m_data.promotionCount > 0 )
					{
						PromotionConfig config = m_data.getRandomPromotion();
						if( config != null )
						{
							LayoutInflater mInflater = LayoutInflater.from(m_activity);
							// Inflating into a layout that still holds children adds another copy
							// on top; callers rely on removeAllViews to clear earlier overlays.
							mInflater.inflate(R.layout.showgame, m_moregameLayout);  
							initCloseImage(m_moregameLayout, R.id.show_btn_close);
							initShowGameImage(m_moregameLayout, R.id.show_game_pic, config);
						}
					}
				}
			});
	}
	
	final void initCloseImage( View parent, int id )
	{
		ImageView image = (ImageView) parent.findViewById( id );
		image.setOnClickListener(onCloseButtonClickListener);
	}
	
	/**
	 * The promotion's download value is stored as the view tag so the shared click listener can
	 * read it without knowing which promotion was shown.
	 */
	final void initShowGameImage( View parent, int id, final PromotionConfig config )
	{
		ImageView image = (ImageView) parent.findViewById( id );
		image.setImageBitmap(config.image);
		image.setTag(config.downloadUrl);
		image.setOnClickListener(onPicClickListener);
	}
    /**
     * Sends the tag value to viewApkInMarket, where it is appended after "id=" in the store link,
     * then closes the overlay.
     */
    private OnClickListener onPicClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	String  downloadUrl = (String)v.getTag();
        	Log.v(TAG,"onPicClickListener:downloadUrl->"+downloadUrl);
        	viewApkInMarket(downloadUrl);
        	if( m_moregameLayout != null )
        		m_moregameLayout.removeAllViews();
        }
    };
	
	/**
	 * Shows an entry promotion at startup and removes it after 3000 ms, unless the close button
	 * removed it sooner.
	 */
	@Override
	public void enterGame()
	{
		m_activity.runOnUiThread( new Runnable() {
			   public void run() {
					if( m_moregameLayout != null && m_data.promotionCount > 0 )
					{
						PromotionConfig config = m_data.getRandomPromotion();
						if( config != null )
						{
							LayoutInflater mInflater = LayoutInflater.from(m_activity);
							mInflater.inflate(R.layout.entergame, m_moregameLayout);  
							initCloseImage(m_moregameLayout,R.id.show_btn_close);
							initShowGameImage(m_moregameLayout,R.id.enter_game_pic, config);
							// Created inside the UI thread runnable, so the delayed removal also
							// runs on the UI thread.
							Handler handler = new Handler();
			                handler.postDelayed(new Runnable() {
			 
			                    @Override
			                    public void run() {
			                    	if( m_moregameLayout != null )
			                    		m_moregameLayout.removeAllViews();
			                    }
			                }, 3000);
						}
					}
				}
			});
		
		
	}
	
    /**
     * Closing simply empties the overlay, which isShowingMoreGame then reports as hidden.
     */
    private OnClickListener onCloseButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	if( m_moregameLayout != null )
        		m_moregameLayout.removeAllViews();
        }
    };
//////////////////////////////////////////////////	
	
	@Override
	public void exitGame()
	{
		// With a promotion overlay open, the exit request only closes it. Otherwise it shows an
		// exit prompt with a promotion, or confirms exit to the game at once when no overlay or
		// promotion is available.
		Log.v(TAG,"exitGame");
		if( isShowingMoreGame() )
		{
			Log.v(TAG,"exitGame:isShowingMoreGame true");
			m_activity.runOnUiThread( new Runnable() {
				   public void run() {
					   m_moregameLayout.removeAllViews();
				   }
				});
		}
		else
		{	
			// The promotion is picked here, outside the UI thread, and captured as final for the
			// runnable.
			if( m_moregameLayout != null && m_data.promotionCount > 0 )
			{
				Log.v(TAG,"exitGame:ShowMoreGame");
				final PromotionConfig config = m_data.getRandomPromotion();
				if( config != null )
				{	
					m_activity.runOnUiThread( new Runnable() {
						   public void run() {
								LayoutInflater mInflater = LayoutInflater.from(m_activity);
								mInflater.inflate(R.layout.exitgame, m_moregameLayout);  
								initExitGameImage(m_moregameLayout,R.id.exit_game_yes);
								initCloseImage(m_moregameLayout,R.id.exit_game_cancel);
								initShowGameImage(m_moregameLayout,R.id.show_game_pic, config);
						      }
						});
	
				}
				else
				{
					Log.v(TAG,"exitGame:moreGameExitGameSuccess");
					// A null promotion also confirms the exit, so the game is never left waiting
					// for the prompt.
					AppCallbackNative.moreGameExitGameSuccess();
				}
			}
			else
			{
				Log.v(TAG,"exitGame:moreGameExitGameSuccess");
				AppCallbackNative.moreGameExitGameSuccess();
			}
		}
	}	
	
    /**
     * The yes button confirms exit to the game, while the cancel button reuses the close listener
     * and only dismisses the prompt.
     */
    final void initExitGameImage( View parent, int id ) {
        final ImageView image = (ImageView) parent.findViewById( id );
        image.setOnClickListener(onExitButtonClickListener);
    }
    
    
    /**
     * Reports exit without clearing the overlay; what happens next is up to the game.
     */
    private OnClickListener onExitButtonClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        	AppCallbackNative.moreGameExitGameSuccess();
        }
    };

    /**
     * Counts the overlay as showing whenever it has any child, so the entry, show-game and exit
     * layouts all count.
     */
    @Override
	public boolean isShowingMoreGame()
	{
		return(isUseForMoreGame()&&m_moregameLayout!=null&&m_moregameLayout.getChildCount()>0);
	}
    
    /**
     * Back closes an open overlay and otherwise does nothing here.
     */
    @Override
	public void onBackPressed()
    {
    	if( isShowingMoreGame() )
    	{
    		Log.v(TAG,"onBackPressed:isShowingMoreGame");
    		m_moregameLayout.removeAllViews();
    	}
    }
	
    /**
     * Reruns the ad and more-game setup on the UI thread; each step skips objects that already
     * exist, so only missing pieces are created.
     */
    @Override
	public void refreshSDK()
    {
    	m_activity.runOnUiThread( new Runnable() {
			   public void run() {
				   	initBannerAd();
				   	initScreenAd();
				   	initVideoAd();
				   	initMoreGame();
				   }
			});
    	
    }




    /**
     * Forwards each result to the billing and game helpers, which are expected to ignore request
     * codes they did not start.
     */
    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		//IAP
		if ( m_IAPGooglePlay != null )
		{
        	m_IAPGooglePlay.onActivityResult( requestCode, resultCode, data );
		}
		
		if( m_gameHelper != null )
    	{
    		m_gameHelper.onActivityResult(requestCode, resultCode, data);
    	}
		
		// Only the share request code reaches the Facebook callback manager. The IAP and game helpers
		// get every result.
		if( m_faceBookShareUtils != null && m_callbackManager != null && FacebookShareUtils.REQUEST_CODE_SHARE == requestCode )
		{
            m_callbackManager.onActivityResult(requestCode,resultCode , data);
		}
	}
    
    /**
     * Only the game helper needs the start event; onStop has nothing to forward.
     */
    @Override
	public void onStart()
	{
    	if( m_gameHelper != null )
    	{
    		m_gameHelper.onStart();
    	}
	}
    
    @Override
	public void onStop()
	{
		
	}

    /**
     * Custom events go to the analytics agent on the UI thread, using the event ID unchanged.
     */
    @Override
	public void onEvent(final String eventId)
    {
    	m_activity.runOnUiThread(new Runnable() {
		   public void run() {
			   MobclickAgent.onEvent(m_activity, eventId);
		   }
		});
    }
    
    /**
     * Returns an empty string when called before initSDK has created AdConfig; otherwise the value
     * comes from AdConfig.
     */
    @Override
	public String getCustomPara(final String keyid)
    {
    	if( m_data != null )
		{
    		return( m_data.getCustomParam( keyid) );
		}
    	
    	return("");
	}
//////////////////////////////////////////////////////////	
	
}
