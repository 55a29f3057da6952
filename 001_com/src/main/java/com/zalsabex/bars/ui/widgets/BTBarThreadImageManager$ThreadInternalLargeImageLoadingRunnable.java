/*
 * Loads a full-size in-thread image and puts a thumbnail on the target view while the full
 * download runs. After the shared pause wait, it tries the store by cache key and then the disk,
 * copying a disk hit under the cache key. On a miss it looks up the thumbnail id, hands the
 * thumbnail work to callbacks passed to p.a, then downloads the full image on this thread. Those
 * callbacks skip the view once mIsLoaded is set.
 */
package com.zalsabex.bars.ui.widgets;

import a.m;
import a.p;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.m.ImageUrlProvider;
import com.veltenex.m.c.HotNavClickListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

public class BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable extends ImageLoadRunnable {
	
	final String mImageIdForDownloadAndSave;
	private final String mCacheKey;
    private WeakReference<IBTBarThumbProcess> mThumbProcess;
    /**
     * Held weakly so pending work does not pin the view. The callbacks also require the view's tag
     * to still equal the image id, which leaves a view that now shows another image alone.
     */
    WeakReference<BTBarThreadFullImageView> mImageVieWeakReference;

    /**
     * Written on this worker thread and read by the thumbnail callbacks; once it is true they
     * leave the view untouched.
     */
    boolean mIsLoaded;

	public BTBarThreadImageManager$ThreadInternalLargeImageLoadingRunnable(
			String mImageIdForDownloadAndSave, String cacheKey, IBTBarThumbProcess thumbProcess, BTBarThreadFullImageView imageView) {
		super();
		this.mImageIdForDownloadAndSave = mImageIdForDownloadAndSave;
		mCacheKey = cacheKey;
		mThumbProcess = new WeakReference<>(thumbProcess);
        mImageVieWeakReference = new WeakReference<>(imageView);
	}

	private Bitmap getBitmapFromDisk() {
		Bitmap result = null;
		final IBTBarThumbProcess iThumbProcess = mThumbProcess.get();
		if (iThumbProcess != null) {
			result = iThumbProcess.loadResizeImageFromDisk(mImageIdForDownloadAndSave);
		} else {
			result = BTBarImageManager.getInstance().getImage(mImageIdForDownloadAndSave);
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
		
		result = BTBarImageManager.getInstance().getImage(mCacheKey);
		if (result == null) {
			result = getBitmapFromDisk();
			if (result != null && !mCacheKey.equals(mImageIdForDownloadAndSave)) {
				BTBarImageManager.getInstance().saveBarImage(mCacheKey, result);
			}
		}
		
		if (result != null) {
			mIsLoaded = true;
		} else {
            final String thumbId = BTBarImageManager.getInstance().getThumbId(mImageIdForDownloadAndSave);
			final Bitmap thumbBitmap = BTBarImageManager.getInstance().getImage(thumbId);
			if (thumbBitmap == null) {
				// When the thumbnail is not stored, its download and store read run inside the
				// Callable. The continuation shows the thumbnail only if the task passes the
				// checks on c and e, the full image is not yet loaded, and the view still carries
				// this id.
				p.a(new Callable<Bitmap>() {
                    @Override
                    public Bitmap call() {
                        Bitmap result = null;
                        String url = ImageUrlProvider.getInstance().getUrl(thumbId);
                        if (HotNavClickListener.getInstance().download(thumbId, url, 2) == 0) {
                            result = BTBarImageManager.getInstance().getImage(thumbId);
                        }
                        return result;
                    }
                }).b(new m<Bitmap, p<Void>>() {
                    @Override
                    public p<Void> then(p<Bitmap> task) {
                        if (task.c() && !task.e() && !mIsLoaded) {
                            Bitmap bitmap = task.f();
                            final BTBarThreadFullImageView v = mImageVieWeakReference.get();
                            if (bitmap != null && v != null && mImageIdForDownloadAndSave.equals(v.getTag())) {
                                v.setShowedThumb(true);
                                v.setImageBitmapOnLoad(bitmap);
                            }
                        }
                        return null;
                    }
                }, p.b, null);
			} else {
                // A stored thumbnail needs no download, so only the view update goes through p.a,
                // with the same loaded and tag checks.
                p.a(new Callable<Void>() {
                    @Override
                    public Void call() {
                        final BTBarThreadFullImageView v = mImageVieWeakReference.get();
                        if (!mIsLoaded && v != null && mImageIdForDownloadAndSave.equals(v.getTag())) {
                            v.setShowedThumb(true);
                            v.setImageBitmapOnLoad(thumbBitmap);
                        }
                        return null;
                    }
                }, p.b);
            }

			// The full download follows on this thread whichever thumbnail branch ran.
			String url = ImageUrlProvider.getInstance().getUrl(mImageIdForDownloadAndSave);
			if (HotNavClickListener.getInstance().download(mImageIdForDownloadAndSave, url, 1) == 0) {
				result = getBitmapFromDisk();
				if (result != null && !mCacheKey.equals(mImageIdForDownloadAndSave)) {
                    mIsLoaded = true;
					BTBarImageManager.getInstance().saveBarImage(mCacheKey, result);
				}
			}
		}
		return result;
	}

}
