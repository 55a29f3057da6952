/*
 * Sends a stored club chat item again as a check-in message. The constructor takes a caller-made
 * RequestId and a DBClubChatInfo. getNetworkPacket copies the item's club, message id, content,
 * tags, type, sender and timestamp into a ClubChat message, with IsCheckIn set to true.
 */
package com.zalsabex.club.network.member;

import android.text.TextUtils;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubChat;
import com.veltenex.model.RequestId;
import com.veltenex.network.NetworkPacket;

import okio.ByteString;

public class MemberCheckInRequest extends TCPNetworkRequest {
    /**
     * The caller supplies this id; getId() is not used, so the caller controls how replies are
     * matched.
     */
    private final RequestId requestId;
    private final DBClubChatInfo chatItem;
    
    public MemberCheckInRequest(RequestId requestId, DBClubChatInfo clubItem) {
        super(".CLUB_CHAT_SELF");
        this.requestId = requestId;
        this.chatItem = clubItem;
    }

    @Override
    protected NetworkPacket getNetworkPacket() {
        ClubChat.Builder builder = new ClubChat.Builder();
        builder.RequestId(requestId.getValue());
        builder.ClubId(chatItem.getClubid());
        builder.MsgId(chatItem.getMsgid());
        // The raw content bytes are wrapped as they are, with no re-encoding.
        builder.Msg(ByteString.of(chatItem.getContent()));
        builder.MetaTag(chatItem.getMetatag());
        builder.SubMetaTag(chatItem.getSubMetaTag());
        builder.Type(chatItem.getType());
        // Options are only sent for whisper messages or messages with an app key.
        if (chatItem.isWhisperType() || !TextUtils.isEmpty(chatItem.getAppKey())) {
            builder.Options(ByteString.of(chatItem.getOptions()));
        }
        builder.FromUserId(chatItem.getUserId());
        builder.Timestamp(chatItem.getTimestamp());
        // This flag marks the chat as a check-in; every other field is a plain copy of the stored
        // item.
        builder.IsCheckIn(true);
        return new NetworkPacket(162, 45, builder.build().toByteArray());
    }
}
