/*
 * Invites Facebook friends to a club through the Facebook requests dialog. onShare clears the
 * stored session and starts a login, handing onAuth as the callback; onAuth then builds a requests
 * dialog on the active session with an invite message taken from the string resources.
 */
package com.zalsabex.club.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.LogoutManager;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

public class BTAppShareFacebookFriendItem extends BTAppShareAppBaseItem {
    private Runnable onAuth = new Runnable() {

        @Override
        public void run() {
            Bundle params = new Bundle();
            params.putString("message", ResourceHelper.getString(R.string.label_club_join_invite));
            WebDialog requestsDialog = new WebDialog.RequestsDialogBuilder(getActivity(),
                    Session.getActiveSession(),
                    params)
                    .setOnCompleteListener(new WebDialog.OnCompleteListener() {

                        @Override
                        public void onComplete(Bundle values,
                                               FacebookException error) {
                        }

                    })
                    .build();
            // The dialog is built before the liveness check, but show() runs only if LogoutManager
            // reports the dialog's context as alive; otherwise it is dropped without being shown.
            requestsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.parseColor("#88000000")));
            if (LogoutManager.isActivityAlive(requestsDialog.getContext()))
                requestsDialog.show();
        }

    };

    @Override
    public void onShare() {
        SessionManager.resetSession();
        SessionManager.getInstance().login(getActivity(), true, onAuth);
    }

}
