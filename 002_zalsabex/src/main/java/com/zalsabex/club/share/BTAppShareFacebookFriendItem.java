package com.zalsabex.club.share;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.zalsabex.club.R;
import com.zalsabex.facebook.session.FacebookSessionHelper;
import com.zalsabex.facebook.ActivityResultRouter;
import com.veltenex.util.BackgroundTask;
import com.veltenex.util.ResourceHelper;
import com.veltenex.core.ActivityUtils;
import com.facebook.FacebookException;
import com.facebook.Session;
import com.facebook.widget.WebDialog;

public class BTAppShareFacebookFriendItem extends BTAppShareAppBaseItem {
    /**
     * Runs only after login succeeds; the request dialog needs the active Facebook session.
     */
    private BackgroundTask onAuth = new BackgroundTask() {

        @Override
        protected void start() {
            Bundle params = new Bundle();
            params.putString("message", ResourceHelper.getString(R.string.label_club_join_invite));
            // The completion result is ignored, so cancels and errors pass silently.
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
            // Semi-transparent black behind the dialog dims the activity.
            requestsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.parseColor("#88000000")));
            // Skips showing when the context cannot host a dialog, avoiding a crash on a closing
            // activity.
            if (ActivityUtils.canShowDialog(requestsDialog.getContext()))
                requestsDialog.show();
        }

    };

    @Override
    public void onShare() {
        // The session is reset first so login starts fresh before the dialog is built.
        FacebookSessionHelper.reset();
        ActivityResultRouter.getInstance().login(getActivity(), true, onAuth);
    }

}
