/*
 * Retry send queue for message-id fetches that BBClubChatProxyManager feeds through
 * pushMessageIds. Each send starts a ClubGetMessagesRequest for the queued builder.
 */
package com.zalsabex.club.manager;

import MessageCenterNS.RequestMessage;

import com.zalsabex.club.network.club.ClubGetMessagesRequest;
import com.veltenex.sendqueue.RetrySendQueue;

class MessageIdQueue extends RetrySendQueue<RequestMessage.Builder> {
    final BBClubChatProxyManager manager;

    MessageIdQueue(BBClubChatProxyManager mgr) {
        manager = mgr;
    }

    @Override
    protected void __send(RequestMessage.Builder item) {
        new ClubGetMessagesRequest(item).start();
    }
}
