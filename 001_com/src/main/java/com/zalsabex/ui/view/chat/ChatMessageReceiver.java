/*
 * Shows the media of a message on the chat view. The event is skipped while the hosting
 * BBBaseActivity is not visible; hosts of other types, or none, always pass.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;

import com.veltenex.model.SendItem;
import com.veltenex.model.ViewTagInfo;
import com.veltenex.event.Listener;
import com.veltenex.ui.base.BBBaseActivity;

final class ChatMessageReceiver implements Listener {
    final BTChatView chatView;
    ChatMessageReceiver(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void fire(Object param) {
        
        Activity activity = chatView.getActivity();
        
        if((activity instanceof BBBaseActivity) && !((BBBaseActivity)activity).isActivityVisible())
            return;
        
        // The payload must be a ViewTagInfo whose tag is a SendItem.
        ViewTagInfo viewTagInfo=(ViewTagInfo)param;
        
        chatView.showMedia((SendItem)viewTagInfo.tag);
    }
}
