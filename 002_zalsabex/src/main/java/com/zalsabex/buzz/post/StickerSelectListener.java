/*
 * Adds a picked sticker, passed as a String, to the draw view and hides the sticker panel. Null
 * data is ignored, and each step is skipped when its view is null.
 */
package com.zalsabex.buzz.post;

import com.zalsabex.ui.view.buzz.post.BTDoodleView;

import com.veltenex.event.Listener;

class StickerSelectListener implements Listener {

	final BTDoodleView doodleView;

	StickerSelectListener(BTDoodleView view) {
		this.doodleView = view;
	}

	@Override
	public void fire(Object data) {
		if (data != null) {
			// Non-String data would throw ClassCastException here.
			String sticker = (String) data;
			if (doodleView.mDrawView != null) {
				doodleView.mDrawView.addSticker(sticker);
			}
			if (doodleView.stickerPanelView != null) {
				doodleView.stickerPanelView.hide();
			}
		}
	}
}
