/*
 * Sends both adapter change and invalidation notifications to the pager's dataSetChanged, so the
 * pager treats the two events the same way.
 */
package com.veltenex.ui.control.image;

import android.database.DataSetObserver;

final class PagerDataObserver extends DataSetObserver {
	final BBTouchViewPager pager;

	private PagerDataObserver(BBTouchViewPager pager) {
		this.pager = pager;
	}

	PagerDataObserver(BBTouchViewPager pager, byte b) {
		this(pager);
	}

	@Override
	public final void onChanged() {
		this.pager.dataSetChanged();
	}

	@Override
	public final void onInvalidated() {
		this.pager.dataSetChanged();
	}
}
