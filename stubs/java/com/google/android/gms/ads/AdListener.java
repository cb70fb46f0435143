package com.google.android.gms.ads;

/** Stand-in for the ad service's listener: told when an ad closed. */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
