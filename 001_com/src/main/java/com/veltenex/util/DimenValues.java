package com.veltenex.util;

import com.veltenex.helper.DimenUtil;

/** The screens' fixed sizes as the feature parts name them: see {@link DimenUtil}. */
public final class DimenValues extends DimenUtil {

	private DimenValues() {
	}
}
