package com.zalsabex.buzz.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.zalsabex.buzz.ui.data.BTBuzzItem;

/**
 * The purpose of this class is to show the Text view item in the Buzz view 
 */
public class BTBuzzTextItemView extends BTBuzzBaseItemView {
	
	public BTBuzzTextItemView(Context context) {
		super(context);
	}
	
	public BTBuzzTextItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected View initContentView(Context context) {		
		// Returning null means no content view; text items show only what the base view draws.
		return null;
	}
	
	/**
	 * Nothing to bind, since there is no content view.
	 */
	@Override
	protected void setContentData(BTBuzzItem item) {		
	}
}
