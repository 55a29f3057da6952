/*
 * Opens the profile of the user on the card, if there is one (currentUserId not -1);
 * FlipTouchListener calls it for a tap without a drag.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.View;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

final class FlipUserInfoClickListener implements View.OnClickListener {

    final BTBuddyFlipView flipView;
    
    FlipUserInfoClickListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void onClick(View view) {
	if (flipView.currentUserId != -1) {
	    BTUserInfoActivity.launch(flipView.getActivity(), flipView.currentUserId);
	}
    }

}
