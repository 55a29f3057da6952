/*
 * Handles a tap on the dislike button. The current user is marked disliked and a reminder is
 * shown. The card is then finished either by the stamp animation, whose
 * FlipDislikeAnimationCallback flies it out, or straight away.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.flip.FlipManager;
import com.veltenex.platform.GoogleServices;

final class FlipDislikeClickListener implements View.OnClickListener {

    final BTBuddyFlipView flipView;

    FlipDislikeClickListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void onClick(View v) {
	// Ignored during a drag, because FlipTouchListener decides that card on release.
	if (!flipView.isDragging) {
	    FlipManager.getInstance().markDislike(flipView.currentUserId, 0);
	    flipView.showReminder();

	    if (flipView.labelAnimator != null && GoogleServices.isApi12OrLater()) {
		// signal to the animator for a dislike action
		flipView.labelAnimator.startAnimation(false, flipView.stampView, new FlipDislikeAnimationCallback(FlipDislikeClickListener.this));
	    } else {
		// Without the animation the card is cleared and the next one is loaded at once.
		flipView.currentUserId = -1;
		flipView.refreshCard(false);
	    }
	}
    }

}
