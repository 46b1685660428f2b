/*
 * Home screen with two buttons. The start button asks the system to preview this app's wallpaper
 * service directly. If that screen is missing, it falls back to the general live wallpaper chooser
 * with a toast naming the app, and to an error toast if neither screen exists. The more button
 * opens a popup menu whose items open the privacy policy activity, the store page for rating, or a
 * share chooser with a plain-text message.
 */
package com.veldalin.galaxyturtlelivewallpaper.free;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.veldalin.galaxyturtlelivewallpaper.R;

public class MainActivity extends AppCompatActivity {
	ImageButton moreButton;
	private String changeWallpaperMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Joins two string resources with ": ", the second being the app name. It is shown only on
		// the chooser fallback.
		changeWallpaperMessage = getResources().getString(R.string.toastBackgroundSelect) + ": " + getResources().getString(R.string.app_name);
		moreButton= (ImageButton)findViewById(R.id.btn_more);
		moreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				try{
					// Anchored to the more button so the menu opens beside it. Any exception while
					// building or showing the menu is only logged.
					PopupMenu mpopup = new PopupMenu(MainActivity.this, moreButton);
					MenuInflater mInflater = mpopup.getMenuInflater();
					mInflater.inflate(R.menu.privacy , mpopup.getMenu());

					mpopup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
						@Override
						public boolean onMenuItemClick(MenuItem menuItem) {

							Intent i= null;

							if(menuItem.getItemId()==R.id.privacy){
								i=new Intent(MainActivity.this,BPrivacyPolicyActivity.class);
								startActivity(i);
							}
							else if(menuItem.getItemId()==R.id.rateus){
								// The market: scheme needs an installed app that handles it. If
								// starting the activity throws, a toast reports that no store is
								// installed.
								try {
									{
										Intent goToMarket = new Intent(Intent.ACTION_VIEW)
												.setData(Uri.parse("market://details?id="+getPackageName()));
										startActivity(goToMarket);

									}
								} catch (Exception e) {
									Toast.makeText(getApplicationContext(), "Playstore is Not Installed...!", 2).show();
								}

							}
							else if(menuItem.getItemId()==R.id.tellfriend){


								Intent sharingIntent1 = new Intent();
								sharingIntent1.setAction(Intent.ACTION_SEND);
								sharingIntent1.putExtra(Intent.EXTRA_SUBJECT, "Take a look at:");
								// The app name and package name are joined with no separator.
								sharingIntent1.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + 	getPackageName());
								sharingIntent1.setType("text/plain");
								i = Intent.createChooser(sharingIntent1, "Share using");
								startActivity(i);

							}

							// Returns true for every item, including one that matches no branch.
							return true;
						}
					});
					mpopup.show();
				}catch (Exception e){
					Log.i("Error",e.getMessage());
				}
			}

		});

		final View button = findViewById(R.id.btn_start);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				try {
					// Names the wallpaper service as the package name plus
					// ".free.AndroidLauncher". This must equal the service class's full name, or
					// the preview cannot find it.
					ComponentName cName = new ComponentName(
						MainActivity.this.getPackageName(),
						MainActivity.this.getPackageName() + ".free.AndroidLauncher"
					);
					Intent i = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
					i.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cName);
					MainActivity.this.startActivityForResult(i, 1);
				} catch (ActivityNotFoundException ex) {
					try {
						Intent i = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
						startActivityForResult(i, 1);
						Toast.makeText(MainActivity.this, changeWallpaperMessage, Toast.LENGTH_LONG).show();
					}
					catch (ActivityNotFoundException ex1) {
						Toast.makeText(MainActivity.this, "Could not set wallpaper",
								Toast.LENGTH_SHORT).show();
					}
				}
			}
		});
	}

}
