package app.drive;

import android.util.Log;

import com.umeng.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

/**
 * Told by the online-config service that new values arrived: AdConfig re-reads them, then the
 * plug-in sets up what became enabled.
 */
class ConfigChangeListener implements UmengOnlineConfigureListener {
	private AdConfig adConfig;

	ConfigChangeListener(AdConfig adConfig) {
		this.adConfig = adConfig;
	}

	@Override
	public void onDataReceived(JSONObject data) {
		Log.v("DataConfigFormNet", "onDataReceived");
		adConfig.initConfig();
		adConfig.cohesionPlugin.refreshSDK();
	}
}
