/*
 * Action-bar badge with the menu icon. Tapping it opens the buddy chat settings activity for the
 * current chat id, narrowed to int.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class ConfigButtonAction extends Badge {

    ConfigButtonAction(BTBuddyChatView chatView1) {
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final int getDrawable() {
        return R.drawable.icon_menu;
    }

    @Override
    public final void doAction(View view) {
        BTBuddyChatConfigActivity.start(chatView.getActivity(), (int) chatView.chatId);
    }
}
