/*
 * Runs as a JUnit test only to start the app: it looks up the package's launch intent, builds that
 * activity through Robolectric and prints the shown views under the content frame.
 */
package com.example.sexygirlfriencalling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the host's part, as a launcher would, and prints what the first screen shows.
 * Run with mvn -q test -Dtest=StartApp; mvn test leaves it out by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The class comes from the intent by reflection, so this follows whatever activity the
		// manifest marks as the launcher.
		Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		System.out.println("Started " + screen.getSimpleName());
		print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
	}

	/** Prints each shown view that has an id: its id, its kind and its text if any. */
	static void print(View view) {
		// A hidden view hides its whole subtree, so returning here also skips its children.
		if (!view.isShown())
			return;
		// Views without an id (NO_ID is -1) and the content frame passed in as the root are left
		// out, but their children are still walked.
		if (view.getId() > 0 && view.getId() != android.R.id.content) {
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + " ("
					+ view.getClass().getSimpleName() + ")" + text);
		}
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
