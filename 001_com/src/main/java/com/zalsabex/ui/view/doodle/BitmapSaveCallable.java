/*
 * Renders the doodle view to a bitmap and crops it to the scaled image area. It saves the result
 * to the disk cache when auto save is on, then stores the full image and a thumbnail. It returns
 * the key under which the full image was stored. It runs as a Callable, so the caller gets that
 * key or an Exception.
 */
package com.zalsabex.ui.view.doodle;

import android.graphics.Bitmap;

import com.veltenex.media.ThumbnailGenerator;
import com.veltenex.media.UiPrefs;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.AppLog;

import java.util.concurrent.Callable;

final class BitmapSaveCallable implements Callable {
	final BBDoodleImageView view;
	
	BitmapSaveCallable(BBDoodleImageView view) {
		this.view = view;
	}

	@Override
	public Object call() throws Exception {
		return buildImageData();
	}
	
	private String buildImageData() throws Exception {
		Bitmap bitmap;
		try {
			bitmap = BBDoodleImageView.renderToBitmap(view, view);
			if (view.backgroundMatrix != null) {
				int bw = bitmap.getWidth();
				int bh = bitmap.getHeight();
				// Crops only when the scaled rectangle lies fully inside the render; otherwise it
				// logs and keeps the whole bitmap. For example, a width of 1080 with offsetX 100
				// and scaledWidth 900 ends at 1000 and is cropped.
				if (view.offsetX < 0 || view.offsetY < 0 || view.scaledWidth <= 0 || view.scaledHeight <= 0 || view.scaledHeight <= 0 
						|| view.offsetX + view.scaledWidth > bw || view.offsetY + view.scaledHeight > bh) {
					AppLog.error("bitmap scale out of boundary exception, this should not happen");
				} else {
					bitmap = Bitmap.createBitmap(bitmap, view.offsetX, view.offsetY, view.scaledWidth, view.scaledHeight);
				}
			}
			
			// store image in disk cache if auto save is enabled
	    	boolean autoSave = UiPrefs.getInstance()._getBoolean("auto_save_image", false);
	    	if (autoSave) {
	    		DiskCache.getInstance().saveBitmap(bitmap);
	    	}
			
			if (bitmap == null) {
				throw new Exception("image is null");
			}
			// resize and store thumbnail
			Bitmap thumbnail = ThumbnailGenerator.createThumbnail(bitmap);
			if (thumbnail == null) {
				throw new Exception("thumbnail is null");
			}
			
			String key = ThumbnailGenerator.storeBitmap(bitmap);
			// createThumbnail may return the input itself; recycling then would destroy the
			// thumbnail before it is stored, so only a distinct full bitmap is recycled here.
			if (thumbnail != bitmap) {
				bitmap.recycle();
			}
			
			ThumbnailGenerator.storeBitmapAs(thumbnail, ThumbnailGenerator.thumbnailKey(key));

			thumbnail.recycle();
			return key;
		} catch (Error e) { // catch possible out of memory error while rendering
			throw new Exception("mostly out of memory error");
		}
	}
}
