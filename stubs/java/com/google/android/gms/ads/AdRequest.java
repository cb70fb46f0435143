package com.google.android.gms.ads;

/** Stand-in for the ad service's ad request: carries nothing, built by its Builder. */
public class AdRequest {
	AdRequest() {
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
