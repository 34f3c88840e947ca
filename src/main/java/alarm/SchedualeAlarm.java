/*
 * Schedules a one-shot wake-up alarm that sends a broadcast to AlarmIvoke after a delay.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.GregorianCalendar;

public class SchedualeAlarm {
	


	public  static void scheduleSilentAlarm(Context ctx, Long time) {
		
		// The delay is in milliseconds and is added to now, so 30000 fires thirty seconds later.
		Long mSilentTime = new GregorianCalendar().getTimeInMillis() + time;
		
		Intent intentAlarm = new Intent(ctx, AlarmIvoke.class);

		AlarmManager alarmManager = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);

		// Every call uses request code 1, so a new schedule replaces the pending alarm.
		alarmManager.set(AlarmManager.RTC_WAKEUP, mSilentTime, PendingIntent.getBroadcast(ctx,

		1, intentAlarm,          PendingIntent.FLAG_UPDATE_CURRENT));

		
	}


}
