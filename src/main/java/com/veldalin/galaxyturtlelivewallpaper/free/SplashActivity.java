/*
 * Shows the splash layout and, four seconds after creation, opens MainActivity and finishes
 * itself. The delayed launch is one Runnable posted on the activity's Handler. Pressing back or
 * destroying the activity removes it before it can fire.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.veldalin.galaxyturtlelivewallpaper.R;

public class SplashActivity extends AppCompatActivity {
	Handler handler = new Handler();
	Runnable launchMainRunnable = new Runnable() {
		public void run() {
			Intent slideactivity= new Intent(SplashActivity.this, MainActivity.class);
			startActivity(slideactivity);
			// Finishing removes the splash from the back stack, so pressing back in MainActivity
			// does not return here.
			SplashActivity.this.finish();
		}
	};

	public void scheduleLaunch() {
		handler.postDelayed(launchMainRunnable, 4000);
	}

	@Override
	public void onBackPressed() {
		try {
			// Removed first so MainActivity does not open after the user has backed out.
			handler.removeCallbacks(launchMainRunnable);
		} catch (Exception e) {
			// Do nothing
		}
		SplashActivity.this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		scheduleLaunch();
	}

	/**
	 * A recreated splash schedules its own launch, so this one's pending launch is removed.
	 */
	@Override
	protected void onDestroy() {
		handler.removeCallbacks(launchMainRunnable);
		super.onDestroy();
	}

}
