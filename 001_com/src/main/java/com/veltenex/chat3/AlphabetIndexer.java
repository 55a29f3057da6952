package com.veltenex.chat3;

import java.util.Locale;

/**
 * The letter a name is filed under in the alphabetic lists (contacts, countries): its first
 * letter in upper case, or "#" for a name that starts with no letter. The same rule as
 * BBBuddyIdInfo.getAlphabet, so the list's headers follow its sort order.
 */
public final class AlphabetIndexer {

	private static final AlphabetIndexer INSTANCE = new AlphabetIndexer();

	private AlphabetIndexer() {
	}

	public static AlphabetIndexer getInstance() {
		return INSTANCE;
	}

	public String getIndexLetter(String name) {
		if (name != null) {
			String trimmed = name.trim();
			if (trimmed.length() > 0 && Character.isLetter(trimmed.charAt(0))) {
				return trimmed.substring(0, 1).toUpperCase(Locale.US);
			}
		}
		return "#";
	}

	public String getLetter(String name) {
		return getIndexLetter(name);
	}

	public String getAlphabet(String name) {
		return getIndexLetter(name);
	}
}
