/*
 * Loads the next card with refreshCard(false) on every tap; unlike the like and dislike buttons,
 * it does not check isDragging.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

final class FlipRefreshClickListener implements View.OnClickListener {

    final BTBuddyFlipView flipView;

    FlipRefreshClickListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void onClick(View v) {
	flipView.refreshCard(false);
    }

}
