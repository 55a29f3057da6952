/*
 * Loads a bitmap for a numeric cache key. When ImageStore has the file, it waits 400 ms and
 * decodes it. Otherwise it starts an AvatarDownloader download that reports through the callback,
 * and it returns null. A key of zero returns null without any lookup.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;

import com.renvemex.network.download.DownloadCallback;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.ImageStore;
import com.veltenex.download.AvatarDownloader;

final class CachedBitmapLoader extends ImageLoadRunnable {
	private final long key;
	private final DownloadCallback callback;
	
	public CachedBitmapLoader(long cacheKey, DownloadCallback callback) {
    	this.key = cacheKey;
    	this.callback = callback;
	}
	
	@Override
    public final Bitmap load() {
    	Bitmap result = null;
        if (key != 0) {
        	String key = String.valueOf(this.key);
			if (ImageStore.getInstance().hasFile(key)) {
				try { Thread.sleep(400); } catch (Exception e) { /* Ignores */ }
				result = ImageStore.getInstance().loadFileBitmap(key);
			} else {
				AvatarDownloader.getInstance().download(key, callback);
			}
		}
        return result;
    }
}
