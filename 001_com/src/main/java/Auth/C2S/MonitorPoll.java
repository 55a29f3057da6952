/*
 * Immutable Wire message with a required int64 id, a required int32 type and an optional
 * byte-string parameter, made through MonitorPoll$Builder. equals compares all three fields, and
 * hashCode caches their combined hash.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MonitorPoll extends Message {
	public static final Long DEFAULT_ID = 0L;
	public static final Integer DEFAULT_TYPE = 0;
	public static final ByteString DEFAULT_PARAMETER = ByteString.EMPTY;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT64)
	public final Long id;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
	public final Integer type;

	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString parameter;

	/**
	 * The builder's values are copied as they are, so an unset parameter stays null instead of
	 * DEFAULT_PARAMETER.
	 */
	MonitorPoll(MonitorPoll$Builder builder) {
		super(builder);
		this.id = builder.id;
		this.type = builder.type;
		this.parameter = builder.parameter;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof MonitorPoll))
			return false;
		MonitorPoll poll = (MonitorPoll) other;
		return (equals(this.id, poll.id))
				&& (equals(this.type, poll.type))
				&& (equals(this.parameter, poll.parameter));
	}

	@Override
	public final int hashCode() {
		int i = this.hashCode;
		// The hash folds the three fields with a multiplier of 37, null counting as 0. For
		// example, id 2L, type 3 and no parameter give 2*37 = 74, then (74+3)*37 = 2849, then 2849
		// + 0 = 2849. A result of 0 is recomputed on each call.
		if (i == 0) {
			if (this.id != null)
				i = this.id.hashCode();
			else {
				i = 0;
			}
			i *= 37;
			if (this.type != null)
				i = (i + this.type.hashCode()) * 37;
			else
				i *= 37;
			if (this.parameter != null)
				i += this.parameter.hashCode();
			else {
				i += 0;
			}
			this.hashCode = i;
		}
		return i;
	}
}
