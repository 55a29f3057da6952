/*
 * Mutable builder for OperationState: chained setters fill the request id and error code, and
 * build checks the required request id before the message copies both.
 */
package com.sellevel.onlinenotification;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class OperationState$Builder extends Message.Builder<OperationState> {

	public ByteString request_id;
	public Integer error_code;

	public OperationState$Builder() {
		super();
	}

	public OperationState$Builder(OperationState operationState) {
		super(operationState);
		// Building from a null state leaves both fields null.
		if (operationState == null) return;
		this.request_id = operationState.request_id;
		this.error_code = operationState.error_code;
	}

	public OperationState$Builder request_id(ByteString request_id) {
		this.request_id = request_id;
		return this;
	}

	public OperationState$Builder error_code(Integer error_code) {
		this.error_code = error_code;
		return this;
	}

	@Override
	public OperationState build() {
		checkRequiredFields();
		return new OperationState(this);
	}
}
