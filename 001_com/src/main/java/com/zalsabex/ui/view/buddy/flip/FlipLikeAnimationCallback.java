package com.zalsabex.ui.view.buddy.flip;

import android.graphics.drawable.BitmapDrawable;

final class FlipLikeAnimationCallback implements FlipDragCallback {

    final FlipLikeClickListener parent;
    
    FlipLikeAnimationCallback(FlipLikeClickListener parent) {
	this.parent = parent;
    }
    
    @Override
    public final void onFlipCommitted(boolean areaHidden) {
	// Does nothing if the card or the animator is gone.
	if (parent.flipView.flipView != null && parent.flipView.flyOutController != null) {
	    // use a snapshot of the current card as the animated card's background
	    BitmapDrawable cache = parent.flipView.getCachedView();
	    parent.flipView.flipView.setBackgroundDrawable(cache);
	    parent.flipView.flyOutController.flyOut(parent.flipView.flipView, true);
	    parent.flipView.refreshCard(false);
	}
    }

    @Override
    public final void onFlipCancelled(boolean fromDismiss) {
	// A like tapped while the label animation runs is cancelled; the running animation's commit
	// finishes the card.
    }

}
