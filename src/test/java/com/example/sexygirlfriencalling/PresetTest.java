/*
 * Follows the preset path. The menu opens the gender screen, whose buttons set StaticClass.male (1
 * for male, 0 for female) and finish it before opening ActivityFakeGirlFriend. That screen's
 * Gallery lists five drawables for the chosen gender. Tapping one fills StaticClass with that
 * contact's name, number and picture, sets imgSlected and gallerySelected, finishes, and opens a
 * pre-filled call form. Back from the gallery clears all of these.
 */
package com.example.sexygirlfriencalling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Gallery;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The gender screen and the gallery of preset contacts. */
public class PresetTest extends AppTest {

	private ActivityFakeGirlFriend openGallery(int genderButton, int male) {
		ActivityCustomizeCallLayout menu = Robolectric.buildActivity(ActivityCustomizeCallLayout.class).setup().get();
		menu.findViewById(R.id.btnMyFakeGirl).performClick();
		ActivityGenderLayout gender = next(menu, ActivityGenderLayout.class);
		gender.findViewById(genderButton).performClick();
		assertEquals(male, StaticClass.male);
		assertTrue(gender.isFinishing());
		return next(gender, ActivityFakeGirlFriend.class);
	}

	private static void assertPictures(ActivityFakeGirlFriend gallery, int... pictures) {
		Gallery view = (Gallery) gallery.findViewById(R.id.gallery);
		assertEquals(pictures.length, view.getAdapter().getCount());
		for (int i = 0; i < pictures.length; i++)
			assertEquals(pictures[i], view.getAdapter().getItem(i));
	}

	@Test
	public void maleThenThirdPictureFillsTheCallForm() {
		ActivityFakeGirlFriend gallery = openGallery(R.id.btnMale, 1);
		assertPictures(gallery, R.drawable.m_1, R.drawable.m_2, R.drawable.m_3, R.drawable.m_4, R.drawable.m_5);

		Gallery view = (Gallery) gallery.findViewById(R.id.gallery);
		// Position 2 with id 2 is the third picture, m_3.
		view.performItemClick(null, 2, 2);
		// The leading space is part of the stored name and is checked as it is.
		assertEquals(" Jacob", StaticClass.name);
		assertEquals("+0454343433", StaticClass.cellNo);
		// An exact pixel match shows img holds the chosen picture, not a blank bitmap.
		assertEquals(0xFF009688, StaticClass.img.getPixel(0, 0));
		assertTrue(StaticClass.imgSlected);
		assertTrue(StaticClass.gallerySelected);
		assertTrue(gallery.isFinishing());

		ActivityOkSaveLayOut form = next(gallery, ActivityOkSaveLayOut.class);
		assertEquals(" Jacob", ((EditText) form.findViewById(R.id.etname)).getText().toString());
		assertEquals("+0454343433", ((EditText) form.findViewById(R.id.etcellNo)).getText().toString());
	}

	@Test
	public void femaleShowsHerSetAndStoresTheTappedContact() {
		ActivityFakeGirlFriend gallery = openGallery(R.id.btnFeMale, 0);
		assertPictures(gallery, R.drawable.fing1, R.drawable.fing2, R.drawable.fing3, R.drawable.fing4,
				R.drawable.fing5);

		((Gallery) gallery.findViewById(R.id.gallery)).performItemClick(null, 4, 4);
		assertEquals("Fari Watson", StaticClass.name);
		assertEquals("+04443345033", StaticClass.cellNo);
		next(gallery, ActivityOkSaveLayOut.class);
	}

	@Test
	public void backFromTheGalleryClearsTheChoice() {
		ActivityFakeGirlFriend gallery = openGallery(R.id.btnFeMale, 0);
		((Gallery) gallery.findViewById(R.id.gallery)).performItemClick(null, 0, 0);
		// A fresh gallery is built after a choice was made, so back is shown to clear values left
		// by the earlier tap.
		gallery = Robolectric.buildActivity(ActivityFakeGirlFriend.class).setup().get();

		gallery.onBackPressed();
		assertNull(StaticClass.name);
		assertNull(StaticClass.cellNo);
		assertNull(StaticClass.img);
		assertFalse(StaticClass.imgSlected);
		assertFalse(StaticClass.gallerySelected);
	}
}
