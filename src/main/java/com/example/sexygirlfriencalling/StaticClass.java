/*
 * Static fields hold the caller's name, number and picture, the alarm delay, and the flags that
 * the setup screen reads and writes.
 */
package com.example.sexygirlfriencalling;

import android.graphics.Bitmap;

public class StaticClass
{
	public static Bitmap img = null;
	public static String name = null;
	public static String cellNo = null;
	public static Boolean active =false;
	public static Long duration = 0L;
	public static Boolean imgSlected = false;
	public static Boolean enableRingtone = false;
	public static Boolean enableVibration = false;
	public static Boolean gallerySelected=false;
	public static int male=0;
}
