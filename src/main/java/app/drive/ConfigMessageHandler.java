package app.drive;

import android.os.Handler;
import android.os.Message;

/**
 * Told by ImageDownloader that a download ended (message 0, success or not): fills each
 * promotion image that is now on disk.
 */
class ConfigMessageHandler extends Handler {
	private AdConfig adConfig;

	ConfigMessageHandler(AdConfig adConfig) {
		this.adConfig = adConfig;
	}

	@Override
	public void handleMessage(Message msg) {
		for (PromotionConfig promotion : adConfig.promotions) {
			if (promotion.image == null) {
				ImageDownloader imageDown = new ImageDownloader(adConfig.activity, promotion.imageUrl);
				if (imageDown.fileExists()) {
					promotion.image = imageDown.loadBitmap();
				}
			}
		}
	}
}
