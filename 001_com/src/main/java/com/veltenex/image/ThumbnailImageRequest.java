/*
 * Load request for a group avatar by id. ThumbnailLoadTask fills bitmap and loaded, and createTask
 * returns that single task each time.
 */
package com.veltenex.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class ThumbnailImageRequest extends LoadRequest {

	private int loadMode;
	private Runnable loadTask;
	
	boolean loaded = false;
	Bitmap bitmap = null;
	
	public ThumbnailImageRequest(ImageView view, long imageId, int loadMode, boolean visibleOnly, ImageLoader loader) {
		super(view, visibleOnly, loader);
		this.loadTask = new ThumbnailLoadTask(this, imageId);
		this.loadMode = loadMode;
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
