/*
 * Checks BannerUtility's dialog, density and bitmap helpers on a plain Robolectric activity built
 * before each test.
 */
package com.velrivio.banner_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class BannerUtilityTest {

	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void messageStaysUntilOk() {
		BannerUtility.ShowMessage(activity, "No connection");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("No connection", shadowOf(dialog).getMessage().toString());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// The dialog is dismissed through a message on the main looper, so the looper must be
		// idled before isShowing turns false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void dpToPixelScalesFrom160DpiAndTruncates() {
		assertEquals(240, BannerUtility.getScreenDP(activity));
		// Worked at 1.5 pixels per dp: 50 dp is 75 px, and 1 dp gives 1.5, which is truncated to 1
		// rather than rounded to 2.
		assertEquals(75, BannerUtility.convertDpToPixel(activity, 50f));
		assertEquals(1, BannerUtility.convertDpToPixel(activity, 1f));
	}

	@Test
	public void assetsGiveImagesOrNull() {
		assertNotNull(BannerUtility.getAssetsBitmap(activity, BannerConfiguration.BANNER_IMAGE));
		// The banner asset is 320 px wide. A missing asset gives null from both loaders instead of
		// throwing.
		assertEquals(320, BannerUtility.getBitmapFromAsset(activity, BannerConfiguration.BANNER_IMAGE).getWidth());
		assertNull(BannerUtility.getAssetsBitmap(activity, "missing.png"));
		assertNull(BannerUtility.getBitmapFromAsset(activity, "missing.png"));
	}

	@Test
	public void fittingAndResizing() {
		Bitmap banner = Bitmap.createBitmap(320, 50, Bitmap.Config.ARGB_8888);
		View view = new View(activity);
		view.setLayoutParams(new ViewGroup.LayoutParams(160, 40));
		// The 320×50 bitmap in a 160×40 view is limited by width, because fitting the height would
		// need 256 px. Scaling by 160/320 gives a height of 25.
		Bitmap fitted = BannerUtility.fitBitmapScalingFactor(view, banner);
		assertEquals(160, fitted.getWidth());
		assertEquals(25, fitted.getHeight());
		// getResizedBitmap ignores the aspect ratio, so 320×50 becomes exactly 100×100.
		Bitmap resized = BannerUtility.getResizedBitmap(banner, 100, 100);
		assertEquals(100, resized.getWidth());
		assertEquals(100, resized.getHeight());
		// A null bitmap, such as a missing asset gives, passes through as null.
		assertNull(BannerUtility.fitSmallBanner(activity, null));
		// Fitting to a width of 640 doubles the bitmap, so the height of 50 becomes 100.
		assertEquals(100, BannerUtility.fitBitmapScalingWidth(640, banner).getHeight());
	}
}
