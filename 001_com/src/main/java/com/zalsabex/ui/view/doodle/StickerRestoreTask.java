/*
 * Runnable that fetches a sticker's image by URL for restoring it; StickerRestoreListener puts it
 * back without recording an undo action.
 */
package com.zalsabex.ui.view.doodle;

import com.veltenex.media.ImageCache;
import com.veltenex.media.StickerCatalog;

final class StickerRestoreTask implements Runnable {
	final BBDoodleImageView view;
	final String path;
	final DoodleSticker sticker;
	
	StickerRestoreTask(BBDoodleImageView view, String path, DoodleSticker sticker) {
		this.view = view;
		this.path = path;
		this.sticker = sticker;
	}

	@Override
	public void run() {
		ImageCache.getInstance().getThumbnailLoader().get(StickerCatalog.getStickerUrl(path), new StickerRestoreListener(this));
	}
}
