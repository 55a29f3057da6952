/*
 * Presents BBTouchViewPager to accessibility services under the ViewPager class name.
 */
package com.ixtefen.android.uikit.image.browser;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.accessibility.AccessibilityEventCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.support.v4.view.accessibility.AccessibilityRecordCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {

	final BBTouchViewPager pager;

	PagerAccessibilityDelegate(BBTouchViewPager viewPager) {
		pager = viewPager;
	}

	@Override
	public final void onInitializeAccessibilityEvent(View host,
			AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(host, event);
		event.setClassName(ViewPager.class.getName());
		AccessibilityRecordCompat recordCompat = AccessibilityEventCompat.asRecord(event);
		recordCompat.setScrollable(hasMultiplePages());
		// Scroll events also report the item count, with the current index as both the from and to
		// index.
		if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_SCROLLED
				&& pager.adapter != null) {
			recordCompat.setItemCount(pager.adapter.getCount());
			recordCompat.setFromIndex(pager.currentIndex);
			recordCompat.setToIndex(pager.currentIndex);
		}
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View host,
			AccessibilityNodeInfoCompat info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		info.setClassName(ViewPager.class.getName());
		info.setScrollable(hasMultiplePages());
		// Forward and backward actions are offered only when the pager can scroll in that
		// direction (1 is right, -1 is left).
		if (pager.canScrollHorizontally(1)) {
			info
					.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
		}
		if (pager.canScrollHorizontally(-1)) {
			info
					.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
		}
	}

	@Override
	public final boolean performAccessibilityAction(View host, int action,
			Bundle args) {
		boolean result = true;
		// The base delegate gets the first chance. If it handles the action, the result stays
		// true.
		if (super.performAccessibilityAction(host, action, args)) {
		} else {
			switch (action) {
				default:
					result = false;
					break;
				case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD:
					if (pager.canScrollHorizontally(1)) {
						// Moves one page forward from currentIndex. Backward moves one page back.
						// Either returns false when the pager cannot scroll that way, and unknown
						// actions also return false.
						pager.setCurrentItem(1 + pager.currentIndex);
						result = true;
					} else {
						result = false;
					}

					break;
				case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD:
					if (pager.canScrollHorizontally(-1)) {
						pager.setCurrentItem(-1 + pager.currentIndex);
						result = true;
					} else {
						result = false;
					}
			}
		}
		return result;
	}

	/**
	 * The pager counts as scrollable only with an adapter holding more than one page.
	 */
	private boolean hasMultiplePages() {
		return pager.adapter != null && pager.adapter.getCount() > 1;
	}
}
