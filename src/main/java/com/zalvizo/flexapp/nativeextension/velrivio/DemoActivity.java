/*
 * Shows a plain "demo" text view and then at once launches StartBannerSystem with StartMainClass
 * set to true.
 */
package com.zalvizo.flexapp.nativeextension.velrivio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.velrivio.banner_system.StartBannerSystem;

public class DemoActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(VelrivioContext.TAG, "I'm demo activity");
		TextView textView = new TextView(this);
		textView.setText("demo");
		this.setContentView(textView);
		
		Bundle extras = new Bundle();
		// The launched activity reads this flag by this exact key.
		extras.putBoolean("StartMainClass", true);
		Intent intent = new Intent(DemoActivity.this, StartBannerSystem.class);
		intent.putExtras(extras);
		this.startActivity(intent);
	}

}
