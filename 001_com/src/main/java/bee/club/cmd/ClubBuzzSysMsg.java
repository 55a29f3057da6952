/*
 * Immutable protocol-buffer message with ten tagged fields: a request id, ids for message, club,
 * buzz and operation, a code, an INT32 timestamp, a notification flag with its bytes, and a nested
 * BuzzInfo. It is created only through ClubBuzzSysMsg$Builder, whose fields the package-private
 * constructor copies. equals and hashCode both walk all ten fields in tag order, so a new field
 * must be added to both to keep equal messages hashing alike.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubBuzzSysMsg extends Message {

	/**
	 * These defaults are constants only. The constructor never fills them in, so an unset field is
	 * null rather than its default.
	 */
	public static final String DEFAULT_REQUESTID = "";
	public static final Long DEFAULT_MSGID = 0L;
	public static final Integer DEFAULT_CLUBID = 0;
	public static final Long DEFAULT_BUZZID = 0L;
	public static final Integer DEFAULT_OPID = 0;
	public static final Integer DEFAULT_MSGCODE = 0;
	public static final Integer DEFAULT_TIMESTAMP = 0;
	public static final Boolean DEFAULT_HASNOTI = false;
	public static final ByteString DEFAULT_NOTI = ByteString.EMPTY;

	/**
	 * request id
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	/**
	 * msg id
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long MsgId;

	/**
	 * club id
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ClubId;

	/**
	 * buzz id
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long Buzzid;

	/**
	 * 操作id
	 */
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer OpId;

	/**
	 * 消息码
	 */
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer MsgCode;

	/**
	 * 消息生成时间戳
	 */
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer Timestamp;

	/**
	 * 是否含有通知
	 */
	@ProtoField(tag = 8, type = Message.Datatype.BOOL)
	public final Boolean HasNoti;

	/**
	 * 消息通知
	 */
	@ProtoField(tag = 9, type = Message.Datatype.BYTES)
	public final ByteString Noti;

	/**
	 * The annotation gives no datatype, unlike the scalar fields above, because the field holds a
	 * nested message.
	 */
	@ProtoField(tag = 10)
	public final BuzzInfo BuzzInfo;

	ClubBuzzSysMsg(ClubBuzzSysMsg$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.MsgId = builder.MsgId;
		this.ClubId = builder.ClubId;
		this.Buzzid = builder.Buzzid;
		this.OpId = builder.OpId;
		this.MsgCode = builder.MsgCode;
		this.Timestamp = builder.Timestamp;
		this.HasNoti = builder.HasNoti;
		this.Noti = builder.Noti;
		this.BuzzInfo = builder.BuzzInfo;
	}

	/**
	 * Checks identity, then type, then compares the field pairs with the inherited two-argument
	 * equals helper, stopping at the first mismatch.
	 */
	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ClubBuzzSysMsg)) return false;
		ClubBuzzSysMsg o = (ClubBuzzSysMsg) other;
		return equals(RequestId, o.RequestId)
				&& equals(MsgId, o.MsgId)
				&& equals(ClubId, o.ClubId)
				&& equals(Buzzid, o.Buzzid)
				&& equals(OpId, o.OpId)
				&& equals(MsgCode, o.MsgCode)
				&& equals(Timestamp, o.Timestamp)
				&& equals(HasNoti, o.HasNoti)
				&& equals(Noti, o.Noti)
				&& equals(BuzzInfo, o.BuzzInfo);
	}

	/**
	 * The result is cached in the inherited hashCode field and reused unless it is 0, so a message
	 * whose fields all hash to 0 is rehashed on each call. Each step multiplies the running value
	 * by 37 and adds the next field's hash, with null counting as 0, and int overflow simply
	 * wraps.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result != 0) return result;
		result = RequestId != null ? RequestId.hashCode() : 0;
		result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
		result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
		result = result * 37 + (Buzzid != null ? Buzzid.hashCode() : 0);
		result = result * 37 + (OpId != null ? OpId.hashCode() : 0);
		result = result * 37 + (MsgCode != null ? MsgCode.hashCode() : 0);
		result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
		result = result * 37 + (HasNoti != null ? HasNoti.hashCode() : 0);
		result = result * 37 + (Noti != null ? Noti.hashCode() : 0);
		result = result * 37 + (BuzzInfo != null ? BuzzInfo.hashCode() : 0);
		return hashCode = result;
	}

}
