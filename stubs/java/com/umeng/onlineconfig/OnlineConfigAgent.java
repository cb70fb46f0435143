package com.umeng.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.json.JSONObject;

/**
 * Stand-in for the online-config service: updateOnlineConfig starts a fetch that, like the
 * service's, answers later (a second later, on the main looper): it reads key=value lines from the
 * local file named by the system property "onlineconfig.file" (the "server"), keeps them in
 * SharedPreferences and tells the listener set by then when they changed. getConfigParams returns
 * the kept value, or "" when there is none.
 */
public class OnlineConfigAgent {
	public static final String FILE_PROPERTY = "onlineconfig.file";
	private static final String PREFS = "onlineconfig";
	/** How long a fetch from the "server" takes. */
	private static final long FETCH_MILLIS = 1000;
	private static final OnlineConfigAgent instance = new OnlineConfigAgent();

	private UmengOnlineConfigureListener listener;

	public static OnlineConfigAgent getInstance() {
		return instance;
	}

	public void setOnlineConfigListener(UmengOnlineConfigureListener listener) {
		this.listener = listener;
	}

	/** Only starts the fetch: its answer comes on the main looper a second later. */
	public void updateOnlineConfig(Context context) {
		new Handler(Looper.getMainLooper()).postDelayed(() -> fetch(context), FETCH_MILLIS);
	}

	private void fetch(Context context) {
		String path = System.getProperty(FILE_PROPERTY);
		if (path == null) {
			return;
		}
		Properties fetched = new Properties();
		try (InputStreamReader in = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			fetched.load(in);
		} catch (IOException e) {
			Log.v("OnlineConfigAgent", "update failed: " + e.getMessage());
			return;
		}
		Map<String, String> values = new HashMap<String, String>();
		for (String key : fetched.stringPropertyNames()) {
			values.put(key, fetched.getProperty(key));
		}
		SharedPreferences prefs = prefs(context);
		if (values.equals(prefs.getAll())) {
			return;
		}
		SharedPreferences.Editor editor = prefs.edit().clear();
		for (Map.Entry<String, String> entry : values.entrySet()) {
			editor.putString(entry.getKey(), entry.getValue());
		}
		editor.commit();
		if (listener != null) {
			listener.onDataReceived(new JSONObject(values));
		}
	}

	public String getConfigParams(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	private static SharedPreferences prefs(Context context) {
		return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
