/*
 * Covers ActivityCustomizeCallLayout as the launcher screen. The launch intent resolves to it, its
 * two buttons start the gender screen and the call form without finishing it, its ad container
 * shows only while the connectivity service reports a connected network, and it finishes on start
 * once StaticClass.active is set.
 */
package com.example.sexygirlfriencalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The launcher's menu, its two buttons, the ad container and closing once a call is saved. */
public class MenuTest extends AppTest {

	@Test
	public void launcherOpensMenuWhoseButtonsOpenTheirScreens() {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// The launch intent comes from the manifest's launcher entry.
		assertEquals(ActivityCustomizeCallLayout.class.getName(), launch.getComponent().getClassName());
		ActivityCustomizeCallLayout menu = Robolectric.buildActivity(ActivityCustomizeCallLayout.class, launch)
				.setup().get();

		menu.findViewById(R.id.btnMyFakeGirl).performClick();
		next(menu, ActivityGenderLayout.class);
		menu.findViewById(R.id.btnCutomizeCall).performClick();
		next(menu, ActivityOkSaveLayOut.class);
		assertFalse(menu.isFinishing());
	}

	@Test
	public void adContainerShowsOnlyWhenANetworkIsConnected() {
		View online = Robolectric.buildActivity(ActivityCustomizeCallLayout.class).setup().get()
				.findViewById(R.id.AddRelativeLayout);
		// Robolectric's connectivity service reports a connected network by default, so a plain
		// build shows the container.
		assertEquals(View.VISIBLE, online.getVisibility());

		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The mobile entry now reports disconnected, and a new menu is built because the
		// visibility is set while the screen is being set up.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
				NetworkInfo.State.DISCONNECTED));
		View offline = Robolectric.buildActivity(ActivityCustomizeCallLayout.class).setup().get()
				.findViewById(R.id.AddRelativeLayout);
		assertEquals(View.GONE, offline.getVisibility());
	}

	@Test
	public void menuClosesOnStartOnceACallIsSaved() {
		ActivityController<ActivityCustomizeCallLayout> menu = Robolectric
				.buildActivity(ActivityCustomizeCallLayout.class).setup();
		assertFalse(menu.get().isFinishing());
		StaticClass.active = true;
		// Running onRestart and onStart again with active set is what makes the menu finish.
		menu.pause().stop().restart().start();
		assertTrue(menu.get().isFinishing());
	}
}
