/*
 * Image view for a thread's external image, built on the thread thumbnail base view. initView sets
 * center-crop scaling, no corner radius and the base class's optimized default image.
 * setImageWithWithForumShareInfo then chooses an image id, a URL or a bar image id, depending on
 * the share info's image type.
 */
package com.zalsabex.bars.beetalkapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.ui.widgets.BTBarThreadThumbBaseView;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.chat.item.ForumImageType;

public class BTBarThreadExternalImageView extends
		BTBarThreadThumbBaseView {

	public BTBarThreadExternalImageView(Context context) {
		super(context);
	}
	
	public BTBarThreadExternalImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initView(Context context) {
		// The base class initialisation runs first, and these three settings are applied after it.
		super.initView(context);
		setScaleType(ImageView.ScaleType.CENTER_CROP);
		setRadius(0);
		setDefaultImageOptimized();
	}
	
	private void setThumbImageWithImageId(String imageId) {
		super.setImageId(BTBarImageManager.getInstance().getThumbId(imageId));
	}
	
	public void setFullImageWithImageId(String imageId) {
		super.setImageId(imageId);
	}

	/**
	 * Each recognised type sets one source and returns. A null share info, or any other type,
	 * falls through to setImageId with an empty string.
	 */
	public void setImageWithWithForumShareInfo(ForumShareInfo forumShareInfo) {
		if (forumShareInfo != null) {
			ForumImageType type = forumShareInfo.getImageType();
			
			if (type == ForumImageType.IMAGE_ID_IMAGE) {
				// IMAGE_ID_IMAGE uses the image id directly rather than its thumbnail id.
				setFullImageWithImageId(forumShareInfo.getImageId());
				return;
			}
			else if (type == ForumImageType.URL_IMAGE) {
				super.setImageUrl(forumShareInfo.getImageUrl());
				return;
			}
			else if (type == ForumImageType.BAR_ID_IMAGE) {
				super.setImageId(forumShareInfo.getBarImageId());
				return;
			}
		}
		
		super.setImageId("");
	}

}
