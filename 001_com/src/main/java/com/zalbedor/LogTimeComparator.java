/*
 * Orders LogEntry objects by timeMillis, earliest first. It returns only the sign of the long
 * difference, since casting that difference to int could overflow.
 */
package com.zalbedor;

import java.util.Comparator;

final class LogTimeComparator implements Comparator
{
	final Log2FileService service;

	LogTimeComparator(final Log2FileService service0)
	{
		this.service = service0;
	}

	@Override
	public final int compare(final Object first, final Object second)
	{
		LogEntry logEntry1 = (LogEntry) first;
		LogEntry logEntry2 = (LogEntry) second;
		return logEntry1.timeMillis - logEntry2.timeMillis > 0L ? 1 : (logEntry1.timeMillis - logEntry2.timeMillis < 0L ? - 1 : 0);
	}
}
