/*
 * Immutable protocol-buffer message holding ids, raw message bytes, two tag strings, a type, extra
 * option bytes, a sender id, an INT32 timestamp and a check-in flag under tags 1 to 11. Instances
 * come only from ClubChat$Builder, whose fields the package-private constructor copies. equals and
 * hashCode cover exactly the same eleven fields in tag order, which keeps equal messages hashing
 * alike.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubChat extends Message {

	/**
	 * These defaults lie outside the constructor path, so an unset field stays null rather than
	 * taking these values.
	 */
	public static final String DEFAULT_METATAG = "";
	public static final String DEFAULT_REQUESTID = "";
	public static final String DEFAULT_SUBMETATAG = "";
	public static final Integer DEFAULT_CLUBID = 0;
	public static final Long DEFAULT_MSGID = 0L;
	public static final ByteString DEFAULT_MSG = ByteString.EMPTY;
	public static final Integer DEFAULT_TYPE = 0;
	public static final ByteString DEFAULT_OPTIONS = ByteString.EMPTY;
	public static final Integer DEFAULT_FROMUSERID = 0;
	public static final Integer DEFAULT_TIMESTAMP = 0;
	public static final Boolean DEFAULT_ISCHECKIN = false;

	/**
	 * request id
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	/**
	 * club id
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;

	/**
	 * msg id
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long MsgId;

	/**
	 * 圈聊内容
	 */
	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString Msg;

	/**
	 * meta tag
	 */
	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String MetaTag;

	/**
	 * sub meta tag
	 */
	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String SubMetaTag;

	/**
	 * 消息类型
	 */
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer Type;

	/**
	 * 扩展字段
	 */
	@ProtoField(tag = 8, type = Message.Datatype.BYTES)
	public final ByteString Options;

	/**
	 * 发送方用户id
	 */
	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public final Integer FromUserId;

	/**
	 * 消息生成时间戳
	 */
	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer Timestamp;

	/**
	 * 是否是签到消息
	 */
	@ProtoField(tag = 11, type = Message.Datatype.BOOL)
	public final Boolean IsCheckIn;

	/**
	 * Each field is final and assigned once from the builder, so later builder changes never reach
	 * this message.
	 */
	ClubChat(ClubChat$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
		this.MsgId = builder.MsgId;
		this.Msg = builder.Msg;
		this.MetaTag = builder.MetaTag;
		this.SubMetaTag = builder.SubMetaTag;
		this.Type = builder.Type;
		this.Options = builder.Options;
		this.FromUserId = builder.FromUserId;
		this.Timestamp = builder.Timestamp;
		this.IsCheckIn = builder.IsCheckIn;
	}

	/**
	 * Two messages are equal when both are ClubChat and every field pair matches through the
	 * inherited two-argument equals helper. Because the class is final, no subclass can break this
	 * symmetry.
	 */
	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ClubChat)) return false;
		ClubChat o = (ClubChat) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(MsgId, o.MsgId)
				&& equals(Msg, o.Msg)
				&& equals(MetaTag, o.MetaTag)
				&& equals(SubMetaTag, o.SubMetaTag)
				&& equals(Type, o.Type)
				&& equals(Options, o.Options)
				&& equals(FromUserId, o.FromUserId)
				&& equals(Timestamp, o.Timestamp)
				&& equals(IsCheckIn, o.IsCheckIn);
	}

	/**
	 * Computes a 37-based polynomial over the eleven field hashes, with null counting as 0, and
	 * caches it in the inherited hashCode field. A computed 0 cannot be told apart from not yet
	 * computed, so it is recomputed on each call. Example: with only ClubId = 2 set, the sequence
	 * runs 0, 2, 74, 2738 and keeps multiplying by 37 for each later field.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result != 0) return result;
		result = RequestId != null ? RequestId.hashCode() : 0;
		result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
		result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
		result = result * 37 + (Msg != null ? Msg.hashCode() : 0);
		result = result * 37 + (MetaTag != null ? MetaTag.hashCode() : 0);
		result = result * 37 + (SubMetaTag != null ? SubMetaTag.hashCode() : 0);
		result = result * 37 + (Type != null ? Type.hashCode() : 0);
		result = result * 37 + (Options != null ? Options.hashCode() : 0);
		result = result * 37 + (FromUserId != null ? FromUserId.hashCode() : 0);
		result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
		result = result * 37 + (IsCheckIn != null ? IsCheckIn.hashCode() : 0);
		return hashCode = result;
	}

}
