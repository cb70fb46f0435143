/*
 * Creates a GameCohesionSDK as the CohesionPlugin and runs initSDK on it, so callers get an
 * initialized plugin.
 */
package org.cocos2dx.cpp;

import android.app.Activity;

/** 创建平台插件的工厂 */
public class CohesionPluginFactory {
	
	/** 创建平台 */
    public static CohesionPlugin create(Activity context) {
    	CohesionPlugin plugin = new GameCohesionSDK();
    	
    	plugin.initSDK(context);
    	
        return plugin;
    }
}
