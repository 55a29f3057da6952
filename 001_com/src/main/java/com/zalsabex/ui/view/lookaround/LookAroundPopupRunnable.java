/*
 * Stores the current time in seconds under location_popup_last_shown_time in the nearby cache,
 * then shows the view's toolbar anchored to the view.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.media.NearbyCache;
import com.veltenex.util.TimeUtils;

final class LookAroundPopupRunnable implements Runnable {
	
	final BTLookAroundView view;

    LookAroundPopupRunnable(BTLookAroundView view) {
    	this.view = view;
    	
    }

    @Override
    public final void run() {
        NearbyCache.getInstance()._setInt("location_popup_last_shown_time", TimeUtils.getCurrentSeconds());
        view.toolbar.show(view);
    }
}
