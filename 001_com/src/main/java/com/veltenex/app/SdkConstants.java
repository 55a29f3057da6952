/*
 * Caches 38 dp converted to pixels, computed once; DisplayUtil is initialized before the
 * conversion.
 */
package com.veltenex.app;

import com.veltenex.chat3.DisplayUtil;

public interface SdkConstants
{
	int value = initValue();

	/** Initializes the constant value. */
	static int initValue() {
		DisplayUtil.ensureInitialized();
		return DisplayUtil.dpToPx(38);
	}
}
