package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.share.Sharer;

/**
 * Stand-in for the social service's share screen: show starts an ACTION_SEND intent for result
 * with the dialog's request code; the result comes back through the registered CallbackManager:
 * RESULT_OK means shared (post id from the extra "postId"), RESULT_CANCELED cancelled.
 */
public class ShareDialog {
	private final Activity activity;
	private final int requestCode;

	public ShareDialog(Activity activity, int requestCode) {
		this.activity = activity;
		this.requestCode = requestCode;
	}

	public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
		((CallbackManagerImpl) callbackManager).registerCallback(requestCode, new CallbackManagerImpl.Callback() {
			@Override
			public boolean onActivityResult(int resultCode, Intent data) {
				if (resultCode == Activity.RESULT_OK) {
					callback.onSuccess(new Sharer.Result());
				} else {
					callback.onCancel();
				}
				return true;
			}
		});
	}

	public void show(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		activity.startActivityForResult(intent, requestCode);
	}
}
