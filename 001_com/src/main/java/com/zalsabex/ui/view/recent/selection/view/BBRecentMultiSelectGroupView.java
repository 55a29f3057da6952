/*
 * Recent multi-select row for a group: the avatar is a BBGroupAvatarControl, and setAvatar passes
 * the id to it as a group id, with false as the second argument.
 */
package com.zalsabex.ui.view.recent.selection.view;

import android.content.Context;
import android.widget.ImageView;

import com.veltenex.ui.control.BBGroupAvatarControl;

public class BBRecentMultiSelectGroupView extends BBRecentMultiSelectBaseView {
    public BBRecentMultiSelectGroupView(Context context) {
        super(context);
    }

    @Override
    protected final ImageView createAvatarView(Context context) {
        return new BBGroupAvatarControl(context);
    }

    @Override
    public void setAvatar(long avatarId) {
        ((BBGroupAvatarControl) this.avatarView).setGroupId(avatarId, false);
    }
}
