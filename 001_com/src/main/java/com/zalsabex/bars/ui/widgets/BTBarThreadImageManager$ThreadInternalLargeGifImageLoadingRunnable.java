/*
 * Loads a large animated image as a Drawable rather than a Bitmap, and the class does not extend
 * ImageLoadRunnable. After waiting out the shared pause flag, it resolves the id to a path and
 * downloads only when no local copy exists. It then decodes the file at that path as a GIF.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.gif.GifDrawable;
import com.veltenex.h.Logger;
import com.veltenex.h.ResourceUtil;
import com.veltenex.m.ImageUrlProvider;
import com.veltenex.m.c.HotNavClickListener;

import java.io.IOException;

public class BTBarThreadImageManager$ThreadInternalLargeGifImageLoadingRunnable{
	
	private final String mImageIdForDownloadAndSave;

	public BTBarThreadImageManager$ThreadInternalLargeGifImageLoadingRunnable(
			String mImageIdForDownloadAndSave) {
		super();
		this.mImageIdForDownloadAndSave = mImageIdForDownloadAndSave;
	}

	/**
	 * An IOException from the GIF decode is logged, and the path is then used as a store key to
	 * read a still bitmap, which is converted to a Drawable. That way a file the GIF decoder
	 * rejects can still yield a drawable.
	 */
	private Drawable getDrawableFromDisk(String path) {
		Drawable result = null;
		try {
			result = new GifDrawable(path);
		} catch (IOException e) {
			Logger.error(e);
			if (result == null) {
				Bitmap fallBackBitmap = BTBarImageManager.getInstance().getImage(path);
				result = ResourceUtil.toDrawable(fallBackBitmap);
			}
		}
		return result;
	}

	public Drawable load(){
		Drawable result = null;
		synchronized (BTBarThreadImageManager.getPauseWorkLock()) {
			while (BTBarThreadImageManager.getPauseWork()) {
				try {
					BTBarThreadImageManager.getPauseWorkLock().wait();
				} catch (InterruptedException e) {
					return result;
				}
			}
		}
		String imagePath = ImageUrlProvider.getInstance().getUrl(mImageIdForDownloadAndSave);
		if (ImageUrlProvider.getInstance().hasLocalCopy(imagePath)) {
			result = getDrawableFromDisk(imagePath);
		} else {
			if (HotNavClickListener.getInstance().download(mImageIdForDownloadAndSave, imagePath, 1) == 0) {
				result = getDrawableFromDisk(imagePath);
			}
		}
		return result;
	}
}
