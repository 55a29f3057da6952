/*
 * Shows one image in a post row. bindContent parses the post content into a DailyMediaList, passes
 * the media list to the display view and sets a click listener holding this row and the bound
 * post.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.ui.post2.BuzzPost;
import com.zalsabex.buzz.ui.dailymedia.DailyMediaList;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;

public class BTBuzzSingleImageItemView extends BTBuzzBaseItemView {
	private BBBuzzItemSingleImageDisplayView imageDisplayView;

	public BTBuzzSingleImageItemView(Context context) {
		super(context);
	}

	public BTBuzzSingleImageItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final View createContentView(Context context) {
		// Returned without layout params, so the base class adds it at wrap-content size.
		imageDisplayView = new BBBuzzItemSingleImageDisplayView(context);
		return imageDisplayView;
	}

	@Override
	protected final void bindContent(BuzzPost post) {
		imageDisplayView.setPhotoInfo(new DailyMediaList(post.getContent())
				.getMediaList());
		imageDisplayView.setOnClickListener(new SingleImageClickListener(this, post));
	}
}
