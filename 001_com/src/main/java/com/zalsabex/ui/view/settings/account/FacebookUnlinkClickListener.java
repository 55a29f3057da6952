/*
 * Handles taps on the unlink control by showing the unbind confirmation for the facebook binding,
 * at most once every three seconds.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.veltenex.util.TimeUtils;

final class FacebookUnlinkClickListener implements View.OnClickListener {
	
	final BTLinkFacebookView view;

	FacebookUnlinkClickListener(BTLinkFacebookView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View unlink) {
        // Throttled through the view's shared lastUpdateTime, the same stamp that the link and
        // unbind listeners use.
        if (TimeUtils.getCurrentMillis() - this.view.lastUpdateTime >= 3000) {
            this.view.lastUpdateTime = TimeUtils.getCurrentMillis();
            BTLinkFacebookView.showUnbindConfirm(this.view, "facebook");
        }		
	}

}
