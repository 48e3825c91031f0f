package net.mz.callflakessdk.libcfint;

import android.app.Activity;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import localserver.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Example, not run by the default test command: downloads a StartApp banner in both forms from the ad
 * exchange's stand-in and prints both pages. -Durl gives the full URL of the second form.
 */
@RunWith(RobolectricTestRunner.class)
public class CFLibExample {

	@Test
	public void downloadBanners() throws Exception {
		LocalServers servers = LocalServers.start();
		try {
			Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
			CompletableFuture<String> banner = new CompletableFuture<String>();
			CFLib.loadAdBannerStartApp(activity, null, null, null, null, banner::complete);
			System.out.println("loadAdBannerStartApp: " + banner.get(20, TimeUnit.SECONDS));

			CompletableFuture<String> banner2 = new CompletableFuture<String>();
			CFLib.loadAdBannerStartApp2(System.getProperty("url",
					"http://www.startappexchange.com/1.2/gethtmlad?publisherId=demo&productId=game&placement=menu"), banner2::complete);
			System.out.println("loadAdBannerStartApp2: " + banner2.get(20, TimeUnit.SECONDS));
		} finally {
			servers.stop();
		}
	}
}
