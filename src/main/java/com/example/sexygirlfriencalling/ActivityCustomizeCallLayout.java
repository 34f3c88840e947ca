/*
 * Menu screen that offers two routes: picking a ready-made caller (gender screen, then gallery) or
 * going straight to ActivityOkSaveLayOut. It shows an AdMob banner in adLayout and reveals the rl
 * overlay only when some network is connected. onStart finishes the screen whenever
 * StaticClass.active is set, so returning to it while that flag is on closes it at once.
 */
package com.example.sexygirlfriencalling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ActivityCustomizeCallLayout extends Activity {

	ImageView btnMyFake;

	ImageView btnCustomize;
	private AdView adview;
	private LinearLayout adLayout;
	RelativeLayout rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customizecall_layout);
		rl = (RelativeLayout) findViewById(R.id.AddRelativeLayout);

		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout = (LinearLayout) findViewById(R.id.adLayout);
		adLayout.addView(adview);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		// Raised after it is added so the banner draws above its sibling views.
		adview.bringToFront();
		// The rl overlay is shown only with a live connection; otherwise it keeps the visibility
		// set in the layout.
		if (isConnectingToInternet()) {
			rl.setVisibility(View.VISIBLE);
			rl.bringToFront();
		}
		
		btnCustomize = (ImageView) findViewById(R.id.btnCutomizeCall);
		btnMyFake = (ImageView) findViewById(R.id.btnMyFakeGirl);

		btnMyFake.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(ActivityCustomizeCallLayout.this,
						ActivityGenderLayout.class);
				startActivity(i);

			}
		});

		btnCustomize.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(ActivityCustomizeCallLayout.this,
						ActivityOkSaveLayOut.class);

				startActivity(i);

			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Checked on every start, including returns from later screens, so a set flag closes this
		// screen.
		if (StaticClass.active)
			finish();
	}

	/**
	 * Returns true at the first network that reports CONNECTED; a null manager or a null info
	 * array gives false.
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
