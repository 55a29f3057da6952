package com.zalsabex.ui.view.chat;

import android.view.Gravity;

import com.veltenex.model.AppInfoData;
import com.veltenex.event.Listener;

/**
 * Builds the popup on demand and shows the app info centered over the chat.
 */
final class ChatPopupReceiver implements Listener {
    final BTChatView chatView;
    ChatPopupReceiver(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void fire(Object param) {
        if(param!=null)
        {
            BTChatView.initPopupWindows(chatView);
            AppInfoData data=(AppInfoData)param;
            chatView.popupWindow.appInfo=data;
            chatView.popupWindow.showAtLocation(chatView, Gravity.CENTER, 0, 0);
        }
    }
}
