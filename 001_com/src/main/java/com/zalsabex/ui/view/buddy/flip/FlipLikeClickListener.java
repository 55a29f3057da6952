/*
 * Handles a tap on the like button unless a drag is in progress. When the flip_like_confirm
 * preference is on, which is the default, it only opens the confirmation. Otherwise it marks the
 * user handled and finishes the card, by animation or at once.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.veltenex.media.UiPrefs;
import com.veltenex.platform.GoogleServices;

final class FlipLikeClickListener implements View.OnClickListener {

    final BTBuddyFlipView flipView;
    
    FlipLikeClickListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void onClick(View v) {
	if (!flipView.isDragging) {
	    // if user is set to confirm like first, show confirmation
	    if (UiPrefs.getInstance()._getBoolean("flip_like_confirm", true)) {
		flipView.showLikeConfirm(flipView.currentUserId);
	    } else {
		// Marking has to come first, because both branches below lead to currentUserId being
		// cleared.
		flipView.markUserHandled(flipView.currentUserId);
		if (flipView.labelAnimator != null && GoogleServices.isApi12OrLater()) {
		    // signal to the animator for a like action
		    flipView.labelAnimator.startAnimation(true, flipView.stampView, new FlipLikeAnimationCallback(FlipLikeClickListener.this));
		} else {
		    flipView.currentUserId = -1;
		    flipView.refreshCard(false);
		}
	    }
	}
    }

}
