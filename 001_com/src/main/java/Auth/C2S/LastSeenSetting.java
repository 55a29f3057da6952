/*
 * Immutable Wire message with an optional int32 disable flag and an optional byte-string
 * RequestId, made through its nested Builder. equals compares both fields, and hashCode caches
 * their combined hash in the inherited field.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LastSeenSetting extends Message {
	public static final Integer DEFAULT_DISABLE = 0;
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer disable;

	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	LastSeenSetting(Builder builder) {
		super(builder);
		// DEFAULT_DISABLE is not applied here, so a builder that never set disable produces null
		// rather than 0.
		this.disable = builder.disable;
		this.RequestId = builder.RequestId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof LastSeenSetting))
			return false;
		LastSeenSetting setting = (LastSeenSetting) other;
		return (equals(this.disable, setting.disable)) && (equals(this.RequestId, setting.RequestId));
	}

	@Override
	public final int hashCode() {
		int i = this.hashCode;
		// The hash is disable's hash times 37 plus RequestId's hash, with null counting as 0. For
		// example, disable 1 with no RequestId gives 1*37 + 0 = 37. When the result is 0 it is
		// recomputed on each call.
		if (i == 0) {
			if (this.disable != null)
				i = this.disable.hashCode();
			else {
				i = 0;
			}
			i *= 37;
			if (this.RequestId != null)
				i += this.RequestId.hashCode();
			else {
				i += 0;
			}
			this.hashCode = i;
		}
		return i;
	}

	public static final class Builder extends Message.Builder<LastSeenSetting> {
		public Integer disable;
		public ByteString RequestId;

		public Builder() {
		}

		public Builder(LastSeenSetting setting) {
			super(setting);
			if (setting != null) {
				this.disable = setting.disable;
				this.RequestId = setting.RequestId;
			}
		}

		public final Builder disable(Integer disable) {
			this.disable = disable;
			return this;
		}

		public final Builder RequestId(ByteString requestId) {
			this.RequestId = requestId;
			return this;
		}

		@Override
		public final LastSeenSetting build() {
			// Every field is optional, so build() performs no required-field check and never
			// throws.
			return new LastSeenSetting(this);
		}
	}
}
