/*
 * Immutable message with two optional int32 fields at tags 1 and 2, created only through
 * MessageEnd$Builder. Equality and the hash use exactly these two fields.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageEnd extends Message {

	/**
	 * The constructor does not apply these defaults, so an unset field stays null.
	 */
	public static final Integer DEFAULT_SERVERNAME = Integer.valueOf(0);
	public static final Integer DEFAULT_MESSAGECOUNT = Integer.valueOf(0);

	/**
	 * 消息发送端ID
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer ServerName;

	/**
	 * 消息总数目
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer MessageCount;

	MessageEnd(MessageEnd$Builder builder) {
		super(builder);
		this.ServerName = builder.ServerName;
		this.MessageCount = builder.MessageCount;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (other instanceof MessageEnd) {
			MessageEnd o = (MessageEnd) other;
			return equals(ServerName, o.ServerName)
					&& equals(MessageCount, o.MessageCount);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// Zero means not yet computed, so a real hash of 0 (both fields null or 0) is recomputed
		// on each call; ServerName 1 and MessageCount 2 give 1*37+2 = 39.
		if (result == 0) {
			result = ServerName != null ? ServerName.hashCode() : 0;
			result = result * 37
					+ (MessageCount != null ? MessageCount.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
