/*
 * Holds one static helper that scales a bitmap with Bitmap.createScaledBitmap.
 */
package com.example.sexygirlfriencalling;

import android.graphics.Bitmap;

/**
 * Scales the pictures that the call form shows.
 */
public class ResizeImage {

	/**
	 * Returns bm scaled to exactly newWidth x newHeight, whatever its aspect.
	 */
	public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
		// true turns on filtering, which smooths the scaled pixels.
		return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
	}

}
