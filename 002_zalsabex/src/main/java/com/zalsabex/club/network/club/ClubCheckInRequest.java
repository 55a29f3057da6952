/*
 * Builds the same ClubChat message as the plain chat send from a stored chat record, but flags it
 * as a check-in. It goes out under its own processor name and a different second frame number (45
 * rather than 14).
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
 * Request for sending a club check-in message
 */
public class ClubCheckInRequest extends TCPNetworkRequest {

	private final RequestId requestId;
	private final DBClubChatInfo chatItem;

	public ClubCheckInRequest(RequestId requestId, DBClubChatInfo chatItem) {
		super(".CLUB_CHECK_IN");
		this.requestId = requestId;
		this.chatItem = chatItem;
	}

	@Override protected FramedPacket getNetworkPacket() {
		ClubChat.Builder req = new ClubChat.Builder();
		// IsCheckIn is the only field that sets this message apart from an ordinary chat send; the
		// rest of the copying mirrors it field for field.
		req.IsCheckIn(true);
		req.RequestId(this.requestId.toDecimalString());
		req.ClubId(chatItem.getClubid());
		req.MsgId(chatItem.getMsgid());
		// A null content skips Msg entirely.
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
		return new FramedPacket(162, 45, req.build().toByteArray());
	}
}
