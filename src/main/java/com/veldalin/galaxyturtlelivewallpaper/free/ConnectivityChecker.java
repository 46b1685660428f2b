/*
 * Reports whether the device has a usable network, through one shared instance built when the
 * class loads. isConnected asks the ConnectivityManager of the context passed to it and stores the
 * answer in the instance. A check that throws therefore returns the last stored answer, or false
 * if none has succeeded yet.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class ConnectivityChecker {
	static Context context;
	private static ConnectivityChecker instance = new ConnectivityChecker();
	ConnectivityManager connectivityManager;
	boolean connected = false;

	public static ConnectivityChecker getInstance(Context ctx) {
		context = ctx;
		return instance;
	}

	public boolean isConnected(Context cont) {
		try {
			connectivityManager = (ConnectivityManager)
					cont.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
			// All three must hold; a null NetworkInfo means there is no active network at all.
			connected = netInfo != null && netInfo.isAvailable() && netInfo.isConnected();
			return connected;
		} catch (Exception e) {
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
			Log.v("connectivity", e.toString());
		}
		return connected;
	}
}
