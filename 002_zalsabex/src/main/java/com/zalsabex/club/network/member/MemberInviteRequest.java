/*
 * Sends a club invite to one user as a chat message rather than as a club packet. Invite info
 * holding only the club id becomes the message content, and the message is handed to the chat
 * dispatcher addressed to that user.
 */
package com.zalsabex.club.network.member;

import LocalApp.AuthCache.LocalClubInviteInfo;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.util.TimeUtil;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat3.MessageIdGenerator;

public class MemberInviteRequest extends TCPNetworkRequest {

    private int mClubId;
    private final int mUserId;

    public MemberInviteRequest(int clubId, int userId) {
        super(".MEMBER_INVITE");
        mClubId = clubId;
        mUserId = userId;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        // The invite is sent directly as a buddy chat message; no packet is returned
        BBChatMsgInfo chat = new BBChatMsgInfo();
        chat.setMetatag("club.invite");
        chat.setFromId(0);
        // Only the club id is set on the invite info.
        LocalClubInviteInfo info = new LocalClubInviteInfo.Builder().clubId(this.mClubId).build();
        chat.setContent(info.toByteArray());
        // A fresh message id is drawn on each call, so calling getNetworkPacket twice dispatches
        // two separate invite messages.
        chat.setMsgid(MessageIdGenerator.getInstance().next());
        chat.setState(0);
        chat.setTimestamp(TimeUtil.now());
        ChatMessageDispatcher.getInstance().dispatchMessage(mUserId, chat);
        return null;
    }

}
