/*
 * Completes adding a newly chosen sticker once its image loads. It gives the sticker the bitmap,
 * lays it out, makes it the only selected sticker, appends it to the view and records an undoable
 * action before redrawing. Errors are only logged.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.veltenex.util.AppLog;

final class StickerLoadListener implements com.android.volley.toolbox.ImageLoader.ImageListener {
	final StickerLoadTask owner;
	
	StickerLoadListener(StickerLoadTask owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean immediate) {
		if (response == null) {
			return;
		}
		Bitmap bitmap = response.getBitmap();
		// Volley first calls back immediately with a null bitmap when the image isn't cached, so
		// that call is skipped.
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
		
		// The type-3 action stores the sticker's index, path and starting transform.
		DoodleTextItem drawAction = new DoodleTextItem(3);
		drawAction.index = owner.sticker.getIndex();
		drawAction.text = owner.path;
		drawAction.from = owner.sticker.getTransform();
		owner.view.actions.add(drawAction);
		
		owner.view.updateUndoState();

		owner.view.invalidate();
	}

	@Override
	public void onErrorResponse(com.android.volley.VolleyError error) {
		AppLog.logException(error);
	}
}
