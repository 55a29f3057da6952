/*
 * Handles Facebook error codes passed in as an Integer. Code 18 starts a new login, handing it
 * ReopenContactsTask and SameProviderTask as its two runnables. Codes 1, 3 and 19 each log out,
 * show the error view and choose a toast message. Any other code does nothing.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.facebook2.FacebookManager;
import com.zalsabex.ui.view.buddy.add.contacts.facebook.BTBuddyFacebookContactActivity.BTFacebookInviteView;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;

final class FacebookErrorHandler implements Listener {
    final BTFacebookInviteView inviteView;
    FacebookErrorHandler(BTFacebookInviteView inviteView) {this.inviteView = inviteView;}

    @Override
    public final void fire(Object data) {
        // 0 means no message. Only the logout cases set a message, so code 18 and unlisted codes
        // skip both the toast and _hideOp.
        int resId = 0;
        switch((Integer)data) {
            case 18: {
                FacebookManager.getInstance().login(new ReopenContactsTask(this), new SameProviderTask(this));
                break;
            }
            case 1:
                FacebookManager.getInstance().logout();
                inviteView.errorView.setVisibility(View.VISIBLE);
                resId = R.string.alert_error_account_not_exist;
                break;
            case 3:
                FacebookManager.getInstance().logout();
                inviteView.errorView.setVisibility(View.VISIBLE);
                resId = R.string.facebook_account_conflicts;
                break;

            case 19:
                FacebookManager.getInstance().logout();
                inviteView.errorView.setVisibility(View.VISIBLE);
                resId = R.string.hud_account_linked_others_facebook;
                break;
        }
        if (resId != 0) {
            ToastManager.getInstance().showToastWithLogRes(resId);
            inviteView._hideOp();
        }
    }
}
