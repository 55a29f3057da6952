/*
 * Immutable Wire protobuf message that carries a required request id and an optional error code.
 * It is constructed from an OperationState$Builder and compared on both fields.
 */
package com.sellevel.onlinenotification;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OperationState extends Message {

	public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
	public static final Integer DEFAULT_ERROR_CODE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
	public final ByteString request_id;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer error_code;

	OperationState(OperationState$Builder builder) {
		super(builder);
		this.request_id = builder.request_id;
		this.error_code = builder.error_code;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof OperationState))
			return false;
		OperationState o = (OperationState) other;
		return equals(request_id, o.request_id) && equals(error_code, o.error_code);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks an uncomputed hash, so a hash that really is zero is recomputed on every
		// call; with request_id null and error_code 5, the hash is 0*37+5 = 5.
		if (result == 0) {
			result = request_id != null ? request_id.hashCode() : 0;
			result = result * 37 + (error_code != null ? error_code.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
