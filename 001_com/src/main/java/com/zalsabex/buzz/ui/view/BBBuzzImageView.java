/*
 * Shows one post image with its caption, and offers to copy the downloaded image into the photo
 * album. The constructor inflates the layout, starts loading into the inner browser view, and
 * registers ImageLongClickListener for long presses. The two static helpers take the view as a
 * parameter so listener classes in this package can call them: showSaveConfirmDialog builds the
 * popup, whose confirm and cancel buttons get SaveImageConfirmListener and DismissClickListener
 * with the popup, and saveImageToAlbum does the copy.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzLayoutIds;
import com.zalsabex.buzz.BuzzStringIds;
import com.zalsabex.buzz.BuzzViewIds;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.media.StoragePaths;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.SendItem;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;

public class BBBuzzImageView extends FrameLayout{
	private BBBuzzImageBrowserImageView imageBrowserView;
	BBDailyMediaInfo mediaInfo;

	// Copies the downloaded image of the view into the photo album, if it exists on disk.
	static void saveImageToAlbum(BBBuzzImageView view) {
		// The SendItem only pairs the ids here; its path, the full file id, is what gets resolved
		// to a disk location.
		SendItem item = new SendItem();
		item.setPath(view.mediaInfo.getFileId());
		item.setKey(view.mediaInfo.getThumbFileId());
		String filePath = StoragePaths.getInstance().getBuzzImagePath(item.getPath());
		// When the full image is not yet on disk nothing is saved and no toast is shown.
		if (StoragePaths.getInstance().isExistingFile(filePath)) {
			// GIFs go through a separate save call, presumably to keep them animated; both calls
			// use the same default album name.
			if ("gif".equals(view.mediaInfo.getSubMetaTag())) {
				DiskCache.saveGifToAlbum(filePath, ResourceHelper.getString(BuzzStringIds.album_default_name), item.getPath());
			} else {
				DiskCache.saveImageToAlbum(filePath, ResourceHelper.getString(BuzzStringIds.album_default_name), item.getPath());
			}
			ToastManager.getInstance().showToast(ResourceHelper.getString(BuzzStringIds.save_image_into_camera));
		}
	}

	// Shows a confirm popup asking whether the image should be saved into the album.
	static void showSaveConfirmDialog(BBBuzzImageView view, View anchor) {
		// With a null root the attach flag has no effect, and the inflated view itself is returned
		// as the popup content.
		ViewGroup group = (ViewGroup) LayoutInflater.from(view.getContext())
				.inflate(BuzzLayoutIds.bt_confirm_dialog_popup, null, true);
		ViewHelper.setText2(group, BuzzViewIds.menu_title, ResourceHelper.getString(BuzzStringIds.label_save_info_camera));
		// The popup is made before the buttons are wired so both listeners can receive it and
		// close it.
		PopupController popup = new PopupController(group);
		((Button) group.findViewById(BuzzViewIds.confirm_btn))
				.setText(ResourceHelper.getString(BuzzStringIds.bt_ok));
		ViewHelper.setOnClick(group, BuzzViewIds.confirm_btn, new SaveImageConfirmListener(view, popup));
		((Button) group.findViewById(BuzzViewIds.cancel_btn))
				.setText(ResourceHelper.getString(BuzzStringIds.bt_cancel));
		ViewHelper.setOnClick(group, BuzzViewIds.cancel_btn, new DismissClickListener(view, popup));
		popup.show(anchor);
	}

	public BBBuzzImageView(Context context, BBDailyMediaInfo mediaItem, String caption) {
		super(context);
		mediaInfo = mediaItem;
		inflate(context, BuzzLayoutIds.bt_buzz_image_view, this);
		imageBrowserView = (BBBuzzImageBrowserImageView) findViewById(BuzzViewIds.imageView);
		// GIF media could also go through setMedia, which redirects it; calling setGifMedia
		// directly skips that check.
		if ("gif".equals(mediaInfo.getSubMetaTag()))
		{
			imageBrowserView.setGifMedia(mediaInfo);
		} else
		{
			imageBrowserView.setMedia(mediaInfo);
		}
		// The browser view overrides setOnLongClickListener, so this listener fires on a long tap
		// from its touch handling.
		imageBrowserView.setOnLongClickListener(new ImageLongClickListener(this));
		TextView captionView = (TextView) findViewById(BuzzViewIds.caption);
		captionView.setText(caption);
	}
	
	/**
	 * Only releases the current image in the browser view; nothing is reloaded here.
	 */
	public final void refreshImage() {
		if (imageBrowserView != null) {
			imageBrowserView.releaseImage();
		}
	}

	/**
	 * Tells the browser view it has scrolled out of sight.
	 */
	public final void stopLoading() {
		imageBrowserView.onScrolledAway();
	}

}
