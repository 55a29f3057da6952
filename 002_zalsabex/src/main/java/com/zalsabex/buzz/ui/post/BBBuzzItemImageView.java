/*
 * Thumbnail view for one post photo. When tapped, it publishes that photo's media info on the
 * display-post-image notification channel. setPhotoInfo stores the info before passing it on to
 * the parent's loading logic, and onClick reads that stored value.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager.DLDisplayPostImageInfo;

public class BBBuzzItemImageView extends BBBuzzTimeLineImageView implements View.OnClickListener
{
	protected BBBuzzMediaInfo mPhotoInfo;

	public BBBuzzItemImageView(Context context) {
		super(context);
		initView();
	}

	public BBBuzzItemImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BBBuzzItemImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView()
	{
		setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		// A tap before any setPhotoInfo call does nothing, because no media info has been stored
		// yet.
		if (mPhotoInfo != null) {
			DLDisplayPostImageInfo postImageInfo = new DLDisplayPostImageInfo();
			postImageInfo.currentImageName = mPhotoInfo.getFileId();
			postImageInfo.info = mPhotoInfo;			
			
			BBUIDLNotificationManager.getInstance().onDisplayPostImage().fire(postImageInfo);
		}
	}

	@Override
	public void setPhotoInfo(BBBuzzMediaInfo photoInfo) {
		mPhotoInfo = photoInfo;
		super.setPhotoInfo(photoInfo);
	}

}
