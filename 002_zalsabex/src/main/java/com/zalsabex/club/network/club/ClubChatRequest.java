/*
 * Turns one stored club chat record into a ClubChat protocol message and frames it for the TCP
 * layer. The caller supplies the request id and the record at construction, and getNetworkPacket
 * copies the record's club, message, tag, type, sender and timestamp fields into the builder
 * before serializing it.
 */
package com.zalsabex.club.network.club;

import android.text.TextUtils;

import com.zalsabex.club.network.TCPNetworkRequest;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubChat;
import com.veltenex.model.RequestId;
import com.veltenex.callsignal.FramedPacket;
import com.squareup.wire.ByteString;

/**
 * Request for sending a club chat message
 */
public class ClubChatRequest extends TCPNetworkRequest {

	private final RequestId requestId;
	private final DBClubChatInfo chatItem;

	public ClubChatRequest(RequestId requestId, DBClubChatInfo chatItem) {
		super(".CLUB_CHAT_SELF");
		this.requestId = requestId;
		this.chatItem = chatItem;
	}

	@Override protected FramedPacket getNetworkPacket() {
		ClubChat.Builder req = new ClubChat.Builder();
		// The request id is sent as a decimal string.
		req.RequestId(this.requestId.toDecimalString());
		req.ClubId(chatItem.getClubid());
		req.MsgId(chatItem.getMsgid());
		// Content is optional, so a null body leaves Msg unset rather than being wrapped in a
		// ByteString.
		if (chatItem.getContent() != null) {
			req.Msg(ByteString.of(chatItem.getContent()));
		}
		req.MetaTag(chatItem.getMetatag());
		req.SubMetaTag(chatItem.getSubMetaTag());
		req.Type(chatItem.getType());
		if (chatItem.isWhisperType() || !TextUtils.isEmpty(chatItem.getAppKey())) { // whisper and app messages carry options
			req.Options(ByteString.of(chatItem.getOptions()));
		}
		req.FromUserId(chatItem.getUserId());
		req.Timestamp(chatItem.getTimestamp());
		return new FramedPacket(162, 14, req.build().toByteArray());
	}
}
