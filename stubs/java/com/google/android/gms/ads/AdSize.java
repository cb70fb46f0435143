package com.google.android.gms.ads;

/** Stand-in for the ad service's ad sizes: the banner size. */
public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
