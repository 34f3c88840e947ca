/*
 * Drives the call form, ActivityOkSaveLayOut, through Robolectric: name and number fields, a
 * picture from the camera or from gallery plus crop, ringtone and vibration toggles, the delay
 * spinner and the save button. A valid save must fill StaticClass, schedule exactly one alarm
 * after the chosen delay and finish the form, while missing input only toasts. The helpers open
 * the form, answer the photo popup as the started app would, and check that the shown picture is
 * 300 by 300 whatever the source size. getPath is checked against a MediaStore row, a file Uri and
 * null.
 */
package com.example.sexygirlfriencalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The call form and its getPath. */
public class CallFormTest extends AppTest {

	private static ActivityOkSaveLayOut openForm() {
		ActivityOkSaveLayOut form = Robolectric.buildActivity(ActivityOkSaveLayOut.class).setup().get();
		// The form's window-focus handler is called directly so that whatever it prepares is in
		// place before any click.
		form.onWindowFocusChanged(true);
		return form;
	}

	/** Taps the photo, then the popup's button, and answers the app it starts with data. */
	private static IntentForResult answerPopup(ActivityOkSaveLayOut form, int button, Intent data) {
		// Tapping the photo opens a popup, and its buttons are reached through the application's
		// latest popup window.
		form.findViewById(R.id.imgcapture).performClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(button).performClick();
		IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
		// Answers as the started app would, with RESULT_OK and the given data.
		shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, data);
		return started;
	}

	private static void assertPicture300(ActivityOkSaveLayOut form) {
		Bitmap shown = ((BitmapDrawable) ((ImageView) form.findViewById(R.id.imgcapture)).getDrawable()).getBitmap();
		// The source is 120 by 90, so this shows the form scales to a fixed 300 by 300 rather than
		// keeping the aspect.
		assertEquals(300, shown.getWidth());
		assertEquals(300, shown.getHeight());
		assertTrue(StaticClass.imgSlected);
	}

	private static Intent bitmapResult() {
		// The camera's ACTION_IMAGE_CAPTURE returns a small picture as a Bitmap under the "data"
		// extra, and the crop answer is built the same way.
		return new Intent().putExtra("data", Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888));
	}

	@Test
	public void customizedCallWithCameraPhotoSchedulesItsDelayAndCloses() {
		// Starting from the menu also covers the button that leads to this form.
		ActivityCustomizeCallLayout menu = Robolectric.buildActivity(ActivityCustomizeCallLayout.class).setup().get();
		menu.findViewById(R.id.btnCutomizeCall).performClick();
		ActivityOkSaveLayOut form = next(menu, ActivityOkSaveLayOut.class);
		form.onWindowFocusChanged(true);

		((EditText) form.findViewById(R.id.etname)).setText("Sam");
		((EditText) form.findViewById(R.id.etcellNo)).setText("+0123456");
		IntentForResult camera = answerPopup(form, R.id.btnCapture, bitmapResult());
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		assertPicture300(form);
		form.findViewById(R.id.btnvibration).performClick();
		assertTrue(StaticClass.enableVibration);
		assertEquals(View.VISIBLE, form.findViewById(R.id.btnvibrationOn).getVisibility());
		assertEquals(View.INVISIBLE, form.findViewById(R.id.btnvibration).getVisibility());
		Spinner spinner = (Spinner) form.findViewById(R.id.spinner);
		// Selects by label rather than index, so the test does not depend on where "20 Sec" sits
		// in the list.
		for (int i = 0; i < spinner.getCount(); i++)
			if ("20 Sec".equals(spinner.getItemAtPosition(i)))
				spinner.setSelection(i);
		shadowOf(Looper.getMainLooper()).idle();
		// A selection made without a prior touch schedules nothing; compare
		// touchingThenChoosingADelaySchedulesAtOnce.
		assertNull(alarms().peekNextScheduledAlarm());

		long before = System.currentTimeMillis();
		form.findViewById(R.id.btnOkSave).performClick();
		// "20 Sec" gives an alarm 20000 ms after the click.
		assertOneAlarm(before, 20000);
		assertEquals("Sam", StaticClass.name);
		assertEquals("+0123456", StaticClass.cellNo);
		assertTrue(StaticClass.active);
		assertTrue(form.isFinishing());
	}

	@Test
	public void saveWantsBothFieldsThenAPicture() {
		ActivityOkSaveLayOut form = openForm();
		((EditText) form.findViewById(R.id.etname)).setText("Sam");
		form.findViewById(R.id.btnOkSave).performClick();
		// Only the name is set, so the first check fails.
		assertEquals("Please first Enter Name and Cell No then press", ShadowToast.getTextOfLatestToast());

		((EditText) form.findViewById(R.id.etcellNo)).setText("+0123456");
		form.findViewById(R.id.btnOkSave).performClick();
		// Both fields are set but no picture is, so nothing is saved, no alarm is set and the form
		// stays open.
		assertEquals("Please Upload Image First", ShadowToast.getTextOfLatestToast());
		assertFalse(StaticClass.active);
		assertNull(alarms().peekNextScheduledAlarm());
		assertFalse(form.isFinishing());
	}

	@Test
	public void galleryPickStartsTheCropWhoseResultIsThePicture() {
		ActivityOkSaveLayOut form = openForm();
		Uri picked = Uri.parse("content://media/external/images/media/7");
		// The gallery answer is only a Uri, so imgSlected stays false until the crop returns a
		// bitmap.
		answerPopup(form, R.id.close, new Intent().setData(picked));
		assertFalse(StaticClass.imgSlected);

		IntentForResult crop = shadowOf(form).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// The crop request carries the picked Uri unchanged.
		assertEquals(picked, crop.intent.getData());
		shadowOf(form).receiveResult(crop.intent, Activity.RESULT_OK, bitmapResult());
		assertPicture300(form);
	}

	@Test
	public void ringtoneToggleSwitchesOnAndOff() {
		ActivityOkSaveLayOut form = openForm();
		form.findViewById(R.id.btnvice).performClick();
		assertTrue(StaticClass.enableRingtone);
		assertEquals(View.VISIBLE, form.findViewById(R.id.btnviceon).getVisibility());
		assertEquals(View.INVISIBLE, form.findViewById(R.id.btnvice).getVisibility());

		form.findViewById(R.id.btnviceon).performClick();
		assertFalse(StaticClass.enableRingtone);
		assertEquals(View.VISIBLE, form.findViewById(R.id.btnvice).getVisibility());
		assertEquals(View.INVISIBLE, form.findViewById(R.id.btnviceon).getVisibility());
	}

	@Test
	public void touchingThenChoosingADelaySchedulesAtOnce() {
		Spinner spinner = (Spinner) openForm().findViewById(R.id.spinner);
		long before = System.currentTimeMillis();
		// An ACTION_DOWN at (5, 5) comes before the selection, which is what lets position 1 ("10
		// Sec") schedule at once and toast its label.
		spinner.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
		spinner.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("10 Sec", ShadowToast.getTextOfLatestToast());
		assertOneAlarm(before, 10000);
	}

	@Test
	public void getPathGivesTheMediaPathElseTheUrisOwn() {
		ActivityOkSaveLayOut form = openForm();
		ContentValues picture = new ContentValues();
		picture.put(MediaStore.Images.Media.DISPLAY_NAME, "7.jpg");
		Uri media = form.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
		String path = form.getPath(media);
		// The MediaStore row is resolved to a stored file path, a file Uri gives its own path, and
		// null gives null.
		assertTrue(path, path.contains("/Pictures/7") && path.endsWith(".jpg"));
		assertEquals("/sdcard/call.jpg", form.getPath(Uri.parse("file:///sdcard/call.jpg")));
		assertNull(form.getPath(null));
	}
}
