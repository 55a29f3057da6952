/*
 * Orders File objects by last-modified time, oldest first, reducing the long difference to -1, 0
 * or 1. The stored service plays no part.
 */
package com.zalbedor;

import java.io.File;
import java.util.Comparator;

final class FileAgeComparator implements Comparator
{
	final Log2FileService service;

	FileAgeComparator(final Log2FileService service0)
	{
		this.service = service0;
	}

	@Override
	public final int compare(final Object first, final Object second)
	{
		File file1 = (File) first;
		File file2 = (File) second;
		long diff = file1.lastModified() - file2.lastModified();
		return diff > 0L ? 1 : (diff < 0L ? -1 : 0);
	}
}
