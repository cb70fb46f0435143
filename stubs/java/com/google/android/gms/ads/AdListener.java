package com.google.android.gms.ads;

/** Stand-in for the ad service's listener: told when an ad loaded, opened and closed. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdOpened() {
	}

	public void onAdClosed() {
	}
}
