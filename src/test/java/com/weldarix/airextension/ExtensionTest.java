/*
 * Builds the extension's context around a DemoActivity and calls getIMEI through its function map.
 * The device id set on the shadow TelephonyManager must come back as the result's string.
 */
package com.weldarix.airextension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.telephony.TelephonyManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.zalvizo.flexapp.nativeextension.velrivio.DemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtensionTest {

	@Test
	public void getImeiReturnsTheDeviceId() {
		Activity activity = Robolectric.buildActivity(DemoActivity.class).setup().get();
		// Reading the device id requires READ_PHONE_STATE, so it is granted before the calls.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager telephony = activity.getSystemService(TelephonyManager.class);
		FREContext context = new Extension().createContext("");
		context.setActivity(activity);

		shadowOf(telephony).setDeviceId("356938035643809");
		assertEquals("356938035643809", context.getFunctions().get("getIMEI").call(context, new FREObject[0]).getAsString());

		// With no device id, getIMEI still returns an FREObject, one whose string is null, rather
		// than null itself.
		shadowOf(telephony).setDeviceId(null);
		FREObject none = context.getFunctions().get("getIMEI").call(context, new FREObject[0]);
		assertNotNull(none);
		assertNull(none.getAsString());
	}
}
