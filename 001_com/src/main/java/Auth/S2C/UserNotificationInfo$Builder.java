/*
 * Builder for UserNotificationInfo holding seven nullable notification settings: three booleans
 * and four int32 values. Each setter stores its value unchanged and returns the builder for
 * chaining. The copy constructor seeds all seven fields from an existing message, and build()
 * checks the required field before it constructs the message.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class UserNotificationInfo$Builder extends
		Message.Builder<UserNotificationInfo> {

	/**
	 * 是否推送消息
	 */
	public Boolean Enabled;

	/**
	 * 是否免打扰
	 */
	public Boolean TimeSilence;

	/**
	 * 免打扰时间范围
	 */
	public Integer StartTime;

	/**
	 * 免打扰时间范围
	 */
	public Integer EndTime;

	/**
	 * 语言
	 */
	public Integer Language;

	/**
	 * 时区
	 */
	public Integer Timezone;

	/**
	 * 是否不含消息详情
	 */
	public Boolean NoDetailMsg;

	public UserNotificationInfo$Builder() {
		
	}

	/**
	 * A null message leaves all seven fields null, as with the no-argument constructor.
	 */
	public UserNotificationInfo$Builder(UserNotificationInfo message) {
		super(message);
		if (message == null)
			return;
		this.Enabled = message.Enabled;
		this.TimeSilence = message.TimeSilence;
		this.StartTime = message.StartTime;
		this.EndTime = message.EndTime;
		this.Language = message.Language;
		this.Timezone = message.Timezone;
		this.NoDetailMsg = message.NoDetailMsg;
	}

	/**
	 * 是否推送消息
	 */
	public final UserNotificationInfo$Builder Enabled(Boolean Enabled) {
		this.Enabled = Enabled;
		return this;
	}

	/**
	 * 是否免打扰
	 */
	public final UserNotificationInfo$Builder TimeSilence(Boolean TimeSilence) {
		this.TimeSilence = TimeSilence;
		return this;
	}

	/**
	 * 免打扰时间范围
	 */
	public final UserNotificationInfo$Builder StartTime(Integer StartTime) {
		// No check links StartTime to EndTime, so any pair of values is stored as given.
		this.StartTime = StartTime;
		return this;
	}

	/**
	 * 免打扰时间范围
	 */
	public final UserNotificationInfo$Builder EndTime(Integer EndTime) {
		this.EndTime = EndTime;
		return this;
	}

	/**
	 * 语言
	 */
	public final UserNotificationInfo$Builder Language(Integer Language) {
		this.Language = Language;
		return this;
	}

	/**
	 * 时区
	 */
	public final UserNotificationInfo$Builder Timezone(Integer Timezone) {
		this.Timezone = Timezone;
		return this;
	}

	/**
	 * 是否不含消息详情
	 */
	public final UserNotificationInfo$Builder NoDetailMsg(Boolean NoDetailMsg) {
		this.NoDetailMsg = NoDetailMsg;
		return this;
	}

	@Override
	public final UserNotificationInfo build() {
		// Only Enabled is required, so building fails here while it is null; the other six fields
		// may be left unset.
		checkRequiredFields();
		return new UserNotificationInfo(this);
	}
}
