/*
 * Moves the base row's bubble into a new RelativeLayout together with a tag view from
 * createTagView, then puts that wrapper back where the bubble was. Each constructor runs this
 * after the base constructor, because the bubble has a parent only once the base layout is built.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

abstract public class BBBaseWithTagItemUIView extends BBBaseItemUIView {

	public BBBaseWithTagItemUIView(Context context) {
		super(context);
		wrapWithTagRow(context);
	}
	
	public BBBaseWithTagItemUIView(Context context, int gravity) {
		super(context, gravity);
		wrapWithTagRow(context);
	}

	public BBBaseWithTagItemUIView(Context context, AttributeSet attrs) {
		super(context, attrs);
		wrapWithTagRow(context);
	}
	
	
	private void wrapWithTagRow(Context context) { 
		RelativeLayout bubbleLayout = getBubbleLayout();
		LinearLayout parent = (LinearLayout)bubbleLayout.getParent();
		parent.removeView(bubbleLayout);
		
		RelativeLayout tagRoot = new RelativeLayout(context);
		tagRoot.addView(bubbleLayout);
		
		View tagView = createTagView(context);
		// createTagView must return a view, since adding null throws.
		tagRoot.addView(tagView);
        LinearLayout.LayoutParams tagRowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagRowParams.bottomMargin = spacing * 2;
        tagRoot.setLayoutParams(tagRowParams);
        
        // Index 1 follows the status layout on RIGHT rows and index 0 precedes it on LEFT rows,
        // which are the bubble's original places.
        parent.addView(tagRoot, alignment == Gravity.RIGHT ? 1 : 0);
	}
	
	/**
	 * Called during construction, before this subclass's field initializers run.
	 */
	abstract protected View createTagView(Context context);
}
