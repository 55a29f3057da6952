/*
 * Mutable staging object for ClubChat whose eleven public fields match the message's tags. Each
 * setter stores one value and returns this so calls chain, and build() passes the whole builder to
 * the ClubChat constructor. The builder can also be seeded from an existing message to derive a
 * changed copy.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ClubChat$Builder extends Message.Builder<ClubChat> {

	public String RequestId;
	public Integer ClubId;
	public Long MsgId;
	public ByteString Msg;
	public String MetaTag;
	public String SubMetaTag;
	public Integer Type;
	public ByteString Options;
	public Integer FromUserId;
	public Integer Timestamp;
	public Boolean IsCheckIn;

	public ClubChat$Builder() {
	}

	/**
	 * With a null message, the early return leaves every field null. Otherwise all eleven values
	 * are taken over as the same references.
	 */
	public ClubChat$Builder(ClubChat message) {
		super(message);
		if (message == null) return;
		this.RequestId = message.RequestId;
		this.ClubId = message.ClubId;
		this.MsgId = message.MsgId;
		this.Msg = message.Msg;
		this.MetaTag = message.MetaTag;
		this.SubMetaTag = message.SubMetaTag;
		this.Type = message.Type;
		this.Options = message.Options;
		this.FromUserId = message.FromUserId;
		this.Timestamp = message.Timestamp;
		this.IsCheckIn = message.IsCheckIn;
	}

	/**
	 * request id
	 */
	public final ClubChat$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	/**
	 * club id
	 */
	public final ClubChat$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	/**
	 * msg id
	 */
	public final ClubChat$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	/**
	 * 圈聊内容
	 */
	public final ClubChat$Builder Msg(ByteString Msg) {
		// The payload is stored as raw bytes; nothing here decodes, checks or limits its size.
		this.Msg = Msg;
		return this;
	}

	/**
	 * meta tag
	 */
	public final ClubChat$Builder MetaTag(String MetaTag) {
		this.MetaTag = MetaTag;
		return this;
	}

	/**
	 * sub meta tag
	 */
	public final ClubChat$Builder SubMetaTag(String SubMetaTag) {
		this.SubMetaTag = SubMetaTag;
		return this;
	}

	/**
	 * 消息类型
	 */
	public final ClubChat$Builder Type(Integer Type) {
		this.Type = Type;
		return this;
	}

	/**
	 * 扩展字段
	 */
	public final ClubChat$Builder Options(ByteString Options) {
		this.Options = Options;
		return this;
	}

	/**
	 * 发送方用户id
	 */
	public final ClubChat$Builder FromUserId(Integer FromUserId) {
		this.FromUserId = FromUserId;
		return this;
	}

	/**
	 * 消息生成时间戳
	 */
	public final ClubChat$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	/**
	 * 是否是签到消息
	 */
	public final ClubChat$Builder IsCheckIn(Boolean IsCheckIn) {
		this.IsCheckIn = IsCheckIn;
		return this;
	}

	/**
	 * No field is required and no default is filled in, so build() succeeds with any subset of
	 * fields set and the rest left null.
	 */
	@Override
	public final ClubChat build() {
		return new ClubChat(this);
	}
}
