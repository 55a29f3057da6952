package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * After the base row is built, moves the bubble into a RelativeLayout together with the view from
 * createTagView.
 */
abstract public class BBBaseWithTagItemUIView extends BBBaseItemUIView {

	public BBBaseWithTagItemUIView(Context context) {
		super(context);
		wrapWithTagRow(context);
	}
	
	public BBBaseWithTagItemUIView(Context paramContext, int paramInt) {
		super(paramContext, paramInt);
		wrapWithTagRow(paramContext);
	}

	public BBBaseWithTagItemUIView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
		wrapWithTagRow(paramContext);
	}
	
	
	private void wrapWithTagRow(Context paramContext) { 
		RelativeLayout bubbleLayout = getBubbleLayout();
		// This is the horizontal info layout from buildLayout that holds the bubble and the time
		// column.
		LinearLayout parent = (LinearLayout)bubbleLayout.getParent();
		parent.removeView(bubbleLayout);
		
		RelativeLayout tagRoot = new RelativeLayout(paramContext);
		tagRoot.addView(bubbleLayout);
		
		View tagView = createTagView(paramContext);
		// Called during construction, before subclass field initializers. ViewGroup.addView
		// rejects a null view.
		tagRoot.addView(tagView);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        localLayoutParams.bottomMargin = spacing * 2;
        tagRoot.setLayoutParams(localLayoutParams);
        
        // Index 1 on RIGHT rows and 0 on others puts the wrapper back where the bubble was.
        parent.addView(tagRoot, alignment == Gravity.RIGHT ? 1 : 0);
	}
	
	abstract protected View createTagView(Context context);
}
