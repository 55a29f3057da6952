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
	// Opens the profile only when no drag owns an active user.
	if (flipView.currentUserId != -1 && flipView.currentUserId == -1) {
	    BTUserInfoActivity.launch(flipView.getActivity(), flipView.currentUserId);
	}
    }

}
