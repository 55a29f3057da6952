/*
 * Sorts pager children so that every non-decor view comes before every decor view. Within the same
 * group, views are ordered by ascending position from their pager layout params.
 */
package com.ixtefen.android.uikit.image.browser;

import android.view.View;

import java.util.Comparator;

final class LayoutParamsComparator implements Comparator {
	@Override
	public final int compare(Object arg1, Object arg2) {
		View view1 = (View) arg1;
		View view2 = (View) arg2;
		BBTouchViewPager.LayoutParams lp1 = (BBTouchViewPager.LayoutParams) view1.getLayoutParams();
		BBTouchViewPager.LayoutParams lp2 = (BBTouchViewPager.LayoutParams) view2.getLayoutParams();
		int r = 0;
		// A decor first argument returns 1, so it sorts after a non-decor one.
		if (lp1.isDecor != lp2.isDecor) {
			if (lp1.isDecor)
				r = 1;
			else
				r = -1;
		} else {
			r = lp1.position - lp2.position;
		}

		return r;
	}
}
