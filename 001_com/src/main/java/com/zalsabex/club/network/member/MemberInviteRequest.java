/*
 * Invites a user to a club through a direct chat message, not a club packet. Each call to
 * getNetworkPacket builds a message with the club.invite meta tag, a new message id and the
 * current time. Its content is a serialized LocalClubInviteInfo holding only the club id. It sends
 * this to the user through BannerAdapter and returns null.
 */
package com.zalsabex.club.network.member;

import LocalApp.AuthCache.LocalClubInviteInfo;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.util.TimeUtils;
import com.veltenex.network.NetworkPacket;
import com.veltenex.event.bus.BannerAdapter;
import com.veltenex.chat3.MessageIdGenerator;

public class MemberInviteRequest extends TCPNetworkRequest {
    private final int mUserId;
    private int mClubId;

    public MemberInviteRequest(int clubId, int userId) {
        super(".MEMBER_INVITE");
        mClubId = clubId;
        mUserId = userId;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {

        BBBuddyChat chat = new BBBuddyChat();

        chat.setMetatag("club.invite");

        // The sender id is set to 0 instead of the local user.
        chat.setFromId(0);

        LocalClubInviteInfo.Builder builder = new LocalClubInviteInfo.Builder();
        builder.clubId(mClubId);

        chat.setContent(builder.build().toByteArray());

        // A new message id is drawn on every call, so each call sends a separate invite.
        chat.setMsgid(MessageIdGenerator.getInstance().next());

        chat.setState(0);
        chat.setTimestamp(TimeUtils.getCurrentSeconds());
        BannerAdapter.getInstance().send(mUserId, chat);
        // Null is returned because the invite already went out through the send above; no club
        // packet is built.
        return null;
    }
}
