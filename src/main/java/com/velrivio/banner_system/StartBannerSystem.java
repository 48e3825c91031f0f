package com.velrivio.banner_system;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/**
 * Shows the banner from the app's assets, fitted to the screen: full width in portrait, 50dp high in
 * landscape.
 */
public class StartBannerSystem extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ImageView banner = new ImageView(this);
		banner.setScaleType(ImageView.ScaleType.CENTER);
		banner.setImageBitmap(BannerUtility.fitSmallBanner(this,
				BannerUtility.getBitmapFromAsset(this, BannerConfiguration.BANNER_IMAGE)));
		setContentView(banner);
	}
}
