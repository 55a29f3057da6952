package com.veltenex.error;

import com.veltenex.protocol.ErrorCodes;

/** The label of a bar reply's error code, as the bar processors log it. */
public final class AckErrorCode {

	private AckErrorCode() {
	}

	public static String getGameErrorMessage(int code) {
		return ErrorCodes.getErrorMessage(code);
	}
}
