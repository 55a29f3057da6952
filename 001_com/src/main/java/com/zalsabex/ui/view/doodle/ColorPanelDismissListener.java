/*
 * Each time the color panel popup closes, this pushes the current color and alpha to the panel's
 * listener once more.
 */
package com.zalsabex.ui.view.doodle;

import com.veltenex.ui.base.PopupDismissCallback;

final class ColorPanelDismissListener implements PopupDismissCallback {
	final ColorPanelHolder owner;
	
	ColorPanelDismissListener(ColorPanelHolder owner) {
		this.owner = owner;
	}

	@Override
	public void onPopupDismissed() {
		owner.notifyColorChanged();
	}
}
