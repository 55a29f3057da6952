/*
 * Opens the profile settings screen when the popup answers no; a yes answer does nothing.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;
import com.veltenex.ui.control.PopupBaseCallback;

final class FlipSettingsCallback implements PopupBaseCallback {

    final BTBuddyFlipView flipView;
    
    FlipSettingsCallback(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void onResult(boolean yes) {
	if (!yes) {
	    flipView.startActivity(BTSettingProfileActivity.class);
	}
    }

}
