/*
 * Immutable acknowledgement message with a required bytes request id at tag 1, an optional int32
 * error code at tag 2 and an optional bytes parameter at tag 3. Instances come only from
 * RequestAckInfo$Builder, and equality and the cached hash cover all three fields.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestAckInfo extends Message {

	/**
	 * These defaults serve readers only; the constructor copies builder values as given, so unset
	 * optional fields stay null.
	 */
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
	public static final ByteString DEFAULT_PARAM = ByteString.EMPTY;

	/**
	 * 请求ID
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	/**
	 * 错误代码
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ErrorCode;

	/**
	 * 错误参数
	 */
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString Param;

	RequestAckInfo(RequestAckInfo$Builder builder) {
		super(builder);
		this.requestid = builder.requestid;
		this.ErrorCode = builder.ErrorCode;
		this.Param = builder.Param;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (other instanceof RequestAckInfo) {
			RequestAckInfo o = (RequestAckInfo) other;
			return equals(requestid, o.requestid)
					&& equals(ErrorCode, o.ErrorCode)
					&& equals(Param, o.Param);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Fields fold in declaration order with multiplier 37, and a null field adds 0.
			result = requestid != null ? requestid.hashCode() : 0;
			result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
			result = result * 37 + (Param != null ? Param.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
