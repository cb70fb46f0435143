package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The example host: a cocos2d-x game Activity's Java side and no more. It creates the plug-in on
 * the UI thread and forwards its lifecycle, the back key and activity results; the game's C++
 * side (ShadowAppCallbackNative under Robolectric) calls the plug-in and gets its results.
 */
public class AppActivity extends Activity {
	private CohesionPlugin plugin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the game's GL view
		setContentView(new FrameLayout(this));
		plugin = CohesionPluginFactory.create(this);
	}

	public CohesionPlugin getPlugin() {
		return plugin;
	}

	@Override
	protected void onStart() {
		super.onStart();
		plugin.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		plugin.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		plugin.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		plugin.onStop();
	}

	@Override
	protected void onDestroy() {
		plugin.onDestroy();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		plugin.onBackPressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		plugin.onActivityResult(requestCode, resultCode, data);
	}
}
