/*
 * A fallback buzz item whose content is a fixed text label showing the unsupported-media string.
 * Nothing it shows depends on the item.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.ui.data.BTBuzzItem;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.widget.BTextView;

public class BTUnsupportedItemView extends BTBuzzBaseItemView {
	
	public BTUnsupportedItemView(Context context) {
		super(context);
	}
	
	public BTUnsupportedItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected View initContentView(Context context) {
		// The label text is set once, when the content view is created.
		BTextView text = new BTextView(context);
		text.setText(ResourceHelper.getString(R.string.label_buzz_media_item_unsupported));
		return text;
	}

	/**
	 * Left empty because the content does not change with the item.
	 */
	@Override
	protected void setContentData(BTBuzzItem item) {
	}	
}
