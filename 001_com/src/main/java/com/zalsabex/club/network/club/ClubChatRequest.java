/*
 * Builds the packet for sending one club chat message. The stored chat record and the request id
 * are copied field by field into a ClubChat message, and its serialized bytes become the body of a
 * NetworkPacket framed with 162 and 14.
 */
package com.zalsabex.club.network.club;

import android.text.TextUtils;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubChat;
import com.veltenex.network.NetworkPacket;
import com.veltenex.model.RequestId;

import d.j;

public class ClubChatRequest extends TCPNetworkRequest {
  private final DBClubChatInfo chatItem;
  private final RequestId requestId;

  public ClubChatRequest(final RequestId requestId, final DBClubChatInfo chatItem) {
    super(".CLUB_CHAT_SELF");
    this.requestId = requestId;
    this.chatItem = chatItem;
  }

  @Override
  protected NetworkPacket getNetworkPacket() {
    ClubChat.Builder builder = new ClubChat.Builder();
    builder.RequestId(requestId.getValue());
    builder.ClubId(chatItem.getClubid());
    builder.MsgId(chatItem.getMsgid());
    // A null content leaves Msg unset, so it is never passed to j.a.
    if (chatItem.getContent() != null) {
      builder.Msg(j.a(chatItem.getContent()));
    }

    builder.MetaTag(chatItem.getMetatag());
    builder.SubMetaTag(chatItem.getSubMetaTag());
    builder.Type(chatItem.getType());

    // Options are added only for whisper messages or for records with a non-empty app key. All
    // other messages leave the field unset.
    if (chatItem.isWhisperType() || !TextUtils.isEmpty(chatItem.getAppKey())) {
      builder.Options(j.a(chatItem.getOptions()));
    }
    builder.FromUserId(chatItem.getUserId());
    builder.Timestamp(chatItem.getTimestamp());
    return new NetworkPacket(162,
        14, builder.build().toByteArray());
  }
}
