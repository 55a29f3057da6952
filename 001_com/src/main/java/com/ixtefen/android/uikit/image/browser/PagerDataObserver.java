/*
 * Forwards both data-set change and invalidation to the pager's dataSetChanged.
 */
package com.ixtefen.android.uikit.image.browser;

import android.database.DataSetObserver;

final class PagerDataObserver extends DataSetObserver {
	final BBTouchViewPager pager;

	private PagerDataObserver(BBTouchViewPager pager) {
		this.pager = pager;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	PagerDataObserver(BBTouchViewPager pager, byte ignored) {
		this(pager);
	}

	@Override
	public final void onChanged() {
		pager.dataSetChanged();
	}

	@Override
	public final void onInvalidated() {
		pager.dataSetChanged();
	}

}
