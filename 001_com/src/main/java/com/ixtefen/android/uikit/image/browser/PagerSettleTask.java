/*
 * Runnable that sets the pager's scroll state to 0 and then completes its scroll.
 */
package com.ixtefen.android.uikit.image.browser;

final class PagerSettleTask implements Runnable {
	final BBTouchViewPager pager;

	PagerSettleTask(BBTouchViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void run() {
		BBTouchViewPager.setScrollState(pager, 0);
		pager.completeScroll();
	}
}
