/*
 * Orders views by their BBTouchViewPager layout params: non-decor views sort before decor views,
 * and views with the same decor flag sort by ascending position.
 */
package com.veltenex.ui.control.image;

import android.view.View;

import java.util.Comparator;

final class LayoutParamsComparator implements Comparator {
	@Override
	public final int compare(Object obj1, Object obj2) {
		final View v1 = (View) obj1;
		final View v2 = (View) obj2;

		final BBTouchViewPager.LayoutParams lp1 = (BBTouchViewPager.LayoutParams) v1.getLayoutParams();
		final BBTouchViewPager.LayoutParams lp2 = (BBTouchViewPager.LayoutParams) v2.getLayoutParams();

		int ret = -1;

		if (lp1.isDecor != lp2.isDecor) {
			// When only one view is decor, that view sorts later; for two non-decor views at
			// positions 3 and 5 the result is -2, so 3 comes first.
			ret = lp1.isDecor ? 1 : -1;
		} else
			ret = lp1.position - lp2.position;

		return ret;
	}
}
