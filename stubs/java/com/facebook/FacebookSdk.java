package com.facebook;

import android.content.Context;

/** Stand-in for the social service's SDK entry: remembers the application context. */
public final class FacebookSdk {
	private static Context applicationContext;

	public static synchronized void sdkInitialize(Context context) {
		applicationContext = context.getApplicationContext();
	}
}
