/*
 * Puts a restored sticker back once its image loads, without recording an undo action, updating
 * undo state or invalidating the view. It becomes the only selected sticker and the view's
 * selectedSticker. Null responses or bitmaps are skipped, and errors are only logged.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.veltenex.util.AppLog;

final class StickerRestoreListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
	final StickerRestoreTask owner;
	
	StickerRestoreListener(StickerRestoreTask owner) {
		this.owner = owner;
	}
	
	@Override
	public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean immediate) {
		if (response == null) {
			return;
		}
		Bitmap bitmap = response.getBitmap();
		if (bitmap == null) {
			return;
		}

		owner.sticker.setBitmapDrawable(new BitmapDrawable(bitmap));
		owner.sticker.updateLayout();

		// selected the new sticker
		owner.sticker.setSelected(true);

		owner.view.drawing = false;

		// unselect all stickers
		for (DoodleSticker s : owner.view.stickers) {
			s.setSelected(false);
		}
		owner.view.stickers.add(owner.sticker);
		owner.view.selectedSticker = owner.sticker;
	}
	
	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		AppLog.logException(error);	
	}
}
