/*
 * Full-width thread image view that reuses the thumbnail base view's loading, with square corners,
 * center crop, and full-size cache names and disk sizes. ImageType.IMAGE items load through the
 * large internal-image runnable, and all others load from their URL. After a thumbnail has been
 * marked as shown, a load error leaves it in place instead of showing the error image.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.util.BarConst.CommonConst;
import com.veltenex.image.ImageLoadRunnable;

public class BTBarThreadFullImageView extends BTBarThreadThumbBaseView {
	
	public BTBarThreadFullImageView(Context context) {
		super(context);
	}

	@Override
    protected void initView(Context context) {
    	super.initView(context);
        
    	setRadius(0);
    	setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

	@Override
    protected String getCacheKey(String url) {
        return BTBarImageManager.getInstance().getFullResizeImageName(url);
    }

	@Override
	public Bitmap loadResizeImageFromDisk(String mSaveImageId) {
		return BTBarImageManager.getInstance().getResizeImageFromDisk(mSaveImageId, CommonConst.THREAD_FULL_IMAGE_VIEW_WIDTH, CommonConst.THREAD_FULL_IMAGE_VIEW_HEIGHT);
	}
	
	@Override
	protected ImageLoadRunnable getLoadingRunnable() {
	    return mType == ImageType.IMAGE ?
	            new BTBarThreadImageManager.ThreadInternalLargeImageLoadingRunnable(mSaveImageId, mImageId, this, this)
	            : new BTBarThreadImageManager.ThreadUrlImageLoadingRunnable(mImageUrl, this, this, this);
	}
	
	@Override
	public void setImageId(String imageId) {
		// The flag is cleared before the base class loads, so a thumbnail mark from the previous
		// image cannot hide errors for the new one.
		setShowedThumb(false);
		super.setImageId(imageId);
	}
	
	private boolean mShowedThumb;
	public void setShowedThumb(boolean bShowed) {
		mShowedThumb = bShowed;
	}
	
	@Override
	protected void showErrorImage() {
		if (!mShowedThumb) {
			super.showErrorImage();
		}
	}
}
