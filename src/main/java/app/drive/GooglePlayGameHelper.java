package app.drive;

import android.app.Activity;
import android.content.Intent;

/**
 * TEMP placeholder until the game-services helper lands: only the members GameCohesionSDK calls,
 * never signed in.
 */
public class GooglePlayGameHelper {
	public GooglePlayGameHelper(Activity activity) {
	}

	public void connect() {
	}

	public boolean isSignedIn() {
		return false;
	}

	public Object getApiClient() {
		return null;
	}

	public void signIn() {
	}

	public void onStart() {
	}

	public void onDestroy() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
