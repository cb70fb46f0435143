package com.umeng.onlineconfig;

import org.json.JSONObject;

/** Stand-in for the online-config service's listener: told when the kept values changed. */
public interface UmengOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
