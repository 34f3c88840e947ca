/*
 * Gender choice screen. Each button stores the choice in StaticClass.male (0 for female, 1 for
 * male), opens ActivityFakeGirlFriend, which reads that value to pick its gallery, and then closes
 * itself. It carries the same AdMob banner and network-gated rl overlay as the other menu screens.
 */
package com.example.sexygirlfriencalling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ActivityGenderLayout extends Activity {

	ImageView btnFemale;
	ImageView btnMale;
	Gallery gallery;
	private AdView adview;
	private LinearLayout adLayout;

	RelativeLayout rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gender_layout);

		rl = (RelativeLayout) findViewById(R.id.AddRelativeLayout);

		// The banner is created in code, added to adLayout and raised above its siblings; the ad
		// is requested whether or not a network is up.
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);

		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		adview.bringToFront();
		if (isConnectingToInternet()) {
			rl.setVisibility(View.VISIBLE);
			rl.bringToFront();
		}

		btnFemale = (ImageView) findViewById(R.id.btnFeMale);
		btnMale = (ImageView) findViewById(R.id.btnMale);
		gallery = (Gallery) findViewById(R.id.gallery);

		btnFemale.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Must be set before the gallery screen starts, because its onCreate reads this
				// value to choose the image list.
				StaticClass.male = 0;
				Intent i = new Intent(ActivityGenderLayout.this,
						ActivityFakeGirlFriend.class);
				startActivity(i);
				// Finishing here means that pressing back from the gallery returns to the screen
				// before this one.
				finish();
			}
		});
		btnMale.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StaticClass.male = 1;
				Intent i = new Intent(ActivityGenderLayout.this,
						ActivityFakeGirlFriend.class);
				startActivity(i);
				finish();
			}
		});

	}

	/**
	 * Scans every network entry and returns true at the first CONNECTED one; a null manager or a
	 * null array returns false.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

		}
		return false;
	}

}
