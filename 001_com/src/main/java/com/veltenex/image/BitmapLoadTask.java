/*
 * Tracks one bitmap load between BitmapLoader, the thread pool and the main thread. finishLoad
 * caches a success and posts the result code through ImageLoader, and MainThreadHandler then calls
 * dispatch to reach the callback. release nulls the callback, so later finishLoad and dispatch
 * calls deliver nothing, and then cancels through ImageLoader.
 */
package com.veltenex.image;

import android.graphics.Bitmap;

public final class BitmapLoadTask implements LoadHandle {
	private final String key;
	private final BitmapLoader cache;
	private LoadCallback callback;
	private ImageLoadRunnable task;
	private Thread thread;
	private Bitmap bitmap;
	final ImageLoader loader;

	public BitmapLoadTask(Bitmap bitmap, String key, LoadCallback callback, ImageLoadRunnable task, BitmapLoader cache, ImageLoader loader) {
		this.bitmap = bitmap;
		this.key = key;
		this.callback = callback;
		this.task = task;
		this.cache = cache;
		this.loader = loader;
	}

	/**
	 * Code 2 reports an error, 1 drops the bitmap and 0 delivers it with resultCached false. With
	 * no callback, as after release or on a cache hit, only the thread is cleared.
	 */
	public final void dispatch(int mType) {
		thread = null;
		if (callback != null) {
			if (mType == 2) {
				callback.onError();
			} else if (mType == 1) {
				this.bitmap = null;
			} else if (mType == 0) {
				callback.onResult(this, false);
			}
		}
	}

	protected final void setThread(Thread t) {
		synchronized (loader) {
			thread = t;
		}
	}

	@Override
	public final Bitmap getBitmap() {
		return bitmap;
	}

	@Override
	public final String getKey() {
		return key;
	}

	@Override
	public final void release() {
		this.callback = null;
		this.bitmap = null;
		ImageLoader.cancelTask(this);	
	}

	protected final Thread getThread() {
		return thread;		
	}

	/** Caches the bitmap on success and posts the result to the main thread handler. */
	public final void finishLoad(int mType) {
		if (callback != null) {
			if (mType == 0) {
				cache.putBitmapIntoCache(key, bitmap);
			} 
			loader.sendMessage(this, mType);
		}
	}

	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public final Runnable getTask() {
		return task;
	}
}
