/*
 * Callback that receives the panel's color with the chosen alpha packed into its top byte.
 */
package com.zalsabex.ui.view.doodle;

public interface AlphaSelectListener {
	void onAlphaChanged(int color);
}
