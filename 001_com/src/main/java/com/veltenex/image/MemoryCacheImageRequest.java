/*
 * Load request for an avatar bitmap by id. MemoryCacheLoadTask fills bitmap and loaded, and
 * createTask always returns the one task built in the constructor, so repeated calls share its
 * state.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class MemoryCacheImageRequest extends LoadRequest {

	private long imageId;
	private int loadMode;
	private Runnable loadTask;

	boolean loaded = false;
	Bitmap bitmap;

	public MemoryCacheImageRequest(ImageView view, long imageId, int loadMode, boolean visibleOnly, ImageLoader loader) {
		super(view, visibleOnly, loader);
		this.imageId = imageId;
		this.loadMode = loadMode;
		this.loadTask = new MemoryCacheLoadTask(this, this.imageId);
	}

	@Override
	public final Runnable createTask() {
		return loadTask;
	}

	@Override
	final Bitmap getBitmap() {
		return bitmap;
	}

}
