/*
 * Callback for a color confirmed in the picker popup; ColorPanelHolder implements it.
 */
package com.zalsabex.ui.view.doodle;

public interface ColorSelectListener {
	void onColorPicked(int color);
}
