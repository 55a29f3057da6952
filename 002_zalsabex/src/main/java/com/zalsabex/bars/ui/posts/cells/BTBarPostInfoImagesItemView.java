/*
 * Post cell that shows a post's images as a thumbnail grid below the shared post layout. initView
 * adds the grid to the base view's attachments container. setData then fills the grid for each
 * post and tags it with the bar, thread and post ids, or hides it when the post has no images.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.data.ImageDetail;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.ui.widgets.BTBarPostGridThumbView;

import java.util.List;

class BTBarPostInfoImagesItemView extends BTBarPostInfoBaseItemView {
	public BTBarPostInfoImagesItemView(Context context) {
		super(context);
	}

	public BTBarPostInfoImagesItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private BTBarPostGridThumbView mGridThumbView;

	@Override
	protected void initView(Context context) {
		super.initView(context);

		mGridThumbView = new BTBarPostGridThumbView(context);
		mGridThumbView.initView();
		mAttachments.addView(mGridThumbView);
	}

	@Override
	public void setData(BTBarPostInfo postInfo) {
		super.setData(postInfo);

		List<ImageDetail> imageList = postInfo.getImageDetail();

		// A null list and an empty list are treated the same way: GONE takes the grid out of the
		// layout instead of leaving blank space.
		if (imageList != null && imageList.size() > 0) {
			int barId = postInfo.getBarId();
			long threadId = postInfo.getThreadId();
			long postId = postInfo.getPostId();
			ObjectId tagInfo = new ObjectId(barId, threadId, postId);

			mGridThumbView.setExtraIdInfo(tagInfo);
			mGridThumbView.initView();

			mGridThumbView.add(imageList);

			mGridThumbView.setVisibility(View.VISIBLE);
		} else {
			mGridThumbView.setVisibility(View.GONE);
		}
	}
}
