/*
 * Handles taps on the Facebook link button and starts the host activity's binding flow, accepting
 * at most one tap every three seconds.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;

import com.veltenex.util.TimeUtils;

final class FacebookLinkClickListener implements View.OnClickListener {
	
	final BTLinkFacebookView view;

	FacebookLinkClickListener(BTLinkFacebookView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
        // lastUpdateTime lives on the view and is shared with the unbind and unlink listeners, so
        // a recent tap on any of them also blocks this one.
        if (TimeUtils.getCurrentMillis() - this.view.lastUpdateTime >= 3000) {
            this.view.lastUpdateTime = TimeUtils.getCurrentMillis();
            ((BTLinkFacebookActivity) this.view.getActivity()).bindFacebook();
        }		
	}

}
