/*
 * Opens the chat-creation screen for the config view's buddy when clicked, passing the activity
 * and the user id as read at click time.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;

final class ChatCreateClickListener implements View.OnClickListener {

    ChatCreateClickListener(BTBuddyChatConfigView configView1) {
        configView = configView1;
    }

    final BTBuddyChatConfigView configView;

    @Override
    public final void onClick(View view) {
        BTChatCreateActivity.startWithBuddy(configView.getActivity(), Integer.valueOf(configView.userId));
    }
}
