/*
 * Covers the alarm path and the incoming-call screen. SchedualeAlarm sets a single RTC_WAKEUP
 * alarm whose PendingIntent names AlarmIvoke, and firing it starts ActivityIncommingCall in a new
 * task showing the caller held in StaticClass. The screen runs one-second ticks on the paused main
 * looper. While ringing it plays the default ringtone and vibrates as the StaticClass flags say,
 * stops both after 15 ticks and finishes a little later. Once answered it shows a timer and closes
 * at 30 seconds. Tests move time forward one second per step to follow these counts.
 */
package com.example.sexygirlfriencalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import alarm.AlarmIvoke;
import alarm.SchedualeAlarm;

/** The alarm and the incoming-call screen. */
public class IncomingCallTest extends AppTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Runs count one-second ticks, a second at a time: each tick is posted a little after the last. */
	private static void seconds(int count) {
		// Each step moves the clock by one second and runs what is due by then, so count steps run
		// at most count ticks.
		for (int i = 0; i < count; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private boolean vibrating() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
	}

	/** A call with ringtone and vibration on; the device's default ringtone is registered for it. */
	private ActivityController<ActivityIncommingCall> ringingCall() {
		StaticClass.enableRingtone = true;
		StaticClass.enableVibration = true;
		// Registers a 60000 ms medium with no preparation delay, so the shadow player has
		// something to play for that source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
				new ShadowMediaPlayer.MediaInfo(60000, 0));
		return Robolectric.buildActivity(ActivityIncommingCall.class).setup();
	}

	@Test
	public void firedAlarmShowsTheSavedCallerWhoCanBeAnsweredAndEnded() {
		StaticClass.name = "Sam";
		StaticClass.cellNo = "+0123456";
		StaticClass.img = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		long before = System.currentTimeMillis();
		SchedualeAlarm.scheduleSilentAlarm(app, 20000L);
		// The second call replaces the first, so only the 5000 ms alarm remains.
		SchedualeAlarm.scheduleSilentAlarm(app, 5000L);

		ScheduledAlarm alarm = assertOneAlarm(before, 5000);
		assertEquals(AlarmIvoke.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		alarms().fireAlarm(alarm);
		// Idling delivers the broadcast, and the receiver starts the screen from a non-activity
		// context, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(ActivityIncommingCall.class.getName(), started.getComponent().getClassName());
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		ActivityController<ActivityIncommingCall> screen = Robolectric.buildActivity(ActivityIncommingCall.class, started).setup();
		ActivityIncommingCall call = screen.get();
		assertEquals("Sam", ((TextView) call.findViewById(R.id.nameIncommingCall)).getText().toString());
		assertEquals("+0123456", ((TextView) call.findViewById(R.id.CellIncommingCall)).getText().toString());
		// assertSame checks that the screen shows the very Bitmap stored in StaticClass.
		assertSame(StaticClass.img,
				((BitmapDrawable) ((ImageView) call.findViewById(R.id.imgIncommingCall)).getDrawable()).getBitmap());

		call.findViewById(R.id.btnAnswer).performClick();
		assertEquals(View.GONE, call.findViewById(R.id.rel).getVisibility());
		assertEquals(View.VISIBLE, call.findViewById(R.id.rels).getVisibility());
		seconds(8);
		// The timer trails the steps by one: eight steps after answering read seven seconds.
		assertEquals("00 : 00 : 07", ((TextView) call.findViewById(R.id.tvTimer)).getText().toString());
		call.findViewById(R.id.btnEnd).performClick();
		assertTrue(call.isFinishing());
		screen.pause().stop().destroy();
		seconds(2);
		// Two more steps after ending leave the text at 7, so ticking has stopped.
		assertEquals("00 : 00 : 07", ((TextView) call.findViewById(R.id.tvTimer)).getText().toString());
	}

	@Test
	public void ringingStopsAt15AndTheCallDropsAt17() {
		ActivityIncommingCall call = ringingCall().get();
		assertTrue(call.player.isPlaying());
		assertTrue(vibrating());

		seconds(15);
		assertEquals(15, call.ringcounter);
		// After 15 steps the counter is 15 and the ringtone still plays.
		assertTrue(call.player.isPlaying());
		seconds(1);
		// On the 16th step the player is released and nulled and vibration stops; the screen
		// finishes on the 18th step, not the 17th.
		assertNull(call.player);
		assertFalse(vibrating());
		seconds(1);
		assertFalse(call.isFinishing());
		seconds(1);
		assertTrue(call.isFinishing());
	}

	@Test
	public void answeredCallClosesAt30() {
		// No ringtone or vibration flags are set, so no media needs registering.
		ActivityIncommingCall call = Robolectric.buildActivity(ActivityIncommingCall.class).setup().get();
		call.findViewById(R.id.btnAnswer).performClick();
		seconds(30);
		assertFalse(call.isFinishing());
		seconds(1);
		assertEquals("00 : 00 : 30", ((TextView) call.findViewById(R.id.tvTimer)).getText().toString());
		// 30 steps keep it open; the 31st shows 00 : 00 : 30 and finishes it.
		assertTrue(call.isFinishing());
	}

	@Test
	public void withoutADefaultRingtoneTheCallStillRingsAndDrops() {
		StaticClass.enableRingtone = true;
		// Preparing the default ringtone now throws IOException, yet the ticks still run and end
		// the call by step 18.
		ShadowMediaPlayer.addException(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI), new IOException());
		ActivityIncommingCall call = Robolectric.buildActivity(ActivityIncommingCall.class).setup().get();
		seconds(18);
		assertTrue(call.isFinishing());
	}

	@Test
	public void backWhileRingingStopsSoundVibrationAndTicks() {
		ActivityController<ActivityIncommingCall> screen = ringingCall();
		ActivityIncommingCall call = screen.get();
		call.onBackPressed();
		screen.pause().stop().destroy();
		assertNull(call.player);
		assertFalse(vibrating());
		seconds(2);
		// The counter stays 0 through two steps, so back stops the ticks as well as the sound and
		// vibration.
		assertEquals(0, call.ringcounter);
	}

	@Test
	public void declineStopsSoundAndVibrationAndCloses() {
		ActivityIncommingCall call = ringingCall().get();
		call.findViewById(R.id.btnDecline).performClick();
		assertNull(call.player);
		assertFalse(vibrating());
		assertTrue(call.isFinishing());
	}
}
