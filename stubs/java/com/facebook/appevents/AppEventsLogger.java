package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

/** Stand-in for the social service's app-events logger: logs the activation. */
public class AppEventsLogger {
	public static void activateApp(Application application) {
		Log.v("AppEventsLogger", "activateApp " + application.getPackageName());
	}
}
