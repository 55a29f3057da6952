/*
 * Popup callback for the profile hint: when the user confirms rather than cancels, it opens
 * BTSettingProfileActivity with profile_show_fb_pop set, using the anchor's context, and clears
 * ProfileHintManager's shared callback.
 */
package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.veltenex.ui.control.PopupBaseCallback;

final class HintCallback implements PopupBaseCallback {
    final View anchorView;
    HintCallback (View anchor) {
        this.anchorView = anchor;
    }

    @Override
    public final void onResult(boolean userCancel) {
        if (!userCancel) {
            Context ctx = anchorView.getContext();
            // Without a context nothing is started and the shared callback stays set.
            if (ctx != null) {
                Intent i = new Intent();
                i.setClass(ctx, BTSettingProfileActivity.class);
                i.putExtra("profile_show_fb_pop", true);
                ctx.startActivity(i);

                ProfileHintManager.hintCallback = null;
            }
        }
    }
}
