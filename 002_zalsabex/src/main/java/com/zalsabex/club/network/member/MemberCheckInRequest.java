/*
 * Builds a club chat packet from a stored chat record and marks it as a check-in. The request id
 * is supplied by the caller rather than taken from the base request. Every message field is read
 * from the record when getNetworkPacket runs, not when the request is constructed.
 */
package com.zalsabex.club.network.member;

import android.text.TextUtils;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubChat;
import com.veltenex.model.RequestId;
import com.veltenex.callsignal.FramedPacket;
import com.squareup.wire.ByteString;

public class MemberCheckInRequest extends TCPNetworkRequest {
    private final RequestId requestId;
    private final DBClubChatInfo chatItem;

    public MemberCheckInRequest(RequestId requestId, DBClubChatInfo info) {
        super(".CLUB_CHAT_SELF");
        this.requestId = requestId;
        this.chatItem = info;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        ClubChat.Builder builder = new ClubChat.Builder();
        // Unlike the other member requests, the id is written in its decimal string form.
        builder.RequestId(requestId.toDecimalString());
        builder.ClubId(chatItem.getClubid());
        builder.MsgId(chatItem.getMsgid());
        builder.Msg(ByteString.of(chatItem.getContent()));
        builder.MetaTag(chatItem.getMetatag());
        builder.SubMetaTag(chatItem.getSubMetaTag());
        builder.Type(chatItem.getType());
        // TextUtils.isEmpty is true for null or "", so options are attached only for whisper
        // messages or for records with a non-empty app key; otherwise the field is left unset.
        if (chatItem.isWhisperType() || !TextUtils.isEmpty(chatItem.getAppKey())) {
            builder.Options(ByteString.of(chatItem.getOptions()));
        }
        builder.FromUserId(chatItem.getUserId());
        builder.Timestamp(chatItem.getTimestamp());
        // Set to true on every packet this class builds.
        builder.IsCheckIn(true);
        return new FramedPacket(162, 45, builder.build().toByteArray());
    }
}
