/*
 * Displays one media item in a zoomable touch image view, choosing among cached files, cached
 * thumbnails and downloads. setMedia sends GIFs to setGifMedia; otherwise a cached full file is
 * decoded at once, a cached thumbnail is shown while the full file downloads, and with nothing
 * cached the thumbnail is downloaded. Each download hands this view to a callback object
 * (ImageSaveCallback, DailyMediaImageCallback, BitmapLoadTask or ImageDownloadListener), which
 * later fills the image. Click and long-click registrations go to the parent class's tap listeners
 * instead of the View ones.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.gif.GifDrawable;
import com.veltenex.image.ImageTarget;
import com.veltenex.media.ImageStore;
import com.veltenex.media.StoragePaths;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.model.SendItem;
import com.veltenex.ui.control.image.BBTouchImageLoadingView;
import com.veltenex.util.AppLog;

import java.io.IOException;

public class BBBuzzImageBrowserImageView extends BBTouchImageLoadingView implements View.OnClickListener, View.OnLongClickListener, ImageTarget 
{
	/**
	 * Holds the item last passed to setMedia or setGifMedia; package-visible so other classes in
	 * this package can read it.
	 */
	BBDailyMediaInfo mediaInfo;

	public BBBuzzImageBrowserImageView(Context context) {
		super(context);
	}

	public BBBuzzImageBrowserImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BBBuzzImageBrowserImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Rerouted so taps are detected by the touch image logic, which also handles zoom gestures,
	 * rather than by View's own click handling.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		this.setImageOnTapListener(listener);
	}
	
	@Override
	public void setOnLongClickListener(View.OnLongClickListener listener) {
		this.setImageOnLongTapListener(listener);
	}
	
	public final void setMedia(BBDailyMediaInfo mediaItem) {
		mediaInfo = mediaItem;
		
		// GIF media never reaches the bitmap paths below; setGifMedia sets mediaInfo again and
		// handles it alone.
		if ("gif".equals(mediaInfo.getSubMetaTag())) {
			this.setGifMedia(mediaItem);
			return;
		}
		
		BBDailyLifeItemInfo itemInfo = mediaInfo.getItemInfo();
		
		// Pairs the full file id (as path) with the thumbnail id (as key), for the callbacks that
		// get this item.
		SendItem item = new SendItem();
		item.setPath(mediaInfo.getFileId());
		item.setKey(mediaInfo.getThumbFileId());
		
		// Branch order is full file first, then thumbnail, so a cached full image is never
		// replaced by its thumbnail.
		if (ImageStore.getInstance().hasFile(mediaInfo.getFileId()))  // it's cached
		{
			setImageBitmapFile(mediaInfo.getFileId());
		} 
		else if (ImageStore.getInstance().hasBitmap(mediaInfo.getThumbFileId()))
		{
			if (ImageStore.getInstance().loadBitmap(mediaInfo.getThumbFileId()) != null)
			{
				this.setImageBitmap(ImageStore.getInstance().loadBitmap(mediaInfo.getThumbFileId()));
			}
			// Loading is shown while the full file downloads, even though the thumbnail may
			// already be on screen.
			showLoading();
			// Posts with more than one media item use ImageSaveCallback, which also gets the
			// SendItem; single-media posts use DailyMediaImageCallback.
			if (itemInfo.getReadonlyMediaList().size() > 1)
			{
				ImageSaveCallback saveCallback = new ImageSaveCallback(this, item, this);
				AvatarDownloader.getInstance().download(mediaInfo.getFileId(), saveCallback);
			}
			else
			{
				DailyMediaImageCallback callback = new DailyMediaImageCallback(mediaInfo, this);
				AvatarDownloader.getInstance().download(mediaInfo.getFileId(), callback);
			}
		} 
		else // it's not downloaded 
		{
			showLoading();
			// With nothing cached, only the thumbnail id is requested here; BitmapLoadTask gets
			// the SendItem carrying the full file id too.
			AvatarDownloader.getInstance().download(mediaInfo.getThumbFileId(),
					new BitmapLoadTask(this, this, item));
		}
	}

	public final void setGifMedia(BBDailyMediaInfo mediaItem)
	{
		mediaInfo = mediaItem;
		String fileId = mediaInfo.getFileId();
		String filePath = StoragePaths.getInstance().getBuzzImagePath(fileId);
		
		// GIFs are looked up as files on disk by path, not through ImageStore as bitmaps are.
		if (StoragePaths.getInstance().isExistingFile(filePath)) //it's cached
		{
			setImageGifFile(fileId);
		} 
		else //it's not downloaded 
		{
			showLoading();
			AvatarDownloader.getInstance().download(fileId, new ImageDownloadListener(this, fileId));
		}
	}
	
	/**
	 * Decodes the full file through ImageStore and then hides the progress indicator.
	 */
	@Override
	public void setImageBitmapFile(String fileId) 
	{
		this.setImageBitmap(ImageStore.getInstance().loadFileBitmap(fileId));
		hideProgress();
	}
	
	/**
	 * Builds an animated drawable from the file on disk; if that throws IOException the exception
	 * is logged and the file is decoded as a still bitmap instead.
	 */
	public void setImageGifFile(String fileId)
	{
		String gifPath = StoragePaths.getInstance().getBuzzImagePath(fileId);
		try 
		{
			GifDrawable gif = new GifDrawable(gifPath);
			setImageDrawable(gif);
		} 
		catch (IOException e) 
		{
			AppLog.logException(e);
			setImageBitmapFile(fileId);
		}
	}
	
	/**
	 * Returning false leaves the long click unconsumed.
	 */
	@Override
	public boolean onLongClick(View v) {
		return false;
	}

	@Override
	public void onClick(View v) {
	}
}
