/*
 * Loads a thread image known only by its URL, keyed in the store by a name derived from that URL.
 * After the shared pause wait it tries a disk read. On a miss it returns null at once and starts a
 * download through BannerAdapter with a listener. On finish the listener decodes and saves the
 * bytes, then posts a fresh disk read to the view if the view's tag still equals the save key; on
 * error it notifies the failure callback.
 */
package com.zalsabex.bars.ui.widgets;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.util.BarConst$CommonConst;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.loop.LoopHandler;
import com.veltenex.m.c.BannerAdapter;
import com.veltenex.m.c.HotAdapter;

import java.lang.ref.WeakReference;

public class BTBarThreadImageManager$ThreadUrlImageLoadingRunnable extends ImageLoadRunnable {
	private final String mImageUrl;
	/**
	 * Computed once from the URL; it is both the store key and the tag a view must carry to
	 * receive the downloaded image.
	 */
	final String mImageSaveKey;

	WeakReference<BTBarThreadThumbBaseView> mView;
	WeakReference<IBTBarUrlDownloadFailure> mUrlDownloadFailureWeakReference;
	private WeakReference<IBTBarThumbProcess> mIThumbProcessWeakReference;

	public BTBarThreadImageManager$ThreadUrlImageLoadingRunnable(String url, BTBarThreadThumbBaseView view
			,IBTBarThumbProcess iThumbProcess
			,IBTBarUrlDownloadFailure iBarDownloadFailure) {
		super();
		mImageUrl = url;
		mImageSaveKey = BTBarImageManager.getInstance().getUrlImageName(
				mImageUrl);
		mView = new WeakReference<BTBarThreadThumbBaseView>(view);
		mIThumbProcessWeakReference = new WeakReference<IBTBarThumbProcess>(iThumbProcess);
		mUrlDownloadFailureWeakReference  = new WeakReference<IBTBarUrlDownloadFailure>(iBarDownloadFailure);
	}

	/**
	 * Uses the thumb processor's resized disk read while it is still reachable, and otherwise the
	 * plain store lookup by save key.
	 */
	final Bitmap loadBitmapFromDisk(){
		Bitmap result = null;
		final IBTBarThumbProcess iThumbProcess =  mIThumbProcessWeakReference.get();
		if (iThumbProcess == null){
			result = BTBarImageManager.getInstance().getImage(mImageSaveKey);
		}
		else {
			result = iThumbProcess.loadResizeImageFromDisk(mImageSaveKey);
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
		result = loadBitmapFromDisk();
		
		if (result == null) {
			final BannerAdapter adapter = BannerAdapter.getInstance();
			// If not, download from server asynchronously.
			adapter.download(mImageUrl, mImageSaveKey, new HotAdapter() {
				@Override
				public void onFinish(byte[] response, int type) {
					BitmapFactory.Options option = new BitmapFactory.Options();
					option.outWidth = BarConst$CommonConst.THREAD_FULL_IMAGE_VIEW_WIDTH;
					option.outHeight = BarConst$CommonConst.THREAD_FULL_IMAGE_VIEW_HEIGHT;
					Bitmap result = BitmapFactory.decodeByteArray(response, 0, response.length, option);
					BTBarImageManager.getInstance().saveBarImage(mImageSaveKey, result);

					BTBarThreadThumbBaseView view = mView.get();
					if (view != null) {
						String tag = (String) view.getTag();
						if (tag != null && tag.equals(mImageSaveKey)) {
							// The view gets a fresh read rather than the decoded bitmap, so the
							// image passes through the thumb processor's resize when one is
							// reachable.
							Bitmap result1 = loadBitmapFromDisk();
							updateUI(result1);
						}
					}
				}
				public void onDownloading(int current, int total) {
				}
				public void onDestroy() {
				}
				@Override
				public void onError(int type) {
					IBTBarUrlDownloadFailure downloadFailure = mUrlDownloadFailureWeakReference.get();
					if (downloadFailure != null){
						downloadFailure.onUrlLoadFailure();
					}
				}
			});
		}
		return result;
	}
	/**
	 * Defers setImageBitmap through LoopHandler.post. The weak view is checked again when the
	 * Runnable runs, since it can be collected between posting and running.
	 */
	public void updateUI(final Bitmap result) {
		LoopHandler.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if (mView.get() != null) {
					mView.get().setImageBitmap(result);
				}
			}
		});
	}

}
