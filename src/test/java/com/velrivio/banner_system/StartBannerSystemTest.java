/*
 * Starts DemoActivity, takes the intent it launched, starts StartBannerSystem with that intent,
 * and reads the bitmap out of the banner's ImageView. The qualifiers fix the screen size,
 * orientation and density, so the fitted sizes can be checked. xhdpi is 2 px per dp.
 */
package com.velrivio.banner_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvizo.flexapp.nativeextension.velrivio.DemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartBannerSystemTest {

	private static android.view.View content(Activity activity) {
		// The first child of android.R.id.content is the view given to setContentView.
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Starts the launcher, then the banner screen with the intent that the launcher made. */
	private static Bitmap bannerShown() {
		Activity demo = Robolectric.buildActivity(DemoActivity.class).setup().get();
		assertEquals("demo", ((TextView) content(demo)).getText().toString());
		// If DemoActivity started nothing, intent is null and the next line fails.
		Intent intent = shadowOf(demo).getNextStartedActivity();
		assertEquals(StartBannerSystem.class.getName(), intent.getComponent().getClassName());
		Activity banner = Robolectric.buildActivity(StartBannerSystem.class, intent).setup().get();
		return ((BitmapDrawable) ((ImageView) content(banner)).getDrawable()).getBitmap();
	}

	@Test
	public void launcherShowsDemoAndOpensTheBanner() {
		assertTrue(bannerShown().getWidth() > 0);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
	public void portraitBannerTakesTheScreenWidth() {
		Bitmap banner = bannerShown();
		// In portrait the width is the screen's 360 dp at 2 px each, 720 px. The height follows
		// from the asset's aspect ratio.
		assertEquals(720, banner.getWidth());
		assertEquals(112, banner.getHeight());
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
	public void landscapeBannerIs50dpHigh() {
		Bitmap banner = bannerShown();
		// In landscape, 50 dp at 2 px each gives 100 px. The width of 640 is the 320-wide asset
		// doubled, the same factor that takes its height to 100.
		assertEquals(100, banner.getHeight());
		assertEquals(640, banner.getWidth());
	}
}
