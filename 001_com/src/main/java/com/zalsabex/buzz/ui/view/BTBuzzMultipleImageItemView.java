/*
 * Shows a post's media as a multi-image grid in a post row. The display view fills its parent, and
 * bindContent parses the post content into a DailyMediaList, passes the media list, tags the view
 * with the post id and sets a click listener built with this row.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.buzz.ui.post2.BuzzPost;
import com.zalsabex.buzz.ui.dailymedia.DailyMediaList;
import com.zalsabex.buzz.ui.post.BBBuzzItemMultiImageDisplayView;

public class BTBuzzMultipleImageItemView extends BTBuzzBaseItemView {
	BBBuzzItemMultiImageDisplayView imageDisplayView;

	public BTBuzzMultipleImageItemView(Context context) {
		super(context);
	}

	public BTBuzzMultipleImageItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final View createContentView(Context context) {
		imageDisplayView = new BBBuzzItemMultiImageDisplayView(context);
		// The base initView keeps params already set on the view, so this match-parent size is the
		// one used in the content panel.
		imageDisplayView.setLayoutParams(new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		return imageDisplayView;
	}

	@Override
	protected final void bindContent(BuzzPost post) {
		imageDisplayView.setPhotoInfo(new DailyMediaList(post.getContent())
				.getMediaList());
		// The view's tag carries the post id of the bound post.
		imageDisplayView.setTag(post.getId());
		imageDisplayView
				.setOnImageClickListener(new MultipleImageClickListener(this));
	}
}
