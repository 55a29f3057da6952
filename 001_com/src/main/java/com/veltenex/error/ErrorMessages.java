package com.veltenex.error;

/**
 * Text for the integer error code that a server reply carries, for the log lines that report it.
 */
public final class ErrorMessages {

	private ErrorMessages() {
	}

	public static String getMessage(Integer error) {
		if (error == null || error == 0) {
			return "no error";
		}
		return "server error " + error;
	}

	public static String getErrorMessage(Integer error) {
		return getMessage(error);
	}

	public static String describe(Integer error) {
		return getMessage(error);
	}

	public static String getMessageForError(Integer error) {
		return getMessage(error);
	}
}
