/*
 * Queues a download for one image id and hands the decoded bitmap back to the view that asked for
 * it, but only if that view still exists and still shows that id. The view is held weakly, so
 * pending work does not keep it alive. The result moves from the download queue to the UI loop
 * before the view is touched.
 */
package com.zalsabex.buzz.ui.post;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.veltenex.image.BBLocalImageView2;
import com.veltenex.loop.BBUILoop;
import com.veltenex.manager.BBImageManager;
import com.veltenex.manager.task.BBDownloadQueue;

import java.lang.ref.WeakReference;

class DownloadEventWrapper
{
	final WeakReference<ImageView> mImageView;
	final String mImageId;

	public DownloadEventWrapper(ImageView imageView, String imageId)
	{
		this.mImageView = new WeakReference<ImageView>(imageView);
		this.mImageId = imageId;
	}

	public void startDownload()
	{
		// short delay before queueing the download
		try { Thread.sleep(50); } catch (Exception ex) {}

		BBDownloadQueue.getInstance().enqueue(mImageId, new Runnable()
		{
			@Override
			public void run()
			{
				ImageView imageView = mImageView.get();
				// The tag check skips decoding when the view has been reused for another image
				// since the request.
				if (imageView != null && imageView.getTag().equals(mImageId))
				{
					BBImageManager.getInstance();
					Bitmap bitmap = BBImageManager.decodeBitmap(mImageId);
					updateUI(bitmap);
				}
			}
		});
	}

	public void updateUI(final Bitmap bitmap)
	{
		BBUILoop.getInstance().post(new Runnable()
		{
			@Override
			public void run()
			{
				BBLocalImageView2 imageView = (BBLocalImageView2)mImageView.get();
				if (imageView != null && imageView.getTag().equals(mImageId) && imageView.getVisibility() == View.VISIBLE)
				{
					imageView.setImageBitmapOnLoad(bitmap);
				}
			}
		});
	}
}
