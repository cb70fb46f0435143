package app.drive;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.widget.ShareDialog;

/**
 * Shares a text through the share screen, started for result with request code 273; the host's
 * onActivityResult hands that result to the CallbackManager, which tells the callback.
 */
public class FacebookShareUtils {
	public static final int REQUEST_CODE_SHARE = 273;

	private Activity activity;
	private CallbackManager callbackManager;
	private FacebookCallback<Sharer.Result> callback;

	public FacebookShareUtils(Activity activity, CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
		this.activity = activity;
		this.callbackManager = callbackManager;
		this.callback = callback;
	}

	public void shareText(String text) {
		ShareDialog shareDialog = new ShareDialog(activity, REQUEST_CODE_SHARE);
		shareDialog.registerCallback(callbackManager, callback);
		shareDialog.show(text);
	}
}
