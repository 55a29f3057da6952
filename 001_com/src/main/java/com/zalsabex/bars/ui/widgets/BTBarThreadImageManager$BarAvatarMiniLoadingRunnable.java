/*
 * Adds a wait on the shared pause lock to the inherited image-view load: it blocks while pausing
 * is on, then delegates entirely to the parent load, and an interrupt returns null instead.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.m.ImageViewLoadRunnable;

public class BTBarThreadImageManager$BarAvatarMiniLoadingRunnable extends ImageViewLoadRunnable {
	public BTBarThreadImageManager$BarAvatarMiniLoadingRunnable(
			long imageId, ImageView imageView) {
		super(imageId, imageView);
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
		result = super.load();
		return result;
	}
}
