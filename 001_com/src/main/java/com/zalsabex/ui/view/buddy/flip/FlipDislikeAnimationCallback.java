package com.zalsabex.ui.view.buddy.flip;

import android.graphics.drawable.BitmapDrawable;

final class FlipDislikeAnimationCallback implements FlipDragCallback {

    final FlipDislikeClickListener parent;
    
    FlipDislikeAnimationCallback(FlipDislikeClickListener parent) {
	this.parent = parent;
    }
    
    @Override
    public final void onFlipCommitted(boolean areaHidden) {
	if (parent.flipView.flipView != null && parent.flipView.flyOutController != null) {
	    // use a snapshot of the current card as the animated card's background
	    BitmapDrawable cache = parent.flipView.getCachedView();
	    parent.flipView.flipView.setBackgroundDrawable(cache);
	    parent.flipView.flyOutController.flyOut(parent.flipView.flipView, false);

	    // Unlike the like callback, this one also clears the active user before refreshing.
	    parent.flipView.currentUserId = -1;
	    parent.flipView.refreshCard(false);
	}
    }

    @Override
    public final void onFlipCancelled(boolean fromDismiss) {
	// A dislike tapped while the label animation runs is cancelled; the running animation's
	// commit finishes the card.
    }

}
