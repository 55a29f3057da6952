/*
 * Keeps one process-wide Context, replaced on each setContext call.
 */
package com.zalbedor;

import android.content.Context;

public final class AppContextHolder
{
	private static Context context;

	public static void setContext(Context context)
	{
		AppContextHolder.context = context;
	}
}
