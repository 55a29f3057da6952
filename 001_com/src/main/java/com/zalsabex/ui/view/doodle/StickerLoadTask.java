/*
 * Runnable that fetches a sticker's image by URL through the thumbnail loader; StickerLoadListener
 * then adds the sticker as a new undoable item.
 */
package com.zalsabex.ui.view.doodle;

import com.veltenex.media.ImageCache;
import com.veltenex.media.StickerCatalog;

final class StickerLoadTask implements Runnable {
	final BBDoodleImageView view;
	final String path;
	final DoodleSticker sticker;
	
	StickerLoadTask(BBDoodleImageView view, String path, DoodleSticker sticker) {
		this.view = view;
		this.path = path;
		this.sticker = sticker;
	}

	@Override
	public void run() {
		ImageCache.getInstance().getThumbnailLoader().get(StickerCatalog.getStickerUrl(path), new StickerLoadListener(this));
	}
}
