/*
 * Wrapper for the sticker menu popup. It calls the panel's show at construction and before each
 * display, and clears its tabs on release before the base release.
 */
package com.zalsabex.ui.view.doodle;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.sticker.BTStickerMenuPanel;

/**
 * Wrapper class for sticker panel
 */
public final class StickerPanelHolder extends IndicatorPopup {
	
	private BTStickerMenuPanel panel;
	
	public StickerPanelHolder(View view) {
		super(view);
		
		panel = (BTStickerMenuPanel) view.findViewById(R.id.sticker_panel);
		panel.show();
	}

	@Override
	public void showAt(View anchor) {
		panel.show();
		super.showAt(anchor);
	}
	
	@Override
	public void release() {
		if (panel !=null) {
			panel.clearTabs();
		}
		super.release();
	}
}
