/*
 * Writes info-level messages to the Android log under one fixed tag, with optional String.format
 * formatting.
 */
package com.zalbedor;

import android.util.Log;

public final class BALog
{
	private static String TAG = "bee analytics";

	public static void info(String logtext)
	{
		Log.i(TAG, logtext);
	}

	public static void infof(String format, Object... args)
	{
		Log.i(TAG, String.format(format, args));
	}

}
