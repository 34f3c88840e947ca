/*
 * Gallery screen for picking a ready-made caller. StaticClass.male chooses which five-image list
 * the gallery shows (0 for the female list, any other value for the male list). A tap copies that
 * position's name, number and decoded picture into StaticClass, then opens ActivityOkSaveLayOut
 * and closes this screen. Pressing back instead clears those StaticClass fields and both selection
 * flags, so no half-made choice carries over. It also shows the AdMob banner and the network-gated
 * rl overlay used on the other screens.
 */
package com.example.sexygirlfriencalling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ActivityFakeGirlFriend extends Activity {

	Gallery gallery;

	/**
	 * Set only by the gallery tap and 0 until then.
	 */
	int selectedPosition;
	private AdView adview;
	private LinearLayout adLayout;
	RelativeLayout rl;

	/**
	 * Order must match the switch cases in femaleSelection and maleSelection: gallery position n
	 * maps to case n.
	 */
	int fResources[] = { R.drawable.fing1, R.drawable.fing2 ,R.drawable.fing3 ,R.drawable.fing4 ,R.drawable.fing5};
	/**
	 * Five entries match cases 0 to 4, so a sixth image would need a new case, or a tap on it
	 * records nothing.
	 */
	int mResources[] = {R.drawable.m_1, R.drawable.m_2 ,R.drawable.m_3 ,R.drawable.m_4 ,R.drawable.m_5};

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// Clears every field that a selection sets, so the next screen sees no caller and both
		// flags false.
		StaticClass.name = null;
		StaticClass.cellNo = null;
		StaticClass.img = null;
		StaticClass.imgSlected = false;
		StaticClass.gallerySelected = false;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fakegirlfriend);

		rl = (RelativeLayout) findViewById(R.id.AddRelativeLayout);

		// The banner is built in code and its ad is requested before the network check, so the
		// request goes out even when offline.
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

		gallery = (Gallery) findViewById(R.id.gallery);

		// Only 0 picks the female list; 1 or any other value shows the male one.
		if (StaticClass.male == 0) {
			gallery.setAdapter(new ImageAdapter(getApplicationContext(),
					fResources));

		} else {
			gallery.setAdapter(new ImageAdapter(getApplicationContext(),
					mResources));
		}

		gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Saved first, since both selection methods read selectedPosition instead of taking a
				// parameter.
				selectedPosition = position;
				// Must test the same flag as the adapter choice above, or a tap would take a
				// contact from the other list.
				if (StaticClass.male == 0) {
					femaleSelection();
				} else {
					maleSelection();
				}

				// This screen finishes after starting the next one, so pressing back there skips
				// the gallery.
				Intent i = new Intent(ActivityFakeGirlFriend.this,
						ActivityOkSaveLayOut.class);

				startActivity(i);
				finish();
			}

		});

	}

	/**
	 * Stores the female contact at selectedPosition as the caller; a position outside 0 to 4 leaves
	 * StaticClass unchanged.
	 */
	private void femaleSelection() {
		// Each case decodes a new full bitmap from its drawable into StaticClass.img, replacing
		// any earlier one; for example, a tap at position 2 stores the third name, the third
		// number and fing3.
		switch (selectedPosition) {
		case 0:
			StaticClass.name = "Anjleena";
			StaticClass.cellNo = "+04122485033";
			StaticClass.img = BitmapFactory.decodeResource(getResources(),
					R.drawable.fing1);
			StaticClass.imgSlected = true;
			StaticClass.gallerySelected = true;
			break;

		case 1:
			StaticClass.name = "Miyaa";
			StaticClass.cellNo = "+04235485033";
			StaticClass.img = BitmapFactory.decodeResource(getResources(),
					R.drawable.fing2);
			StaticClass.imgSlected = true;
			StaticClass.gallerySelected = true;
			break;

		case 2:
			StaticClass.name = " Ninaah";
			StaticClass.cellNo = "+04343433";
			StaticClass.img = BitmapFactory.decodeResource(getResources(),
					R.drawable.fing3);
			StaticClass.imgSlected = true;
			StaticClass.gallerySelected = true;
			break;

		case 3:
			StaticClass.name = "Emma Watson";
			StaticClass.cellNo = "+0443433033";
			StaticClass.img = BitmapFactory.decodeResource(getResources(),
					R.drawable.fing4);
			StaticClass.imgSlected = true;
			StaticClass.gallerySelected = true;
			break;
		case 4:
			StaticClass.name = "Fari Watson";
			StaticClass.cellNo = "+04443345033";
			StaticClass.img = BitmapFactory.decodeResource(getResources(),
					R.drawable.fing5);
			StaticClass.imgSlected = true;
			StaticClass.gallerySelected = true;
			break;
		}

	}

	// stores the male contact picked in the gallery as the caller
	private void maleSelection() {
		// Same layout as femaleSelection: position 3 stores the fourth contact with m_4, and a
		// position outside 0 to 4 leaves StaticClass untouched.
		switch (selectedPosition) {
		case 0:
			StaticClass.name ="Harry";
			StaticClass.cellNo = "+04522443033";
			StaticClass.img = BitmapFactory.decodeResource(getResources(),
					R.drawable.m_1);
			StaticClass.imgSlected=true;
			StaticClass.gallerySelected=true;
			break;

		case 1:
			StaticClass.name = "James";
			StaticClass.cellNo =  "+045345485033";
			StaticClass.img = BitmapFactory.decodeResource(
					getResources(), R.drawable.m_2);
			StaticClass.imgSlected=true;
			StaticClass.gallerySelected=true;
			break;

		case 2:
			StaticClass.name =" Jacob";
			StaticClass.cellNo =  "+0454343433";
			StaticClass.img = BitmapFactory.decodeResource(
					getResources(), R.drawable.m_3);
			StaticClass.imgSlected=true;
			StaticClass.gallerySelected=true;
			break;
		
		case 3:
			StaticClass.name ="Wiliam" ;
			StaticClass.cellNo = "+04543433033";
			StaticClass.img = BitmapFactory.decodeResource(
					getResources(), R.drawable.m_4);
			StaticClass.imgSlected=true;
			StaticClass.gallerySelected=true;
			break;
		case 4:
			StaticClass.name = "Hennry";
			StaticClass.cellNo =  "+045445345033";
			StaticClass.img = BitmapFactory.decodeResource(
					getResources(), R.drawable.m_5);
			StaticClass.imgSlected=true;
			StaticClass.gallerySelected=true;
			break;
		}

	}

	
	/**
	 * Same check as the other screens: true at the first CONNECTED network, false when there is
	 * none or when the manager or the list is null.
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
