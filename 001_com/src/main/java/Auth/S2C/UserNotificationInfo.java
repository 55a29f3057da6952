/*
 * Immutable message of seven settings: a required bool at tag 1, an optional bool at tag 2, four
 * optional int32 values at tags 3 to 6 and an optional bool at tag 7. Instances come only from
 * UserNotificationInfo$Builder, whose build() checks the required field first. Equality and the
 * cached hash cover all seven fields in declaration order.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserNotificationInfo extends Message {

	/**
	 * These false and 0 defaults are published for readers; the constructor copies builder values
	 * unchanged, so unset optional fields stay null.
	 */
	public static final Boolean DEFAULT_ENABLED = Boolean.valueOf(false);
	public static final Boolean DEFAULT_TIMESILENCE = Boolean.valueOf(false);
	public static final Integer DEFAULT_STARTTIME = Integer.valueOf(0);
	public static final Integer DEFAULT_ENDTIME = Integer.valueOf(0);
	public static final Integer DEFAULT_LANGUAGE = Integer.valueOf(0);
	public static final Integer DEFAULT_TIMEZONE = Integer.valueOf(0);
	public static final Boolean DEFAULT_NODETAILMSG = Boolean.valueOf(false);

	/**
	 * 是否推送消息
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BOOL)
	public final Boolean Enabled;

	/**
	 * 是否免打扰
	 */
	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean TimeSilence;

	/**
	 * 免打扰时间范围
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer StartTime;

	/**
	 * 免打扰时间范围
	 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer EndTime;

	/**
	 * 语言
	 */
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer Language;

	/**
	 * 时区
	 */
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer Timezone;

	/**
	 * 是否不含消息详情
	 */
	@ProtoField(tag = 7, type = Message.Datatype.BOOL)
	public final Boolean NoDetailMsg;

	UserNotificationInfo(UserNotificationInfo$Builder builder) {
		// Fields are copied one by one, so a later change to the builder does not change this
		// message's field references.
		super(builder);
		this.Enabled = builder.Enabled;
		this.TimeSilence = builder.TimeSilence;
		this.StartTime = builder.StartTime;
		this.EndTime = builder.EndTime;
		this.Language = builder.Language;
		this.Timezone = builder.Timezone;
		this.NoDetailMsg = builder.NoDetailMsg;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (other instanceof UserNotificationInfo) {
			UserNotificationInfo o = (UserNotificationInfo) other;
			// Each field is compared null-safely, so two messages that both leave a field unset
			// still match on it, while null and its default value do not match.
			return equals(Enabled, o.Enabled)
					&& equals(TimeSilence, o.TimeSilence)
					&& equals(StartTime, o.StartTime)
					&& equals(EndTime, o.EndTime)
					&& equals(Language, o.Language)
					&& equals(Timezone, o.Timezone)
					&& equals(NoDetailMsg, o.NoDetailMsg);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// A cached value of 0 means the hash is not yet computed, so a result that is truly 0 is
		// recomputed on each call.
		int result = hashCode;
		if (result == 0) {
			// A Boolean hashes to 1231 for true and 1237 for false; each later field multiplies
			// the running value by 37 and adds its own hash, wrapping on int overflow.
			result = Enabled != null ? Enabled.hashCode() : 0;
			result = result * 37 + (TimeSilence != null ? TimeSilence.hashCode() : 0);
			result = result * 37 + (StartTime != null ? StartTime.hashCode() : 0);
			result = result * 37 + (EndTime != null ? EndTime.hashCode() : 0);
			result = result * 37 + (Language != null ? Language.hashCode() : 0);
			result = result * 37 + (Timezone != null ? Timezone.hashCode() : 0);
			result = result * 37 + (NoDetailMsg != null ? NoDetailMsg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
