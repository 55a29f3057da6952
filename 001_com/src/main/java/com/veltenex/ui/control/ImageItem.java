package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.zalsabex.DrawableIds;
import com.veltenex.media.ChatImageStore;
import com.veltenex.ui.control.elementgrid.ElementGridItem;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

import java.lang.ref.WeakReference;

/**
 * An image picked for a post: its thumbnail key, its full image path and a sub tag ("gif" for an
 * animated image, else empty). As a grid cell it shows the thumbnail, with a delete button in
 * deletion mode.
 */
public class ImageItem implements ElementGridItem {
	private final String thumbPath;
	private final String fullPath;
	private final String subTag;
	private View.OnClickListener deleteCallback;
	private WeakReference<FrameLayout> cellView;

	public ImageItem(String thumbPath, String fullPath, String subTag) {
		this.thumbPath = thumbPath;
		this.fullPath = fullPath;
		this.subTag = subTag;
	}

	public String getThumbPath() {
		return thumbPath;
	}

	public String getFullPath() {
		return fullPath;
	}

	public String getSubTag() {
		return subTag;
	}

	@Override
	public void setDeleteMemberCallback(View.OnClickListener callback) {
		deleteCallback = callback;
	}

	@Override
	public View getView(Context context) {
		int size = DimensionConstants.sizeFifteen * 4;
		FrameLayout cell = new FrameLayout(context);
		ImageView thumb = new ImageView(context);
		thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
		Bitmap bitmap = ChatImageStore.loadBitmap(thumbPath);
		if (bitmap == null) {
			bitmap = ChatImageStore.getInstance().loadThumbnail(fullPath, size, size);
		}
		if (bitmap != null) {
			thumb.setImageBitmap(bitmap);
		} else {
			thumb.setBackgroundColor(Color.LTGRAY);
		}
		cell.addView(thumb, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
		cellView = new WeakReference<FrameLayout>(cell);
		return cell;
	}

	@Override
	public void enterDeleteMode() {
		FrameLayout cell = cellView == null ? null : cellView.get();
		if (cell == null || cell.getChildCount() > 1) {
			return;
		}
		ImageButton button = new ImageButton(cell.getContext());
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.zalsabex_delete_btn_small));
		button.setOnClickListener(deleteCallback);
		cell.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	@Override
	public void leaveDeleteMode() {
		FrameLayout cell = cellView == null ? null : cellView.get();
		if (cell != null && cell.getChildCount() > 1) {
			cell.removeViewAt(1);
		}
	}
}
