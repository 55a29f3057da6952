package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Builder for LastSeenSetting. Each setter stores its argument unchanged and returns this for
 * chaining.
 */
public final class LastSeenSetting$Builder extends Message.Builder<LastSeenSetting> {
	public Integer disable;
	public ByteString RequestId;

	public LastSeenSetting$Builder() {
	}

	/**
	 * Null-tolerant copy constructor: when setting is null, both fields stay null.
	 */
	public LastSeenSetting$Builder(LastSeenSetting setting) {
		super(setting);
		if (setting != null) {
			this.disable = setting.disable;
			this.RequestId = setting.RequestId;
		}
	}

	public final LastSeenSetting$Builder disable(Integer disable) {
		this.disable = disable;
		return this;
	}

	public final LastSeenSetting$Builder RequestId(ByteString requestId) {
		this.RequestId = requestId;
		return this;
	}

	@Override
	public final LastSeenSetting build() {
		// There are no required fields to check, so this always constructs the message.
		return new LastSeenSetting(this);
	}
}
