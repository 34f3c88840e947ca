/*
 * Shared base for the Robolectric screen tests. It resets StaticClass before each test and gives
 * helpers to follow a screen to the activity it started and to inspect the application's alarms.
 */
package com.example.sexygirlfriencalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * Base of the screen tests: StaticClass outlives a test, so each starts from its initial values.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void resetStaticClass() {
		StaticClass.img = null;
		StaticClass.name = null;
		StaticClass.cellNo = null;
		StaticClass.active = false;
		StaticClass.duration = 0L;
		StaticClass.imgSlected = false;
		StaticClass.enableRingtone = false;
		StaticClass.enableVibration = false;
		StaticClass.gallerySelected = false;
		StaticClass.male = 0;
	}

	/** Shows the screen that from started last, checking that it is of the given type. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		// The shadow hands out each started intent once, so repeated calls walk through the starts
		// in order; with none left, getComponent throws.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(type, started).setup().get();
	}

	static ShadowAlarmManager alarms() {
		// The application's own service, so alarms set from any activity or context of the app
		// show up here.
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
	}

	/** The one alarm scheduled: RTC_WAKEUP, due delay ms after a moment between before and now. */
	static ScheduledAlarm assertOneAlarm(long before, long delay) {
		assertEquals(1, alarms().getScheduledAlarms().size());
		ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
		// If the code ran at a moment t with before <= t <= now, then t + delay falls in this
		// window; for example, before 1000 and delay 20000 give a lower bound of 21000.
		assertTrue(alarm.triggerAtTime >= before + delay && alarm.triggerAtTime <= System.currentTimeMillis() + delay);
		return alarm;
	}
}
