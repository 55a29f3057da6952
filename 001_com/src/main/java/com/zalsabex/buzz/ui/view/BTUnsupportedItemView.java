/*
 * Placeholder row for post types without their own view: the content is a fixed text saying the
 * media item is unsupported. bindContent does nothing, so the text stays the same for every post
 * while the base class still binds the header, message and footer.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.buzz.BuzzStringIds;
import com.zalsabex.buzz.ui.post2.BuzzPost;
import com.veltenex.util.ResourceHelper;

public class BTUnsupportedItemView extends BTBuzzBaseItemView {
	
	public BTUnsupportedItemView(Context context) {
		super(context);
	}

	public BTUnsupportedItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected final View createContentView(Context context) {
		TextView contentView = new TextView(context);
		contentView.setText(ResourceHelper.getString(BuzzStringIds.label_buzz_media_item_unsupported));
		return contentView;
	}

	@Override
	protected final void bindContent(BuzzPost post) {
	}
}
