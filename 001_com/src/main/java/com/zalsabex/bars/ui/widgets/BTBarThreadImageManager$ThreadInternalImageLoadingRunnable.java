/*
 * Loads an in-thread image bitmap through two keys: a cache key for the stored copy and an id for
 * download and disk reads. After waiting out the shared pause flag, it tries the store by cache
 * key, then the disk, then a download followed by another disk read. A bitmap found under the id
 * is also saved under the cache key when the two keys differ, so later loads hit the first step.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.m.ImageUrlProvider;
import com.veltenex.m.c.HotNavClickListener;

import java.lang.ref.WeakReference;

public class BTBarThreadImageManager$ThreadInternalImageLoadingRunnable extends ImageLoadRunnable {
	
	private final String mImageIdForDownloadAndSave;
	private final String mCacheKey;
	
	/**
	 * Held weakly so a queued load does not keep the thumb processor reachable; once it is
	 * collected, disk reads fall back to the plain store lookup by id.
	 */
	private WeakReference<IBTBarThumbProcess> mThumbProcess;

	public BTBarThreadImageManager$ThreadInternalImageLoadingRunnable(
			String mImageIdForDownloadAndSave, String cacheKey, IBTBarThumbProcess thumbProcess) {
		super();
		this.mImageIdForDownloadAndSave = mImageIdForDownloadAndSave;
		mCacheKey = cacheKey;
		mThumbProcess = new WeakReference<IBTBarThumbProcess>(thumbProcess);
	}

	private Bitmap getBitmapFromDisk() {
		Bitmap result = null;
		final IBTBarThumbProcess iThumbProcess = mThumbProcess.get();
		if (iThumbProcess != null) {
			result = iThumbProcess.loadResizeImageFromDisk(mImageIdForDownloadAndSave);
		} else {
			result = BTBarImageManager.getInstance().getImage(mImageIdForDownloadAndSave);
		}
		return result;
	}

	@Override
	public Bitmap load(){
		Bitmap result = null;
		synchronized (BTBarThreadImageManager.getPauseWorkLock()) {
			while (BTBarThreadImageManager.getPauseWork()) {
				try {
					BTBarThreadImageManager.getPauseWorkLock().wait();
				} catch (InterruptedException e) {
					return result;
				}
			}
		}
		
		result = BTBarImageManager.getInstance().getImage(mCacheKey);
		if (result == null) {
			result = getBitmapFromDisk();
			if (result != null && !mCacheKey.equals(mImageIdForDownloadAndSave)) {
				BTBarImageManager.getInstance().saveBarImage(mCacheKey, result);
			}
		}
		
		// Reached only when neither the store nor the disk had the image.
		if (result == null) {
			String url = ImageUrlProvider.getInstance().getUrl(mImageIdForDownloadAndSave);
			if (HotNavClickListener.getInstance().download(mImageIdForDownloadAndSave, url, 2) == 0) {
				result = getBitmapFromDisk();
				if (result != null && !mCacheKey.equals(mImageIdForDownloadAndSave)) {
					BTBarImageManager.getInstance().saveBarImage(mCacheKey, result);
				}
			}
		}
		return result;
	}
}
