/*
 * Immutable message carrying one required int32 UserId at tag 1, created through its builder, with
 * equality and a cached hash based on that field alone.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class NeedFinishReg extends Message {

	public static final Integer DEFAULT_USERID = Integer.valueOf(0);

	/**
	 * 用户ID
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
	public final Integer UserId;

	NeedFinishReg(NeedFinishReg$Builder builder) {
		super(builder);
		this.UserId = builder.UserId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (other instanceof NeedFinishReg) {
			NeedFinishReg o = (NeedFinishReg) other;
			return equals(UserId, o.UserId);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// An Integer hashes to its own value, so UserId 42 gives 42; a null or 0 UserId gives
			// 0, which is recomputed on every call.
			result = UserId != null ? UserId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}
}
