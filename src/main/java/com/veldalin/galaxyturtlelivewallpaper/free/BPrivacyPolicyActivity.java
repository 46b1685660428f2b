/*
 * Shows the privacy policy in a full-screen WebView and picks its source by connectivity. With a
 * network it loads a remote page; without one it loads the copy bundled in the app's assets and
 * asks the user to connect. A cancelable progress dialog is shown before each load. The
 * WebViewClient dismisses it when the page finishes, or the catch dismisses it if loadUrl throws.
 * Load errors appear as a short toast.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.Toast;

import com.veldalin.galaxyturtlelivewallpaper.R;

public class BPrivacyPolicyActivity extends Activity {
	WebView					webView;
	ImageButton					backButton;
	ProgressDialog progressDialog;


	@Override

	 public void onBackPressed() {

 		super.onBackPressed();

 		}


	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fullscreen hides the status bar, and the keep-screen-on flag stops the display dimming
		// while the policy is read.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.bactivity_privacy_policy);
		progressDialog = new ProgressDialog(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
		progressDialog.setMessage("Please wait...");
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		backButton = (ImageButton)findViewById(R.id.fback);

		webView = (WebView) findViewById(R.id.webView1);

		// The on-screen back button closes the activity the same way the system back key does.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);

		// Captured so the anonymous client below has an activity context for its toast.
		final Activity activity = this;
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				progressDialog.dismiss();

				super.onPageFinished(view, url);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Toast.makeText(activity, description, Toast.LENGTH_SHORT).show();
			}
		});

		// The connectivity result only chooses the URL; both branches show the progress dialog
		// before loading.
		ConnectivityChecker checker = ConnectivityChecker.getInstance(getApplicationContext());
		if (checker.isConnected(getApplicationContext())) {
			progressDialog.show();
			try {
				webView.loadUrl("https://privacy.example/privacy-policy.html");
			} catch (Exception e) {
				progressDialog.dismiss();
			}
		} else {
			progressDialog.show();
			try {
				webView.loadUrl("file:///android_asset/Privacypolicy.html");
			} catch (Exception e) {
				progressDialog.dismiss();
			}
			Toast.makeText(getApplicationContext(), "Please connect to internet! ", Toast.LENGTH_LONG).show();
		}

	}
}
