/*
 * Holds one video broadcast entry as an immutable protocol message whose nine fields map to tags 1
 * to 9 through the ProtoField annotations. Instances come either from the public all-field
 * constructor or from VideoBroadcastInfo$Builder.build, and both routes end in the private
 * constructor that stores each value. equals compares all nine fields, and hashCode folds the same
 * nine fields into one number and caches it in the base class's hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VideoBroadcastInfo extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Nothing in this class puts these defaults into a field: a field that was never set stays
	 * null, so readers must fall back to these constants themselves.
	 */
	public static final Integer DEFAULT_USERID = 0;
	public static final VideoBroadCastType DEFAULT_TYPE = VideoBroadCastType.VIDEO_TYPE_UNKNOWN;
	public static final Boolean DEFAULT_INVERTED = false;
	public static final Integer DEFAULT_ROTATIONDEGREE = 0;
	public static final String DEFAULT_TENCENTROOMID = "";
	public static final String DEFAULT_TENCENTGROUPID = "";
	public static final String DEFAULT_TENCENTDATA = "";

	@ProtoField(tag = 1, type = Message.Datatype.INT32) public final Integer UserId;
	@ProtoField(tag = 2) public final AudioVideoSyncInfo SyncInfo;
	@ProtoField(tag = 3, type = Message.Datatype.ENUM) public final VideoBroadCastType Type;
	@ProtoField(tag = 4) public final VideoCodec CodecInfo;
	@ProtoField(tag = 5, type = Message.Datatype.BOOL) public final Boolean Inverted;
	/**
	 * Tag 6 is unsigned on the wire but is carried in a signed Java Integer.
	 */
	@ProtoField(tag = 6, type = Message.Datatype.UINT32) public final Integer RotationDegree;
	@ProtoField(tag = 7, type = Message.Datatype.STRING) public final String TencentRoomId;
	@ProtoField(tag = 8, type = Message.Datatype.STRING) public final String TencentGroupId;
	@ProtoField(tag = 9, type = Message.Datatype.STRING) public final String TencentData;

	/**
	 * Uses a new, empty builder only to satisfy the base constructor, so the message carries
	 * nothing beyond the given arguments.
	 */
	public VideoBroadcastInfo(Integer UserId, AudioVideoSyncInfo SyncInfo, VideoBroadCastType Type, VideoCodec CodecInfo, Boolean Inverted, Integer RotationDegree, String TencentRoomId, String TencentGroupId, String TencentData) {
	    this(new VideoBroadcastInfo$Builder(), UserId, SyncInfo, Type, CodecInfo, Inverted, RotationDegree, TencentRoomId, TencentGroupId, TencentData);
	}

	private VideoBroadcastInfo(VideoBroadcastInfo$Builder builder, Integer UserId, AudioVideoSyncInfo SyncInfo, VideoBroadCastType Type, VideoCodec CodecInfo, Boolean Inverted, Integer RotationDegree, String TencentRoomId, String TencentGroupId, String TencentData) {
	    super(builder);
		this.UserId = UserId;
		this.SyncInfo = SyncInfo;
		this.Type = Type;
		this.CodecInfo = CodecInfo;
		this.Inverted = Inverted;
		this.RotationDegree = RotationDegree;
		this.TencentRoomId = TencentRoomId;
		this.TencentGroupId = TencentGroupId;
		this.TencentData = TencentData;
	}

	VideoBroadcastInfo(VideoBroadcastInfo$Builder builder) {
		this(builder, builder.UserId, builder.SyncInfo, builder.Type, builder.CodecInfo, builder.Inverted, builder.RotationDegree, builder.TencentRoomId, builder.TencentGroupId, builder.TencentData);
	}

	@Override
	public final boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof VideoBroadcastInfo)) return false;
		VideoBroadcastInfo o = (VideoBroadcastInfo) obj;
		return equals(UserId, o.UserId) && equals(SyncInfo, o.SyncInfo) && equals(Type, o.Type) && equals(CodecInfo, o.CodecInfo) && equals(Inverted, o.Inverted) && equals(RotationDegree, o.RotationDegree) && equals(TencentRoomId, o.TencentRoomId) && equals(TencentGroupId, o.TencentGroupId) && equals(TencentData, o.TencentData);
	}

	@Override
	public final int hashCode() {
		// A cached value of 0 means the hash is not yet computed, so a message whose fields all
		// hash to 0 recomputes it on every call. Each step multiplies by 37 and adds the next
		// field's hash, with null counting as 0. With RotationDegree 90 and every other field
		// null, the result stays 0 through the first five fields, becomes 90, then 3330, 123210
		// and finally 4558770.
		int result = hashCode;
		if (result == 0) {
			result = UserId != null ? UserId.hashCode() : 0;
			result = result * 37 + (SyncInfo != null ? SyncInfo.hashCode() : 0);
			result = result * 37 + (Type != null ? Type.hashCode() : 0);
			result = result * 37 + (CodecInfo != null ? CodecInfo.hashCode() : 0);
			result = result * 37 + (Inverted != null ? Inverted.hashCode() : 0);
			result = result * 37 + (RotationDegree != null ? RotationDegree.hashCode() : 0);
			result = result * 37 + (TencentRoomId != null ? TencentRoomId.hashCode() : 0);
			result = result * 37 + (TencentGroupId != null ? TencentGroupId.hashCode() : 0);
			result = result * 37 + (TencentData != null ? TencentData.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
