/*
 * Alarm broadcast receiver that opens the fake incoming-call screen when its alarm fires.
 */
package alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.sexygirlfriencalling.ActivityIncommingCall;

public class AlarmIvoke extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		Intent i = new Intent();

		i.setClass(context, ActivityIncommingCall.class);

		// Needed to start an activity from a receiver context, which has no task of its own.
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

		context.startActivity(i);

	}

}
