package com.zalvizo.flexapp.nativeextension.velrivio;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.AsyncTask;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import localserver.LocalServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Example, not run by the default test command: plays the AIR runtime's part. It starts the launcher
 * activity, makes the extension named by -Dextension (VelrivioExtension by default), gives its context the
 * activity and calls the function named by -Dfunction with the comma-separated -Dargs (whole numbers go as
 * numbers), then prints the result; the log goes to standard output.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {

	@Test
	public void callFunction() throws Exception {
		ShadowLog.stream = System.out;
		LocalServers servers = LocalServers.start();
		try {
			Activity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
			shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
			FREExtension extension = (FREExtension) Class.forName(
					System.getProperty("extension", VelrivioExtension.class.getName())).getConstructor().newInstance();
			extension.initialize();
			FREContext context = extension.createContext("");
			context.setActivity(activity);

			String given = System.getProperty("args", "");
			String[] values = given.isEmpty() ? new String[0] : given.split(",", -1);
			FREObject[] args = new FREObject[values.length];
			for (int i = 0; i < values.length; i++) {
				args[i] = values[i].matches("-?\\d+") ? FREObject.newObject(Integer.parseInt(values[i]))
						: FREObject.newObject(values[i]);
			}
			String function = System.getProperty("function", "getPseudoID");
			FREObject result = context.getFunctions().get(function).call(context, args);

			CountDownLatch tasksDone = new CountDownLatch(1);
			AsyncTask.SERIAL_EXECUTOR.execute(tasksDone::countDown);
			tasksDone.await(20, TimeUnit.SECONDS);
			System.out.println(function + " returned: " + (result == null ? "null" : "object holding " + result.getAsString()));
		} finally {
			servers.stop();
		}
	}
}
