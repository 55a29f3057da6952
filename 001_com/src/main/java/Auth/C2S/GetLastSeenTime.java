/*
 * Immutable Wire message holding an optional int32 targetid and an optional byte-string RequestId,
 * created through its nested Builder. equals compares both fields, and hashCode caches their
 * combined hash in the inherited field.
 */
package Auth.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetLastSeenTime extends Message {
	public static final Integer DEFAULT_TARGETID = 0;
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer targetid;

	@ProtoField(tag = 2, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	GetLastSeenTime(Builder builder) {
		super(builder);
		// The constructor copies the references as they are and does not apply DEFAULT_TARGETID or
		// DEFAULT_REQUESTID, so unset fields stay null.
		this.targetid = builder.targetid;
		this.RequestId = builder.RequestId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GetLastSeenTime))
			return false;
		GetLastSeenTime time = (GetLastSeenTime) other;
		return (equals(this.targetid, time.targetid))
				&& (equals(this.RequestId, time.RequestId));
	}

	@Override
	public final int hashCode() {
		int i = this.hashCode;
		// The hash is targetid's hash times 37 plus RequestId's hash, with null counting as 0. For
		// example, targetid 5 with no RequestId gives 5*37 = 185. A result of 0 is never
		// remembered, because 0 marks an empty cache.
		if (i == 0) {
			if (this.targetid != null)
				i = this.targetid.hashCode();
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

	public static final class Builder extends Message.Builder<GetLastSeenTime> {
		public Integer targetid;
		public ByteString RequestId;

		public Builder() {
		}

		public Builder(GetLastSeenTime time) {
			super(time);
			if (time != null) {
				this.targetid = time.targetid;
				this.RequestId = time.RequestId;
			}
		}

		public final Builder targetid(Integer targetid) {
			this.targetid = targetid;
			return this;
		}

		public final Builder RequestId(ByteString requestId) {
			this.RequestId = requestId;
			return this;
		}

		@Override
		public final GetLastSeenTime build() {
			// No field is REQUIRED, so build() skips checkRequiredFields and accepts any builder,
			// even an empty one.
			return new GetLastSeenTime(this);
		}
	}
}
