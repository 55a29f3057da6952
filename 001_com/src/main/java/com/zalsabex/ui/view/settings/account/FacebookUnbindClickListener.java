/*
 * Handles taps on the unbind control by asking the host activity to unbind Facebook, accepting at
 * most one tap every three seconds.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.veltenex.util.TimeUtils;

final class FacebookUnbindClickListener implements View.OnClickListener {
	
	final BTLinkFacebookView view;

	FacebookUnbindClickListener(BTLinkFacebookView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
        // The 3000 ms window uses the view's shared lastUpdateTime, so a recent link or unlink tap
        // also blocks this one.
        if (TimeUtils.getCurrentMillis() - this.view.lastUpdateTime >= 3000) {
            this.view.lastUpdateTime = TimeUtils.getCurrentMillis();
            ((BTLinkFacebookActivity) this.view.getActivity()).unbindFacebook();
        }		
	}

}
