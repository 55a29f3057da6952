/*
 * Shows a post image thumbnail cropped to fill the view, with a badge in the bottom-right corner
 * for items tagged "gif". setPhotoInfo stores the media info and loads the file id plus "_tn"
 * through setThumbPath. That method uses the bitmap from ImageFileUtil if there is one; otherwise
 * it shows a placeholder and starts a download whose callback calls setThumbPath again. Clicking
 * fires the display-post-image notification with the stored info.
 */
package com.zalsabex.buzz.post.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager$DLDisplayPostImageInfo;
import com.zalsabex.ResourceIds;
import com.veltenex.util.ResourceHelper;
import com.veltenex.o.ImageFileUtil;
import com.veltenex.o.c.ImageDownloadManager;

public class BTBuzzImageThumbView extends ImageView {
	protected BBBuzzMediaInfo photoInfo;
	private Bitmap tagBitmap;

	public BTBuzzImageThumbView(Context context) {
		super(context);
		__init();
	}

	public BTBuzzImageThumbView(Context context, AttributeSet attrs) {
		super(context, attrs);
		__init();
	}

	public void setPhotoInfo(BBBuzzMediaInfo info) {
		if (info != null) {
			// The badge bitmap is loaded once and reused for later items and draws.
			if ("gif".equals(info.getSubMetaTag()) && tagBitmap == null) {
				tagBitmap = ((BitmapDrawable) ResourceHelper.getDrawable(R.drawable.gif_label)).getBitmap();
			}
			photoInfo = info;
			setThumbPath(info.getFileId() + "_tn");
		}
	}

	private void __init() {
		setScaleType(ImageView.ScaleType.CENTER_CROP);
		setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// Clicks before any info has been set do nothing.
				if (photoInfo != null) {
					BBUIDLNotificationManager$DLDisplayPostImageInfo info = new BBUIDLNotificationManager$DLDisplayPostImageInfo();
					info.currentImageName = photoInfo.getFileId();
					info.info = photoInfo;

					BBUIDLNotificationManager.getInstance().onDisplayPostImage().fire(info);
				}
			}

		});
	}

	protected void setThumbPath(final String imageId) {
		Bitmap bitmap = ImageFileUtil.getInstance().getBitmap(imageId);
		if (bitmap == null) {
			ImageFileUtil.getInstance();
			this.setImageDrawable(ResourceHelper.getDrawable(ResourceIds.thumb_color_def));
			// When the download finishes, the callback repeats the lookup with the same id, and
			// that lookup should now find the bitmap.
			ImageDownloadManager.getInstance().download(imageId,
					new Runnable() {

						@Override
						public void run() {
							BTBuzzImageThumbView.this.setThumbPath(imageId);
						}

					});
		} else {
			this.setImageBitmap(bitmap);
		}
	}

	public void reloadImage() {
		if (photoInfo != null) {
			setThumbPath(photoInfo.getFileId() + "_tn");
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
			if ("gif".equals(photoInfo.getSubMetaTag())) {
				if (tagBitmap == null) {
					tagBitmap = ((BitmapDrawable) ResourceHelper.getDrawable(R.drawable.gif_label)).getBitmap();
				}
				// The badge is inset 4 pixels from the right and bottom edges.
				canvas.drawBitmap(
						tagBitmap,
						getWidth() - tagBitmap.getWidth() - 4,
						getHeight() - tagBitmap.getHeight() - 4,
						null);
			}
		} catch (Exception e) {

		}
	}
}
