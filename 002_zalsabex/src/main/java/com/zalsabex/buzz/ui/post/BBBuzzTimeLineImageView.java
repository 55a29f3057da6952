/*
 * Timeline thumbnail view that loads a post photo's thumbnail through the shared loader, showing a
 * placeholder until it arrives and drawing a GIF badge on photos tagged as GIF. setPhotoInfo
 * derives the thumbnail id, then either shows a cached bitmap at once or marks background loading.
 * getLoadingRunnable supplies TimeLineImageLoadingRunnable, which falls back to
 * DownloadEventWrapper. The view's tag holds the thumbnail id, so background work can check that
 * the view still shows that image.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.BBDrawables;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.BBImageLoadingRunnable;
import com.veltenex.manager.BBBitmapCache;
import com.veltenex.manager.BBImageLoaderManager;
import com.veltenex.manager.BBImageManager;
import com.veltenex.util.BBLogger;
import com.veltenex.util.BBResourceUtil;

public class BBBuzzTimeLineImageView extends BBLocalImageView2 {
	public BBBuzzTimeLineImageView(Context context) {
		super(context);
		initView();
	}

	public BBBuzzTimeLineImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BBBuzzTimeLineImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	protected String mInfoId;
	private boolean mIsGif = false;
	private Bitmap mTagBitmap;
	private static int PLACEHOLDER_RES_ID;

	static {
		BBImageManager.getInstance();
		PLACEHOLDER_RES_ID = BBDrawables.thumb_color_def;
	}
	
	private void initView() {
		mLoader = BBImageLoaderManager.getInstance().getLoader();

		setDefaultImageResId(PLACEHOLDER_RES_ID);
		setErrorImageResId(PLACEHOLDER_RES_ID);
		setScaleType(ImageView.ScaleType.CENTER_CROP);
	}
	
	public void setPhotoInfo(BBBuzzMediaInfo photoInfo) {
		String photoInfoId = photoInfo.getFileId();
		// For file id abc the id becomes abc_tn. That one value serves as the cache key, the view
		// tag and the loader id.
		mInfoId = photoInfoId + "_tn";
		mIsGif = ("gif".equals(photoInfo.getSubMetaTag()));

		if (mIsGif) {
			BBImageManager.getInstance();
			// The GIF badge is decoded once, then shared from the bitmap cache under a fixed key.
			Bitmap bmp = BBBitmapCache.getInstance().get("gif_tag");
			if (bmp == null) {
				bmp = BBResourceUtil.getBitmap(BBDrawables.gif_label);
				BBBitmapCache.getInstance().put("gif_tag", bmp);
			}
			mTagBitmap = bmp;
		}

		Bitmap bitmap = mLoader.getBitmapFromCache(mInfoId);
		if (bitmap != null) {
			setBackgroundLoading(false);
			setImageBitmap(bitmap);
		}
		else {
			setBackgroundLoading(true);
		}
		// The tag is set before setImageId starts loading, because the download callbacks compare
		// the tag with this id and drop results meant for a reused view.
		setTag(mInfoId);
		
		setImageId(mInfoId, mLoader);
	}

	public void setImageBitmapOnLoad(Bitmap bitmap) {
		// Cross-fades from the placeholder to the loaded bitmap over 300 ms.
		TransitionDrawable transitionDrawableList = new TransitionDrawable(
			new Drawable[]{
					BBResourceUtil.getDrawable(PLACEHOLDER_RES_ID),
					new BitmapDrawable(getResources(), bitmap)
			}
		);

		setImageDrawable(transitionDrawableList);
		transitionDrawableList.setCrossFadeEnabled(true);
		transitionDrawableList.startTransition(300);
	}

	/**
	 * Repeats the cache-or-load step of setPhotoInfo for the current id, and does nothing until a
	 * photo has been set.
	 */
	public void reloadImage()
	{
		if (mInfoId != null)
		{
			Bitmap bmp = mLoader.getBitmapFromCache(mInfoId);
			if (bmp != null) {
				setBackgroundLoading(false);
				setImageBitmap(bmp);
			} else {
				setBackgroundLoading(true);
			}

			setImageId(mInfoId, mLoader);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);

			if (mIsGif && mTagBitmap != null)
			{
				// The badge sits in the bottom-right corner, inset 4 px from each edge.
				canvas.drawBitmap(mTagBitmap, getWidth() - mTagBitmap.getWidth() - 4,
						getHeight() - mTagBitmap.getHeight() - 4, null);
			}
		} catch (Exception ex) {
			BBLogger.log("cannot draw recycled image in buzz img - illegal argument");
		}
	}

	protected BBImageLoadingRunnable getLoadingRunnable()
	{
		return new TimeLineImageLoadingRunnable(mInfoId, new DownloadEventWrapper(this, mInfoId));
	}
}
