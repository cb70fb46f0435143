package com.facebook.appevents;

import android.app.Application;

/** Stand-in for the social service's app-events logger: the activation is not recorded here. */
public class AppEventsLogger {
	public static void activateApp(Application application) {
	}
}
