/*
 * Builds the packet for a club check-in message. A ClubChat message is filled from a stored chat
 * record in the same way as the regular chat request, except that the check-in flag is set and the
 * second framing value is 45 instead of 14.
 */
package com.zalsabex.club.network.club;

import android.text.TextUtils;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubChat;
import com.veltenex.network.NetworkPacket;
import com.veltenex.model.RequestId;

import d.j;

/**
 * This class is created for club check in message sending
 * You should use ClubChatRequest normally if you want to send club message
 *
 */
public class ClubCheckInRequest extends TCPNetworkRequest {
    private final DBClubChatInfo chatItem;
    private final RequestId requestId;

    public ClubCheckInRequest(final RequestId requestId, final DBClubChatInfo chatItem) {
        super(".CLUB_CHECK_IN");
        this.requestId = requestId;
        this.chatItem = chatItem;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        ClubChat.Builder builder = new ClubChat.Builder();
        // IsCheckIn is the only field that sets this apart from a normal chat message. Every other
        // field comes from the chat record.
        builder.IsCheckIn(true);
        builder.RequestId(requestId.getValue());
        builder.ClubId(chatItem.getClubid());
        builder.MsgId(chatItem.getMsgid());
        // A null content leaves Msg unset rather than passing null to j.a.
        if (chatItem.getContent() != null)  {
            builder.Msg(j.a(chatItem.getContent()));
        }

        builder.MetaTag(chatItem.getMetatag());
        builder.SubMetaTag(chatItem.getSubMetaTag());
        builder.Type(chatItem.getType());

        // As with ordinary chat, options are serialized only for whisper messages or for records
        // that carry an app key.
        if (chatItem.isWhisperType() || !TextUtils.isEmpty(chatItem.getAppKey())) {
            builder.Options(j.a(chatItem.getOptions()));
        }
        builder.FromUserId(chatItem.getUserId());
        builder.Timestamp(chatItem.getTimestamp());
        return new NetworkPacket(162, 45, builder.build().toByteArray());
    }
}
