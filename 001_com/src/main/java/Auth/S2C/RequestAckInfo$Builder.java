/*
 * Builder for RequestAckInfo that holds a byte-string request id, an error code and a byte-string
 * parameter, each set through chained setters or copied from an existing message.
 */
package Auth.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RequestAckInfo$Builder extends
		Message.Builder<RequestAckInfo> {

	/**
	 * 请求ID
	 */
	public ByteString requestid;

	/**
	 * 错误代码
	 */
	public Integer ErrorCode;

	/**
	 * 错误参数
	 */
	public ByteString Param;

	public RequestAckInfo$Builder() {
		
	}

	public RequestAckInfo$Builder(RequestAckInfo message) {
		super(message);
		if (message == null)
			return;
		this.requestid = message.requestid;
		this.ErrorCode = message.ErrorCode;
		this.Param = message.Param;
	}

	/**
	 * 请求ID
	 */
	public final RequestAckInfo$Builder requestid(ByteString requestid) {
		this.requestid = requestid;
		return this;
	}

	/**
	 * 错误代码
	 */
	public final RequestAckInfo$Builder ErrorCode(Integer ErrorCode) {
		this.ErrorCode = ErrorCode;
		return this;
	}

	/**
	 * 错误参数
	 */
	public final RequestAckInfo$Builder Param(ByteString Param) {
		this.Param = Param;
		return this;
	}

	@Override
	public final RequestAckInfo build() {
		// requestid is the only required field, so building fails here while it is null; ErrorCode
		// and Param may stay null.
		checkRequiredFields();
		return new RequestAckInfo(this);
	}
}
