package com.vungle.publisher;

import android.content.Context;

/**
 * Stand-in for the video-ad service: an ad is playable once init ran; playAd plays a whole
 * (zero-length) view at once and tells the listeners its end.
 */
public class VunglePub {
	private static final VunglePub instance = new VunglePub();

	private EventListener[] listeners = new EventListener[0];
	private String appId;

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId) {
		this.appId = appId;
	}

	public void setEventListeners(EventListener... listeners) {
		this.listeners = listeners;
	}

	public void clearEventListeners() {
		listeners = new EventListener[0];
	}

	public boolean isAdPlayable() {
		return appId != null;
	}

	public void playAd() {
		for (EventListener listener : listeners) {
			listener.onAdEnd(true, false);
		}
	}

	public void onPause() {
	}

	public void onResume() {
	}
}
