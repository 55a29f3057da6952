package app.http.multipart;

// Maps multipart modes to the case numbers used when writing parts.
final class ModeSwitchMap {
	/**
	 * Indexed by mode ordinal. A slot left at 0 matches no case, so the writer falls to default
	 * and writes no headers.
	 */
	static final int[] modeOrdinals = new int[HttpMultipartMode.values().length];

	static {
		try {
			modeOrdinals[HttpMultipartMode.STRICT.ordinal()] = 1;
		} catch (NoSuchFieldError e) { }

		try {
			modeOrdinals[HttpMultipartMode.BROWSER_COMPATIBLE.ordinal()] = 2;
		} catch (NoSuchFieldError e) { }
	}
}
