/*
 * Immutable message with optional int32 UserId and TimeStamp at tags 1 and 2 and an optional bytes
 * RequestId at tag 3, created only through UserLogoffTime$Builder. Equality and the cached hash
 * both use all three fields.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserLogoffTime extends Message {

	/**
	 * Defaults are not applied on construction, so absent fields stay null.
	 */
	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer TimeStamp;

	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString RequestId;

	UserLogoffTime(UserLogoffTime$Builder builder) {
		super(builder);
		this.UserId = builder.UserId;
		this.TimeStamp = builder.TimeStamp;
		this.RequestId = builder.RequestId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (other instanceof UserLogoffTime) {
			UserLogoffTime o = (UserLogoffTime) other;
			// Fields are compared null-safely, so a null field matches only another null field,
			// not its default.
			return equals(UserId, o.UserId) && equals(TimeStamp, o.TimeStamp)
					&& equals(RequestId, o.RequestId);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// For example, UserId 5, TimeStamp 10 and a null RequestId give (5*37+10)*37+0 = 7215.
			result = UserId != null ? UserId.hashCode() : 0;
			result = result * 37 + (TimeStamp != null ? TimeStamp.hashCode() : 0);
			result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
