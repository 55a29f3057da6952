/*
 * Stores a badge count and turns it into display text; subclasses supply the drawable, the click
 * action and, if they like, a different cap.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.zalsabex.StringResources;
import com.veltenex.util.ResourceHelper;

public abstract class Badge {
	private int mBadgeCount = 0;
	
	public void setBadgeCount(int count) {
		mBadgeCount = count;
	}
	
	public abstract int getDrawable();
	public abstract void doAction(View sender);
	
	protected int getBadgeCountMax() {
		return 10;
	}
	
	/**
	 * A count of zero or below gives null, and a count above the cap gives the overflow string.
	 * With the default cap of 10, a count of 11 gives the overflow string and 7 gives "7".
	 */
	public String getBadgeString() {
		if (mBadgeCount <= 0) {
			return null;
		} else if (mBadgeCount > getBadgeCountMax()) {
			return ResourceHelper.getFormattedString(StringResources.notification_max_plus, getBadgeCountMax());
		}
		return String.valueOf(mBadgeCount);
 	}
}
