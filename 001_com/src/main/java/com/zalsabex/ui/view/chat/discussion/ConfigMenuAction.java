/*
 * Toolbar badge showing the menu icon; its action opens the discussion config screen for the group
 * chat view's chatId.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class ConfigMenuAction extends Badge {
    final BTGroupChatView view;

    ConfigMenuAction(BTGroupChatView view) {
        this.view = view;
    }

    @Override
    public final int getDrawable() {
        return R.drawable.icon_menu;
    }

    @Override
    public final void doAction(View view) {
        // The View parameter shadows the field name, so this.view is needed to reach the group
        // chat view.
        BTDiscussionConfigActivity.startDiscussionConfig(this.view.getActivity(), this.view.chatId);
    }
}
