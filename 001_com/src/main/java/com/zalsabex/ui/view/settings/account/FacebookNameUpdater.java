/*
 * Runnable that, when a Facebook session user exists, saves that user's name as the stored
 * facebook account name and shows it in the given text view.
 */
package com.zalsabex.ui.view.settings.account;

import android.widget.TextView;

import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook.SessionManager;

final class FacebookNameUpdater implements Runnable {
	
	final BTLinkFacebookView facebookView;
	final TextView userNameView;
	
	FacebookNameUpdater(BTLinkFacebookView facebookView, TextView userNameView) {
		this.facebookView = facebookView;
		this.userNameView = userNameView;
	}
    @Override
    public final void run() {
        // With no session user nothing changes, so the text view keeps whatever it already showed.
        if (SessionManager.getInstance().hasUser()) {
            String userName = SessionManager.getInstance().getUserInfo().getName();
            AccountBindingManager.getInstance().saveAccountName(userName, "facebook");
            userNameView.setText(userName);
        }
    }
}
