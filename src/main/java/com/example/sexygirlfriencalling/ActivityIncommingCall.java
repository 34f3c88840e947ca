/*
 * Fake incoming-call screen driven by StaticClass. It shows the stored picture, name and number,
 * and starts the default ringtone and a repeating vibration when those options are on. A
 * one-second ticker (animate) stops the ring at 15 ticks and closes the screen at 17 if the call
 * is not answered. Answer stops the ring, resets ringcounter and reuses it as a call timer that
 * ticks each second up to 30 before closing. Decline and End close at once, and onDestroy stops
 * both tickers, the sound and the vibration.
 */
package com.example.sexygirlfriencalling;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityIncommingCall extends Activity {

	TextView tvName, tvCell, tvTimer;

	ImageView imgIncommingCall;
	RelativeLayout rel, rels;
	Button btnAnswer, btnDecline;
	ImageView btnEnd;

	Handler handler;
	Runnable runable;
	/**
	 * Shared by both tickers: it counts rings while ringing, then seconds of the fake call after
	 * answer.
	 */
	int ringcounter = 0;
	Vibrator v;
	Boolean isvibrating = false;
	boolean isRinging = true;

	MediaPlayer player;
	Handler handlerc;
	Runnable runablec;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.incommingcall_layout);

		imgIncommingCall = (ImageView) findViewById(R.id.imgIncommingCall);
		tvName = (TextView) findViewById(R.id.nameIncommingCall);
		tvCell = (TextView) findViewById(R.id.CellIncommingCall);
		tvTimer = (TextView) findViewById(R.id.tvTimer);

		imgIncommingCall.setImageBitmap(StaticClass.img);
		btnAnswer = (Button) findViewById(R.id.btnAnswer);
		btnDecline = (Button) findViewById(R.id.btnDecline);
		btnEnd = (ImageView) findViewById(R.id.btnEnd);

		rel = (RelativeLayout) findViewById(R.id.rel);
		rels = (RelativeLayout) findViewById(R.id.rels);

		tvName.setText(StaticClass.name);
		tvCell.setText(StaticClass.cellNo);

		if (StaticClass.enableRingtone) {
			player = MediaPlayer.create(this.getApplicationContext(),
					Settings.System.DEFAULT_RINGTONE_URI);

			if (player != null) {
				player.start();
			}

		}
		if (StaticClass.enableVibration) {
			v = (Vibrator) this.getApplicationContext().getSystemService(
					Context.VIBRATOR_SERVICE);

			// No delay, 100 ms on, 250 ms off; repeat index 0 loops the pattern until cancel.
			long[] pattern = { 0, 100, 250 };
			v.vibrate(pattern, 0);
			isvibrating = true;
		}

		animate();
		btnAnswer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isRinging = false;
				stoping();
				// Reset so the call timer starts from 00 : 00 : 00.
				ringcounter = 0;
				timeCounter();
				rels.setVisibility(View.VISIBLE);
				rel.setVisibility(View.GONE);

			}
		});
		btnDecline.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stoping();
				finish();
			}
		});

		btnEnd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});
	}

	@Override
	protected void onDestroy() {
		stoping();
		if (handlerc != null) {
			handlerc.removeCallbacks(runablec);
		}
		super.onDestroy();
	}

	private void stoping() {
		// Removes only the most recently posted tick, because animate creates a new handler and
		// runnable each second.
		handler.removeCallbacks(runable);
		if (player != null) {
			player.stop();
			player.release();
			player = null;

		}
		if (isvibrating) {
			v.cancel();
		}
	}

	// ticks once a second while ringing: sound and vibration stop at 15, the call is dropped at 17
	private void animate() {
		handler = new Handler();
		runable = new Runnable() {

			@Override
			public void run() {

				if (isRinging) {
					if (ringcounter == 15) {
						if (StaticClass.enableRingtone) {
							if (player != null) {
								player.stop();
								player.release();
								player = null;
							}
						}
						if (isvibrating) {
							v.cancel();
							isvibrating = false;
						}

					}
					if (ringcounter == 17) {
						isRinging = false;
						handler.removeCallbacks(runable);
						ringcounter = 0;
						finish();
						return;
					}
					ringcounter++;
				}
				// Re-arms itself by building a fresh runnable, so stoping must see the latest
				// handler and runable fields.
				animate();
			}

		};
		handler.postDelayed(runable, 1000);

	}

	private void timeCounter() {
		handlerc = new Handler();
		runablec = new Runnable() {

			@Override
			public void run() {
				if (ringcounter >= 10) {
					// Pads single digits, so 7 shows as 00 : 00 : 07 and 12 as 00 : 00 : 12; the
					// minutes never change because the call ends at 30.
					tvTimer.setText("00 : 00 : " + ringcounter);
				} else {
					tvTimer.setText("00 : 00 : 0" + ringcounter);
				}
				if (ringcounter == 30) {
					handlerc.removeCallbacks(runablec);
					finish();
				} else {
					ringcounter++;
					timeCounter();
				}
			}

		};
		handlerc.postDelayed(runablec, 1000);

	}

}
