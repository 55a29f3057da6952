/*
 * Runs image loads on one process-wide thread pool and posts their results to a Handler on the
 * main looper. Requests and BitmapLoadTasks are queued with execute, and workers report back
 * through sendMessage or notifyRequest. Cancelling interrupts the thread recorded with setThread
 * while holding the instance lock, then removes the runnable if it is still queued.
 */
package com.veltenex.image;

import android.os.Handler;
import android.os.Looper;

import com.veltenex.util.AppLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ImageLoader {
	private static final TimeUnit keepAliveUnit = TimeUnit.SECONDS;
	/**
	 * One worker per available processor; core and max size are equal, so the pool never grows
	 * past this.
	 */
	private static int poolSize = Runtime.getRuntime().availableProcessors();
	private Handler mainHandler;
	private ThreadPoolExecutor executor;
	/**
	 * Unbounded, so execute never rejects for a full queue; extra loads wait here until a worker
	 * is free.
	 */
	private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

	private final static ImageLoader instance = new ImageLoader();

	public static ImageLoader getInstance() {
		return instance;
	}

	private ImageLoader() {
		executor = new ThreadPoolExecutor(poolSize, poolSize, 1, keepAliveUnit, workQueue);
		mainHandler = new MainThreadHandler(this, Looper.getMainLooper());
	}

	public final void notifyRequest(LoadRequest request, int response) {
		AppLog.debug(request.getKey() + "__LOADING__BEFORE_DONE__");
		// MainThreadHandler hands the request's bitmap to its view on the main thread.
		mainHandler.obtainMessage(4, request).sendToTarget();
	}

	public final void sendMessage(BitmapLoadTask r, int msg) {
		mainHandler.obtainMessage(msg, r).sendToTarget();
	}

	public static LoadRequest loadLocal(BBLocalImageView view, long image_id, int behaviour, boolean dropOverride) {
		MemoryCacheImageRequest request = new MemoryCacheImageRequest(view, image_id, behaviour, dropOverride, instance);
		final ExecutorService service = instance.executor;
		service.execute(request.createTask());
		return request;
	}

	public static LoadRequest loadRemote(BBLocalImageView view, long image_id, int behaviour, boolean dropOverride) {
		ThumbnailImageRequest request = new ThumbnailImageRequest(view, image_id, behaviour, dropOverride, instance);
		final ExecutorService service = instance.executor;
		service.execute(request.createTask());
		return request;
	}

	/**
	 * Marking the request finished makes MainThreadHandler skip setting its bitmap even if the
	 * load completes. Removing the runnable only has an effect while it is still waiting in the
	 * queue.
	 */
	public static void cancelRequest(LoadRequest request) {
		if (request != null) {
			// setThread locks the same instance, so the thread read and interrupted here is the
			// one last recorded.
			synchronized (instance) {
				Thread thread = request.getThread();
				if (thread != null) {
					AppLog.debug(request.getKey() + "__LOADING__RAISE_INTERRUPT__");
					thread.interrupt();
				}
			}
			request.finish();
			instance.executor.remove(request.createTask());
		}
	}

	public static void cancelTask(BitmapLoadTask t) {
		if (t != null) {
			synchronized (instance) {
				Thread thread = t.getThread();
				if (thread != null) {
					thread.interrupt();
				}
			}
			instance.executor.remove(t.getTask());
		}
	}

	public static void submitTask(BitmapLoadTask task) {
		instance.executor.execute(task.getTask());
	}
}
