package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class FlipProfileClickListener implements View.OnClickListener {

    final BTBuddyFlipView flipView;
    
    FlipProfileClickListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void onClick(View view) {
	// Opens the card user's profile, as a tap on the card does, but not during a drag.
	if (flipView.currentUserId != -1 && !flipView.isDragging) {
	    BTUserInfoActivity.launch(flipView.getActivity(), flipView.currentUserId);
	}
    }

}
