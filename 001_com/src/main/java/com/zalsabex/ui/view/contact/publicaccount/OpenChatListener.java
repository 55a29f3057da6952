/*
 * Opens a chat when a buddy-chat event fires with a user id. Service accounts open a public
 * account chat and are logged; every other user opens a buddy chat.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.event.Listener;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.AppLog;

final class OpenChatListener implements Listener {
    final PublicAccountHost host;

    OpenChatListener(PublicAccountHost host) {
        this.host = host;
    }

    @Override
    public final void fire(Object obj) {
        // The event payload must be an Integer; any other type throws a ClassCastException here.
        Integer chatId = (Integer)obj;
        UserInfoManager manager = UserInfoManager.getInstance();
        if(manager.getUserInfo(chatId).isService()) {
            BTChatActivity.startPublicAccountChat(host._getHostView().getActivity(), chatId);
            AppLog.info("open pa %d", chatId);
        }
        else {
            BTChatActivity.startBuddyChat(host._getHostView().getActivity(), chatId);
        }
  
    }
}
