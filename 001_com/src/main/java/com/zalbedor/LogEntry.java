/*
 * Rebuilds one log record from an Intent's extras and preformats its time with Log2FileService's
 * shared formatter. A missing time extra becomes 0, and missing flags become false.
 */
package com.zalbedor;

import android.content.Intent;

import java.util.Date;

final class LogEntry
{
	long timeMillis;
	String logText;
	String formattedTime;
	boolean fatal;
	boolean forceFlush;
	String filePath;

	public LogEntry(final Intent intent)
	{
		timeMillis = intent.getLongExtra("time", 0L);
		logText = intent.getStringExtra("log");
		formattedTime = Log2FileService.timeFormat.format(new Date(timeMillis)).toString();
		fatal = intent.getBooleanExtra("isFatal", false);
		forceFlush = intent.getBooleanExtra("forceFlush", false);
		filePath = intent.getStringExtra("file");
	}
}
