/*
 * Presents a BBTouchViewPager to accessibility services under the ViewPager class name and lets
 * them page through it. Events and node info count as scrollable only when the adapter has more
 * than one page. Node info offers action 4096 only when the pager can scroll in direction 1, and
 * action 8192 only when it can scroll in direction -1. performAccessibilityAction then moves
 * currentItem by one step in the matching direction.
 */
package com.veltenex.ui.control.image;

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

	PagerAccessibilityDelegate(BBTouchViewPager pager) {
		this.pager = pager;
	}

	@Override
	public final void onInitializeAccessibilityEvent(View item,
			AccessibilityEvent info) {
		super.onInitializeAccessibilityEvent(item, info);

		info.setClassName(ViewPager.class.getName());

		AccessibilityRecordCompat recordCompat = AccessibilityEventCompat
				.asRecord(info);

		recordCompat.setScrollable(hasMultiplePages());

		// Only for event type 4096 with an adapter set does the record get the page count, with
		// the current item as both from and to index; for example, 5 pages with item 2 showing
		// gives count 5, from 2 and to 2.
		if (info.getEventType() == 4096 && this.pager.adapter != null) {
			recordCompat.setItemCount(this.pager.adapter.getCount());

			recordCompat.setFromIndex(this.pager.currentItem);

			recordCompat.setToIndex(this.pager.currentItem);
		}
	}

	@Override
	public final void onInitializeAccessibilityNodeInfo(View item,
			AccessibilityNodeInfoCompat info) {
		super.onInitializeAccessibilityNodeInfo(item, info);

		info.setClassName(ViewPager.class.getName());

		info.setScrollable(hasMultiplePages());

		if (this.pager.canScrollHorizontally(1)) {
			info.addAction(4096);
		}

		if (this.pager.canScrollHorizontally(-1)) {
			info.addAction(8192);
		}
	}

	@Override
	public final boolean performAccessibilityAction(View host, int action,
			Bundle args) {
		// The superclass gets the first chance, so only actions it leaves unhandled reach the
		// paging switch.
		if (super.performAccessibilityAction(host, action, args))
			return true;

		int value = action;
		switch (value) {
		default:
			return false;
		case 4096:
			// The scroll check keeps setCurrentItem from being asked to move past the last page.
			if (this.pager.canScrollHorizontally(1)) {
				this.pager.setCurrentItem(this.pager.currentItem + 1);
				return true;
			}
			// When the pager cannot scroll that way, control leaves the switch and the method
			// returns false, so the action counts as unhandled.
			break;
		case 8192:
			if (this.pager.canScrollHorizontally(-1)) {
				this.pager.setCurrentItem(this.pager.currentItem - 1);
				return true;
			}
			break;
		}
		return false;
	}

	/**
	 * Returns whether this pager can be scrolled.
	 * 
	 * @return <code>true</code> if this pager can be scrolled
	 */

	private boolean hasMultiplePages() {
		return this.pager.adapter != null && this.pager.adapter.getCount() > 1;
	}
}
