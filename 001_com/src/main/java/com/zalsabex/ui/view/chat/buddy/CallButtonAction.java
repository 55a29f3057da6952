/*
 * Action-bar badge showing the call icon. Tapping it starts a voice call through the owning chat
 * view, whatever view was tapped.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class CallButtonAction extends Badge {

    CallButtonAction(BTBuddyChatView chatView1) {
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final int getDrawable() {
        return R.drawable.icon_call;
    }

    @Override
    public final void doAction(View view) {
        chatView.startVoiceCall();
    }
}
