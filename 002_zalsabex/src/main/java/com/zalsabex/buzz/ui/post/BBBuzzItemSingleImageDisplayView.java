/*
 * Shows a post's photos in one thumbnail view rather than a grid. It reuses the tap-to-display and
 * loading behavior of BBBuzzItemImageView.
 */
package com.zalsabex.buzz.ui.post;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.veltenex.display.BBImageRecycler;

import java.util.Collection;

public class BBBuzzItemSingleImageDisplayView extends BBBuzzItemImageView {
	public BBBuzzItemSingleImageDisplayView(Context context) {
		super(context);
		initView();
	}

	public BBBuzzItemSingleImageDisplayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
	}

	public void setPhotoInfo(Collection<BBBuzzMediaInfo> photoInfoList) {
		if (photoInfoList != null && !photoInfoList.isEmpty()) {
			// Each photo is applied in turn, so only the last element of the collection stays
			// shown.
			for (BBBuzzMediaInfo photo : photoInfoList)
			{
				this.setPhotoInfo(photo);
			}
		}
	}
	
	public void onDestroy() {
		
	}
	
	public void releaseImage()
	{
		BBImageRecycler.release(this);
	}
}
