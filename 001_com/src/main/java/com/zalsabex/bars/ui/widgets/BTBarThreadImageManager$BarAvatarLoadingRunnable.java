/*
 * Loads a bar avatar bitmap on a worker thread. It first blocks while the shared pause flag is
 * set, then reads the image store by avatar id. Only if that misses does it download the image,
 * read the store again and put the result in the memory cache under the same id.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.m.ImageMemoryCache;
import com.veltenex.m.ImageUrlProvider;
import com.veltenex.m.c.HotNavClickListener;

public class BTBarThreadImageManager$BarAvatarLoadingRunnable extends ImageLoadRunnable {
	
	private final String mAvatarId;
	
	public BTBarThreadImageManager$BarAvatarLoadingRunnable(
			String avatarId) {
		super();
		mAvatarId = avatarId;
	}

	@Override
	public Bitmap load(){
		Bitmap result = null;
		synchronized (BTBarThreadImageManager.getPauseWorkLock()) {
			while (BTBarThreadImageManager.getPauseWork()) {
				try {
					BTBarThreadImageManager.getPauseWorkLock().wait();
				} catch (InterruptedException e) {
					// An interrupt while paused abandons the load and returns null.
					return result;
				}
			}
		}
		result = BTBarImageManager.getInstance().getImage(mAvatarId);
		if (result == null) {
			String url = ImageUrlProvider.getInstance().getUrl(mAvatarId);
			if (HotNavClickListener.getInstance().download(mAvatarId, url, 2) == 0) {
				result = BTBarImageManager.getInstance().getImage(mAvatarId);
				ImageMemoryCache.getInstance().put(String.valueOf(mAvatarId), result);
			}
		}
		return result;
	}
}
