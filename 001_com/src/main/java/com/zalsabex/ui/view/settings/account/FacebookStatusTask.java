/*
 * Refresh that runs after a Facebook login. When the session has a user, it shows that user's name
 * through updateUserName and saves it as the account name. In every case, it shows or hides the
 * account control hint according to whether the session is still valid.
 */
package com.zalsabex.ui.view.settings.account;

import android.view.View;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.contact.AccountBindingManager;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.util.CancelableRunnable;

final class FacebookStatusTask extends CancelableRunnable {
    final BTLinkFacebookView view;

    FacebookStatusTask(BTLinkFacebookView view) {
        super();
        this.view = view;
    }

    @Override
    protected final void start() {
        // With no user, the shown and saved names stay as they were.
        if (SessionManager.getInstance().hasUser()) {
            String name = SessionManager.getInstance().getUserInfo().getName();
            final TextView textView = (TextView) view
                    .findViewById(R.id.fb_user_name);

            view.updateUserName(textView, name);

            AccountBindingManager.getInstance().saveAccountName(name,
                    "facebook");

        }

        if (!SessionManager.getInstance().checkSession(false)) {
            view.findViewById(R.id.bt_account_control_hint).setVisibility(
                    View.VISIBLE);

        } else {
            view.findViewById(R.id.bt_account_control_hint).setVisibility(
                    View.GONE);

        }

    }
}
