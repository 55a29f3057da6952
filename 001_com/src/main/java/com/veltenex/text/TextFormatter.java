package com.veltenex.text;

/** The text helpers as the callers of another version name {@link TextUtil}. */
public final class TextFormatter extends TextUtil {

	private TextFormatter() {
	}
}
