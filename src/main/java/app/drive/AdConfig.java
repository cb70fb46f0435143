/*
 * Holds the ad and promotion settings read from the Umeng online-config service and exposes them
 * as public fields with built-in defaults. The constructor asks the agent to refresh its values
 * and registers a listener. It then runs initConfig once, which reads whatever values the agent
 * holds at that moment. initConfig overwrites a field only when its key has a non-empty value, so
 * missing keys keep the defaults. Promotion images come from a local cache or are downloaded, with
 * configHandler passed along for the download. getRandomPromotion then makes a weighted pick among
 * the promotions whose image is loaded.
 */
package app.drive;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.umeng.onlineconfig.OnlineConfigAgent;
import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.cocos2dx.cpp.CohesionPlugin;
import org.json.JSONException;
import org.json.JSONObject;

public class AdConfig {
	public boolean bannerEnabled = false;
	public String bannerAdId = "";
	public boolean screenEnabled = false;
	public String screenAdId = "";
	public boolean videoEnabled = false;
	public String videoAdId = "";
	/**
	 * Unlike the other flags this defaults to true, so rating stays allowed unless IsCanRate is
	 * set to something other than "true".
	 */
	public boolean rateEnabled = true;
	public boolean downloadEnabled = false;
	public boolean moreGameEnabled = false;
	/**
	 * Set from PromotionNumber; after initConfig, promotions holds this many entries, including
	 * those whose image is still null.
	 */
	public int promotionCount = 0;
	public List<PromotionConfig> promotions = new ArrayList<PromotionConfig>();
	public int customParaCount = 0;
	public HashMap<String, String> customParams = new HashMap<String, String>();
	/**
	 * Both default to 3 and are set from the "min" and "max" members of ShowScreenAdRandTimes; if
	 * "max" is missing, "min" has already been updated when the exception is caught.
	 */
	public int minScreenAdTimes = 3;
	public int maxScreenAdTimes = 3;

	Activity activity;
	CohesionPlugin cohesionPlugin;

	/**
	 * The listener and the handler are both built with a reference to this instance.
	 */
	private UmengOnlineConfigureListener configListener = new ConfigChangeListener(this);
	private Handler configHandler = new ConfigMessageHandler(this);

	public AdConfig(Activity activity, CohesionPlugin cohesionPlugin) {
		this.activity = activity;
		this.cohesionPlugin = cohesionPlugin;

		// The refresh is only requested here; initConfig below reads the agent's current values.
		OnlineConfigAgent.getInstance().updateOnlineConfig(this.activity);
		OnlineConfigAgent.getInstance().setOnlineConfigListener(configListener);

        initConfig();
	}

	/**
	 * Sums the ratio of promotions with a loaded image, draws seed in [0, total) and subtracts
	 * ratios in list order until seed goes negative. Example: ratios 1 and 3 give total 4; seed 0
	 * picks the first, and seeds 1 to 3 pick the second, so the odds are 1 in 4 and 3 in 4.
	 * Returns null when no image is loaded or the total is not positive.
	 */
	public PromotionConfig getRandomPromotion(){
		int totalRatio = 0;

		for(PromotionConfig promotion : promotions){
			Log.v("DataConfigFormNet", "getRandomPromotion:ImageData->" + promotion.image);
			if(promotion.image != null){
				totalRatio += promotion.ratio;
			}
		}

		// The guard is needed because nextInt requires a positive bound.
		if(totalRatio > 0){
			Random rand = new Random();
			int seed = rand.nextInt(totalRatio);

			for(PromotionConfig promotion : promotions){
				if(promotion.image != null){
					seed -= promotion.ratio;
					if(seed < 0){
						return promotion;
					}
				}
			}
		}

		return null;
	}

	/**
	 * An unknown name gives "", so callers cannot tell a missing parameter from an empty one.
	 */
	public String getCustomParam(String name){
		if(this.customParams.containsKey(name)){
			return this.customParams.get(name);
		}else{
			return "";
		}
	}

    /**
     * Synchronized so two runs on the same instance cannot interleave their clears and refills of
     * customParams and promotions.
     */
    public synchronized void initConfig(){
		Log.v("DataConfigFormNet", "initConfig");

		OnlineConfigAgent onlineConfigAgent = OnlineConfigAgent.getInstance();
		String configVerno = onlineConfigAgent.getConfigParams(this.activity, "ConfigVerno");

		// Every setting is gated on ConfigVerno; until it is non-empty, all fields keep their
		// defaults. A non-numeric ConfigVerno makes Integer.valueOf in the log line throw
		// NumberFormatException, ending initConfig.
		if(!configVerno.isEmpty()){
			Log.v("DataConfigFormNet", "initConfig:configVerno->" + Integer.valueOf(onlineConfigAgent.getConfigParams(this.activity, "ConfigVerno")));

			String IsHaveBannerAd = onlineConfigAgent.getConfigParams(this.activity, "IsHaveBannerAd");
			if(!IsHaveBannerAd.isEmpty()){
				// Boolean.valueOf yields true only for "true", ignoring case; any other text
				// disables the banner.
				this.bannerEnabled = Boolean.valueOf(onlineConfigAgent.getConfigParams(this.activity, "IsHaveBannerAd"));
				Log.v("DataConfigFormNet", "initConfig:IsHaveBannerAd->" + this.bannerEnabled);
				// The ID is read only when enabled, so disabling leaves the previously read ID in
				// bannerAdId.
				if(this.bannerEnabled){
					this.bannerAdId = onlineConfigAgent.getConfigParams(this.activity, "BannerAdID");
					Log.v("DataConfigFormNet", "initConfig:BannerAdID->" + this.bannerAdId);
				}
			}

			String IsHaveScreenAd = onlineConfigAgent.getConfigParams(this.activity, "IsHaveScreenAd");
			if(!IsHaveScreenAd.isEmpty()){
				this.screenEnabled = Boolean.valueOf(onlineConfigAgent.getConfigParams(this.activity, "IsHaveScreenAd"));
				Log.v("DataConfigFormNet", "initConfig:IsHaveScreenAd->" + this.screenEnabled);
				if(this.screenEnabled){
					this.screenAdId = onlineConfigAgent.getConfigParams(this.activity, "ScreenAdID");
					Log.v("DataConfigFormNet", "initConfig:ScreenAdID->" + this.screenAdId);

					String ShowScreenAdRandTimes = onlineConfigAgent.getConfigParams(this.activity, "ShowScreenAdRandTimes");
					if(!ShowScreenAdRandTimes.isEmpty()){
						try {
							// Expects an object such as {"min":2,"max":5}; on a parse error the
							// error is logged and the defaults stay.
							JSONObject json = new JSONObject(ShowScreenAdRandTimes);
							this.minScreenAdTimes = json.getInt("min");
							this.maxScreenAdTimes = json.getInt("max");

							Log.v("DataConfigFormNet", "initConfig:ShowScreenAdRandTimesMin->" + minScreenAdTimes);
							Log.v("DataConfigFormNet", "initConfig:ShowScreenAdRandTimesMax->" + maxScreenAdTimes);
						} catch(JSONException e){
							Log.v("DataConfigFormNet", "ShowScreenAdRandTimes:error->" + e.getMessage());
						}
					}
				}
			}

			String IsCanPlayVideoAd = onlineConfigAgent.getConfigParams(this.activity, "IsCanPlayVideoAd");
			if(!IsCanPlayVideoAd.isEmpty()){
				this.videoEnabled = Boolean.valueOf(onlineConfigAgent.getConfigParams(this.activity, "IsCanPlayVideoAd"));
				if(this.videoEnabled){
					this.videoAdId = onlineConfigAgent.getConfigParams(this.activity, "VideoAdID");
					Log.v("DataConfigFormNet", "initConfig:VideoAdID->" + this.videoAdId);
				}
			}

			String IsCanRate = onlineConfigAgent.getConfigParams(this.activity, "IsCanRate");
			if(!IsCanRate.isEmpty()){
				this.rateEnabled = Boolean.valueOf(onlineConfigAgent.getConfigParams(this.activity, "IsCanRate"));
				Log.v("DataConfigFormNet", "initConfig:IsCanRate->" + this.rateEnabled);
			}

			String IsCanDownLoad = onlineConfigAgent.getConfigParams(this.activity, "IsCanDownLoad");
			if(!IsCanDownLoad.isEmpty()){
				this.downloadEnabled = Boolean.valueOf(onlineConfigAgent.getConfigParams(this.activity, "IsCanDownLoad"));
				Log.v("DataConfigFormNet", "initConfig:IsCanDownLoad->" + this.downloadEnabled);
			}

			String CustomParaNum= onlineConfigAgent.getConfigParams(this.activity, "CustomParaNum");
			if(!CustomParaNum.isEmpty()){
				// Integer.valueOf throws NumberFormatException on a non-numeric count, and nothing
				// here catches it.
				this.customParaCount = Integer.valueOf(onlineConfigAgent.getConfigParams(this.activity, "CustomParaNum"));
				Log.v("DataConfigFormNet", "initConfig:CustomParaNum->" + this.customParaCount);

				// Clearing before the refill removes parameters that are no longer configured,
				// even when the new count is 0.
				this.customParams.clear();

				// For example, i = 0 reads CustomPara01 and i = 9 reads CustomPara10.
				for(int i = 0; i < this.customParaCount; ++i) {
					String custom_para_str;

					// keys are numbered from 01, two digits below 10
					if(i + 1 < 10){
						custom_para_str = onlineConfigAgent.getConfigParams(this.activity, "CustomPara0" + (i + 1));
					}else{
						custom_para_str = onlineConfigAgent.getConfigParams(this.activity, "CustomPara" + (i + 1));
					}

					Log.v("DataConfigFormNet", "initConfig:custom_para_str->" + custom_para_str);

					try {
						// A malformed entry is logged and skipped; the remaining entries are still
						// read.
						JSONObject json = new JSONObject(custom_para_str);

						Iterator itr = json.keys();
						while(itr.hasNext()){
							String key = (String)itr.next();
							String value = json.getString(key);

							Log.v("DataConfigFormNet", "initConfig:key->" + key + " value->" + value);

							// The first entry wins: if CustomPara01 and CustomPara02 both define a
							// key, the value from 01 is kept.
							if(!customParams.containsKey(key)){
								customParams.put(key, value);
							}
						}
					}catch(JSONException e){
						Log.v("DataConfigFormNet", "CustomPara:error->" + e.getMessage());
					}
				}
			}

			String IsUseForMoreGame= onlineConfigAgent.getConfigParams(this.activity, "IsUseForMoreGame");
			if(!IsUseForMoreGame.isEmpty()){
				this.moreGameEnabled = Boolean.valueOf(onlineConfigAgent.getConfigParams(this.activity, "IsUseForMoreGame"));
				Log.v("DataConfigFormNet", "initConfig:IsUseForMoreGame->" + this.moreGameEnabled);

				// Promotions are reloaded only when this flag is on and PromotionNumber is
				// non-empty; otherwise the list keeps its previous contents.
				if(this.moreGameEnabled){
					String PromotionNumber = onlineConfigAgent.getConfigParams(this.activity, "PromotionNumber");
					if(!PromotionNumber.isEmpty()){
						this.promotionCount = Integer.valueOf(onlineConfigAgent.getConfigParams(this.activity, "PromotionNumber"));
						Log.v("DataConfigFormNet", "initConfig:PromotionNumber->" + this.promotionCount);

						promotions.clear();

						for(int i = 0; i < this.promotionCount; ++i) {
							String promotion_str;

							if(i + 1 < 10){
								promotion_str = onlineConfigAgent.getConfigParams(this.activity, "Promotion0" + (i + 1));
							}else{
								promotion_str = onlineConfigAgent.getConfigParams(this.activity, "Promotion" + (i + 1));
							}

							Log.v("DataConfigFormNet", "initConfig:promotion_str->" + promotion_str);

							PromotionConfig promotion = new PromotionConfig(promotion_str);

							ImageDownloader imageDown = new ImageDownloader(this.activity, promotion.imageUrl);

							// use a cached image if present, otherwise fetch it and report to the handler
							if(imageDown.fileExists()){
								promotion.image = imageDown.loadBitmap();
							}else{
								imageDown.startDownload(this.configHandler);
							}

							// Added even when the image is still downloading; getRandomPromotion
							// skips it while image is null.
							promotions.add(promotion);
						}
					}
				}
			}
		}
	}
}
