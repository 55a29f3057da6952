/*
 * Answers a key at once from a cache, or starts a background load. This base class keeps no cache,
 * so its get always takes the load path.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

public class BitmapLoader {
	public Bitmap getBitmapFromCache(String key) {
		return null;
	}

	public void putBitmapIntoCache(String key, Bitmap bitmap) {		
	}

	public LoadHandle get(String key, LoadCallback callback, ImageLoadRunnable task) {
		BitmapLoadTask handle;
		Bitmap bitmap = getBitmapFromCache(key);
		if (bitmap != null) {
			handle = new BitmapLoadTask(bitmap, key, null, null, null, ImageLoader.getInstance());
			callback.onResult(handle, true);
		} else {
			handle = new BitmapLoadTask(null, key, callback, task, this, ImageLoader.getInstance());
			task.setTask(handle);
			// The callback hears of the miss before the load starts, with a null bitmap and
			// resultCached true.
			callback.onResult(handle, true);
			ImageLoader.submitTask(handle);
		}
		return handle;
	}
}
