/*
 * Collects the nine fields of a video broadcast message one at a time and then turns them into an
 * immutable VideoBroadcastInfo. Each setter stores its argument and returns the same builder, so
 * calls can be chained. build passes the builder itself to the message's package-level
 * constructor, which reads every field back. The builder has no required fields and makes no
 * checks, so any field left unset stays null in the built message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class VideoBroadcastInfo$Builder extends Message.Builder<VideoBroadcastInfo> {

	public Integer UserId;
	public AudioVideoSyncInfo SyncInfo;
	public VideoBroadCastType Type;
	public VideoCodec CodecInfo;
	public Boolean Inverted;
	public Integer RotationDegree;
	public String TencentRoomId;
	public String TencentGroupId;
	public String TencentData;

	public VideoBroadcastInfo$Builder() {
	}

	/**
	 * Starts from an existing message so a caller can change a few fields and build a new one. The
	 * message goes to the base builder before the null check, and a null message leaves every
	 * field here null.
	 */
	public VideoBroadcastInfo$Builder(VideoBroadcastInfo message) {
		super(message);
		if (message == null) return;
		this.UserId = message.UserId;
		this.SyncInfo = message.SyncInfo;
		this.Type = message.Type;
		this.CodecInfo = message.CodecInfo;
		this.Inverted = message.Inverted;
		this.RotationDegree = message.RotationDegree;
		this.TencentRoomId = message.TencentRoomId;
		this.TencentGroupId = message.TencentGroupId;
		this.TencentData = message.TencentData;
	}

	public final VideoBroadcastInfo$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	public final VideoBroadcastInfo$Builder SyncInfo(AudioVideoSyncInfo SyncInfo) {
		this.SyncInfo = SyncInfo;
		return this;
	}

	public final VideoBroadcastInfo$Builder Type(VideoBroadCastType Type) {
		this.Type = Type;
		return this;
	}

	public final VideoBroadcastInfo$Builder CodecInfo(VideoCodec CodecInfo) {
		this.CodecInfo = CodecInfo;
		return this;
	}

	public final VideoBroadcastInfo$Builder Inverted(Boolean Inverted) {
		this.Inverted = Inverted;
		return this;
	}

	public final VideoBroadcastInfo$Builder RotationDegree(Integer RotationDegree) {
		this.RotationDegree = RotationDegree;
		return this;
	}

	public final VideoBroadcastInfo$Builder TencentRoomId(String TencentRoomId) {
		this.TencentRoomId = TencentRoomId;
		return this;
	}

	public final VideoBroadcastInfo$Builder TencentGroupId(String TencentGroupId) {
		this.TencentGroupId = TencentGroupId;
		return this;
	}

	public final VideoBroadcastInfo$Builder TencentData(String TencentData) {
		this.TencentData = TencentData;
		return this;
	}

	@Override
	public final VideoBroadcastInfo build() {
		return new VideoBroadcastInfo(this);
	}
}
