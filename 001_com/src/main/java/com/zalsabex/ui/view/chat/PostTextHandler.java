/*
 * Opens the buzz post screen with post_type 1 and the string payload under "text", started from
 * the chat view's activity. A null payload is ignored.
 */
package com.zalsabex.ui.view.chat;

import android.content.Intent;

import com.zalsabex.ui.view.buzz.post.BTBuzzPostActivity;
import com.veltenex.event.Listener;

final class PostTextHandler implements Listener {

	final BTChatView chatView;
    PostTextHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        if (data != null) {
            Intent intent = new Intent(chatView.getActivity(), BTBuzzPostActivity.class);
            intent.putExtra("post_type", 1);
            intent.putExtra("text", (String) data);
            chatView.getActivity().startActivity(intent);
        }
    }

}
