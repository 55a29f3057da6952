/*
 * Reacts to a Facebook binding result code by choosing a message and updating stored or shown
 * state for some codes, then ending the pending operation. Codes other than 1, 3, 18 and 19 leave
 * resId at zero, so nothing happens for them.
 */
package com.zalsabex.ui.view.settings.account;

import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.bean.BBMyAccountBindingInfo;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;

final class FacebookLinkResultHandler implements Listener {
	
	final BTLinkFacebookView view;
	
	FacebookLinkResultHandler(BTLinkFacebookView view) {
		this.view = view;
	}



	@Override
	public final void fire(Object eventData) {
        int resId = 0;
        switch ((Integer)eventData) {
        case 1:
            resId = R.string.alert_error_account_not_exist;
            break;
        case 3:
            resId = R.string.facebook_account_conflicts;
            break;
        case 18:
            resId = R.string.text_same_provider_bound;
            // For code 18, the locally stored facebook binding info has its status set to 1 and is
            // saved back, but only if that info exists.
            BBMyAccountBindingInfo facebookInfo = AccountBindingManager.getInstance().loadInfo("facebook");
            if(facebookInfo != null) {
                facebookInfo.setBindStatus(1);
                AccountBindingManager.getInstance().saveInfo(facebookInfo);
            }
            break;
        case 19:
            resId = R.string.hud_account_linked_others_facebook;
            this.view.showDisconnectedState();
            break;
        default:
            break;
        }

        // Cleanup runs only for a matched code: it hides the overlay, clears the shown name,
        // cancels the view's timeout task so it cannot fire later, and logs out of the session.
        if (resId != 0) {
        	ToastManager.getInstance().showToastWithLogRes(resId);
        	this.view._hideOp();
        	
            ((TextView) this.view.findViewById(R.id.fb_user_name)).setText("");
        	MainThread.getInstance().cancel(this.view.timeoutTask);
        	SessionManager.getInstance().logout();
        }

	}

}
