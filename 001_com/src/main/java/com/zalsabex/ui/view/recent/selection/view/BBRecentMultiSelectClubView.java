/*
 * Recent multi-select row for a club, built like the buddy row: a BBAvatarControl2 avatar whose
 * avatar id is set from setAvatar.
 */
package com.zalsabex.ui.view.recent.selection.view;

import android.content.Context;
import android.widget.ImageView;

import com.veltenex.ui.control.BBAvatarControl2;

public class BBRecentMultiSelectClubView extends BBRecentMultiSelectBaseView {
    public BBRecentMultiSelectClubView(Context context) {
        super(context);
    }

    @Override
    protected final ImageView createAvatarView(Context context) {
        return new BBAvatarControl2(context);
    }

    @Override
    public void setAvatar(long avatarId) {
        ((BBAvatarControl2) this.avatarView).setAvatarId(avatarId);
    }
}
