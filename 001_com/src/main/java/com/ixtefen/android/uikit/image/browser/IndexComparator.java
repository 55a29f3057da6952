/*
 * Orders ItemInfo by ascending index; for example, indexes 2 and 5 compare as -3.
 */
package com.ixtefen.android.uikit.image.browser;

import java.util.Comparator;

final class IndexComparator implements Comparator {
	@Override
	public final int compare(Object arg0, Object arg1) {
		ItemInfo first = (ItemInfo) arg0;
		ItemInfo second = (ItemInfo) arg1;
		return first.index - second.index;
	}
}
