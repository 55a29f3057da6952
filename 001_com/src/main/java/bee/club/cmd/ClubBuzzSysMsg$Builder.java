/*
 * Mutable counterpart of ClubBuzzSysMsg whose ten public fields mirror the message's tagged
 * fields. Each setter stores one value and returns the builder for chaining, and build() passes
 * the builder to the message constructor, which copies every field. Nothing here ties HasNoti to
 * Noti, so either can be set without the other.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ClubBuzzSysMsg$Builder extends Message.Builder<ClubBuzzSysMsg> {

	public String RequestId;
	public Long MsgId;
	public Integer ClubId;
	public Long Buzzid;
	public Integer OpId;
	public Integer MsgCode;
	public Integer Timestamp;
	public Boolean HasNoti;
	public ByteString Noti;
	public BuzzInfo BuzzInfo;

	public ClubBuzzSysMsg$Builder() {
	}

	/**
	 * A null message returns early and leaves all fields null. Otherwise the field references are
	 * taken over directly, including the nested BuzzInfo.
	 */
	public ClubBuzzSysMsg$Builder(ClubBuzzSysMsg message) {
		super(message);
		if (message == null) return;
		this.RequestId = message.RequestId;
		this.MsgId = message.MsgId;
		this.ClubId = message.ClubId;
		this.Buzzid = message.Buzzid;
		this.OpId = message.OpId;
		this.MsgCode = message.MsgCode;
		this.Timestamp = message.Timestamp;
		this.HasNoti = message.HasNoti;
		this.Noti = message.Noti;
		this.BuzzInfo = message.BuzzInfo;
	}

	/**
	 * request id
	 */
	public final ClubBuzzSysMsg$Builder RequestId(String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	/**
	 * msg id
	 */
	public final ClubBuzzSysMsg$Builder MsgId(Long MsgId) {
		this.MsgId = MsgId;
		return this;
	}

	/**
	 * club id
	 */
	public final ClubBuzzSysMsg$Builder ClubId(Integer ClubId) {
		this.ClubId = ClubId;
		return this;
	}

	/**
	 * buzz id
	 */
	public final ClubBuzzSysMsg$Builder Buzzid(Long Buzzid) {
		this.Buzzid = Buzzid;
		return this;
	}

	/**
	 * 操作id
	 */
	public final ClubBuzzSysMsg$Builder OpId(Integer OpId) {
		this.OpId = OpId;
		return this;
	}

	/**
	 * 消息码
	 */
	public final ClubBuzzSysMsg$Builder MsgCode(Integer MsgCode) {
		this.MsgCode = MsgCode;
		return this;
	}

	/**
	 * 消息生成时间戳
	 */
	public final ClubBuzzSysMsg$Builder Timestamp(Integer Timestamp) {
		this.Timestamp = Timestamp;
		return this;
	}

	/**
	 * 是否含有通知
	 */
	public final ClubBuzzSysMsg$Builder HasNoti(Boolean HasNoti) {
		this.HasNoti = HasNoti;
		return this;
	}

	/**
	 * 消息通知
	 */
	public final ClubBuzzSysMsg$Builder Noti(ByteString Noti) {
		this.Noti = Noti;
		return this;
	}

	/**
	 * BuzzInfo is a nested message type, and the builder keeps the same reference it is given.
	 */
	public final ClubBuzzSysMsg$Builder BuzzInfo(BuzzInfo BuzzInfo) {
		this.BuzzInfo = BuzzInfo;
		return this;
	}

	/**
	 * The builder stays usable after build(), so later setter calls affect only messages built
	 * afterwards, not ones already built.
	 */
	@Override
	public final ClubBuzzSysMsg build() {
		return new ClubBuzzSysMsg(this);
	}
}
