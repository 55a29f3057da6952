/*
 * Turns scroll offsets into an at-bottom flag for the owning BBProfileBaseView.
 */
package com.veltenex.ui.control.profile;

import android.widget.LinearLayout;

import com.veltenex.ui.control.BBProfileScroller;
import com.veltenex.ui.control.ProfileScrollListener;

final class ScrollChangeListener implements ProfileScrollListener {
    final LinearLayout layout;
    final BBProfileBaseView owner;

	ScrollChangeListener(BBProfileBaseView owner, LinearLayout layout) {
		this.owner = owner;
		this.layout = layout;
	}

    @Override
    public final void onProfileScrolled(BBProfileScroller scroller, int y) {
        // The view counts as at the bottom when the visible height plus the offset reaches the
        // layout height; for example, a layout of 2000, a scroller of 800 and y of 1200 gives
        // true.
        boolean atBottom = layout.getHeight() <= scroller.getHeight() + y;
		owner.notifyScrollChange(atBottom);
    }
}
