/*
 * A long press on a message avatar posts that avatar's user id to the discussion avatar-long-press
 * event and consumes the press.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.veltenex.discussion.DiscussionEventHub;

final class UserLongClickListener implements View.OnLongClickListener {
    final BBBaseItemUIView item;

    UserLongClickListener(BBBaseItemUIView item) {
        this.item = item;
    }

    public final boolean onLongClick(View v) {
        DiscussionEventHub.getInstance().getAvatarLongPressEvent().post(item.avatarControl.getUserId());
        return true;
    }
}
