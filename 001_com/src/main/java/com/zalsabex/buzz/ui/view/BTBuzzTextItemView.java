/*
 * Row for text-only posts: no content view is made, so the base class skips the content panel, and
 * the message itself is bound by the base class.
 */
package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.ui.post2.BuzzPost;

public class BTBuzzTextItemView extends BTBuzzBaseItemView {

	public BTBuzzTextItemView(Context context) {
		super(context);
	}
	
	public BTBuzzTextItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected final View createContentView(Context context) {
		return null;
	}
	
	@Override
	protected final void bindContent(BuzzPost post) {
	}

}
