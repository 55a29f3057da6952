/*
 * Adapter that feeds a buzz post's media list to the image browser. Each page gets an asynchronous
 * image load, a bottom-centred "n/total" counter overlay, and a long-tap popup that offers to save
 * the image to the photo album. The popup and save steps share two fields: the long-tapped item
 * kept in mDataItem, and the context from the latest overlay call kept in mContext.
 */
package com.zalsabex.club.ui.buzz.image;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.club.R;
import com.zalsabex.club.data.buzz.BTClubBuzzItem;
import com.veltenex.data.chat.DiskCache;
import com.veltenex.util.ViewHelper;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.media.StoragePaths;
import com.veltenex.ui.base.BasePopupWindow;
import com.ixtefen.android.uikit.image.browser.ImageBrowserAdapter;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;
import com.ixtefen.android.widget.BTextView;

import java.util.List;

class ImageBrowserHost extends ImageBrowserAdapter<BBBuzzMediaInfo> {

	private Context mContext;
	private final BTClubBuzzItem mBuzzItem;
	BBBuzzMediaInfo mDataItem;

	public ImageBrowserHost(String postKey) {
		// The pages shown are whatever this item's getMediaList() returns each time getDataSource
		// is called.
		mBuzzItem = new BTClubBuzzItem(postKey);
	}

	public List<BBBuzzMediaInfo> getDataSource() {
		return mBuzzItem.getMediaList();
	}

	@Override
	public View getOverlayView(Context context, final BBBuzzMediaInfo meta,
			int index) {
		// The popup is inflated with this saved context, so an overlay must have been requested
		// before a long tap opens it.
		mContext = context;
		FrameLayout parent = new FrameLayout(context);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.gravity = Gravity.BOTTOM;
		params.bottomMargin = DisplayUtil.dpToPx(8);

		BTextView tv = new BTextView(context);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		// The index is zero-based, so the first of three images reads 1/3.
		tv.setText((index + 1) + "/" + getCount());
		int color = ResourceHelper.getColor(R.color.zalsabex_common_white_bg);
		tv.setTextColor(color);
		parent.addView(tv, params);
		return parent;
	}

	@Override
	public void onBindImage(GTouchImageLoadingView view, final BBBuzzMediaInfo meta, int index) {
		view.setImageAsync(new BuzzImageLoadingTask(view, meta.getFileId(), meta.getSubMetaTag()));
		view.setImageOnLongTapListener(new View.OnLongClickListener(){
			@Override
			public boolean onLongClick(View view) {
				// Keeps the tapped item for the confirm button. Returning false leaves the long
				// click unconsumed.
				mDataItem = meta;
				showSavePopUp(view);
				return false;
			}
		});
	}
	
	final void showSavePopUp(View anchor) {
		ViewGroup root = (ViewGroup)LayoutInflater.from(mContext).inflate(R.layout.bt_confirm_dialog_popup, null, true);
		
		ViewHelper.setText(root, R.id.menu_title, ResourceHelper.getString(R.string.label_save_info_camera));

		final BasePopupWindow popup = new BasePopupWindow(root);
		
		Button confirmBtn = (Button)root.findViewById(R.id.confirm_btn);
		confirmBtn.setText(ResourceHelper.getString(R.string.bt_ok));
		ViewHelper.setOnClick(root, R.id.confirm_btn, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no chosen item the confirm button only closes the popup.
				if (mDataItem != null) {
					saveImage();
				}
				popup.dismiss();
			}
		});

		Button cancelBtn = (Button)root.findViewById(R.id.cancel_btn);
		cancelBtn.setText(ResourceHelper.getString(R.string.bt_cancel));
		ViewHelper.setOnClick(root, R.id.cancel_btn, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (mDataItem != null) {
					// Cancelling drops the chosen item so nothing is left for a save.
					mDataItem = null;
				}
				popup.dismiss();
			}
		});
		
		popup.show(anchor);
	}
	
	/**
	 * Copies the file the loading task already downloaded into the album. If that file is not on
	 * disk, nothing is saved and no toast appears. Items whose sub tag is "gif" use the GIF save
	 * call.
	 */
	final void saveImage() {
		// The full-size file is where the loading task stores the downloaded buzz image.
		String fileName = mDataItem.getFileId();
		String fullPath = StoragePaths.getInstance().getBuzzImagePath(fileName);
		boolean exist = StoragePaths.isExistingFile(fullPath);
		if (exist) {
			if ("gif".equals(mDataItem.getSubMetaTag())) {
				DiskCache.saveGifToAlbum(fullPath, ResourceHelper.getString(R.string.album_default_name), fileName);
			} else {
				DiskCache.saveImageToAlbum(fullPath, ResourceHelper.getString(R.string.album_default_name), fileName);
			}
			// The toast appears after either save call, whatever that call's outcome.
			ToastHelper.show(ResourceHelper.getString(R.string.save_image_into_camera));
		}
	}
}
