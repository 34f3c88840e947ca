package com.example.sexygirlfriencalling;

import android.graphics.Bitmap;

/**
 * Scales pictures for the call form and the call screen.
 */
public class ResizeImage {

	/**
	 * Returns bm scaled to exactly newWidth x newHeight, whatever its aspect.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

}
