package com.veltenex.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public abstract class LoadRequest {
	//using wrper, to make sure when client release the reference to imageview, imageview should be able to be GC.
	protected WeakReference<ImageView> imageView;
	protected boolean cacheable;
	/**
	 * The values used here are 0 for a new request and 2 once finish() has run; only 2 counts as
	 * finished.
	 */
	protected int state = 0;
	final ImageLoader loader;
	private Thread thread;
	private String key;
	
	@Deprecated
	public LoadRequest(ImageView view, boolean cacheable, ImageLoader loader) {
		imageView = new WeakReference<ImageView>(view);
		this.cacheable = cacheable;
		this.loader = loader;
	}

	protected final void setThread(Thread t) {
		// Locks the shared loader so this write cannot race with cancelRequest, which reads the
		// thread while holding the same lock.
		synchronized (loader) {
			thread = t;
		}
	}

	public final String getKey() {
		return key;
	}

	protected final Thread getThread() {
		return thread;		
	}

	/**
	 * cancelRequest removes createTask() from the executor queue, so that removal only hits a
	 * queued task when equal instances come back.
	 */
	public abstract Runnable createTask();

	/** The bitmap the load found, or null when it found none. */
	abstract Bitmap getBitmap();

	public final void finish() {
		state = 2;
	}

	public final boolean isFinished() {
		return state == 2;
	}
}
