/*
 * Loads a bar cover bitmap after waiting out any pause on the shared lock, and a null cover id
 * skips everything and yields null. If the store already has the id, the image is read from it
 * after a short sleep. Otherwise the image is downloaded, read back from the store and also put in
 * the memory cache.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.h.Logger;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.m.ImageMemoryCache;
import com.veltenex.m.ImageUrlProvider;
import com.veltenex.m.c.HotNavClickListener;

public class BTBarThreadImageManager$BarCoverLoadingRunnable extends ImageLoadRunnable {
	
	private final String mCoverId;
	
	public BTBarThreadImageManager$BarCoverLoadingRunnable(
			String coverId) {
		super();
		mCoverId = coverId;
	}

	@Override
	public Bitmap load(){
		Bitmap result = null;
		if (mCoverId != null) {
			synchronized (BTBarThreadImageManager.getPauseWorkLock()) {
				while (BTBarThreadImageManager.getPauseWork() ) {
					try {
						BTBarThreadImageManager.getPauseWorkLock().wait();
					} catch (InterruptedException e) {
						return result;
					}
				}
			}
			
			if (BTBarImageManager.getInstance().isExists(mCoverId)) {
				// Wait briefly before reading the stored image
				try {
					Thread.sleep(400);
				} catch (Exception e) {
					// A failed sleep is only logged, so the store is still read afterwards.
					Logger.error(e);
				}
				result = BTBarImageManager.getInstance().getImage(mCoverId);
			} else {
				String url = ImageUrlProvider.getInstance().getUrl(mCoverId);
				// A nonzero download result leaves the result null, and nothing is cached then.
				if (HotNavClickListener.getInstance().download(mCoverId, url, 2) == 0) {
					result = BTBarImageManager.getInstance().getImage(mCoverId);
					ImageMemoryCache.getInstance().put(String.valueOf(mCoverId), result);
				}
			}
		}
		return result;
	}
}
