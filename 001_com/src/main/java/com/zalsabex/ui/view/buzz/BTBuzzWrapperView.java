/*
 * Closable container that places one BTBuzzView inside its layout's root_layout and lets that view
 * fill the wrapper's action bar. Show and hide calls reach the inner view after the base class has
 * handled them.
 */
package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.ResourceIds;
import com.zalsabex.app.mm.R;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTBuzzWrapperView extends BBBaseCloseActionView
{
	BTBuzzView buzzView;
	
	@Override
	protected int _getContentViewId()
	{
		return R.layout.bt_buzz_home_wrapper;
	}
	
	@Override
	protected View _createContentView (Context context)
    {
		View view = super._createContentView(context);

		LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.root_layout);
        buzzView = new BTBuzzView(getContext(), false);
        
        rootLayout.addView(buzzView);
        // Must come after buzzView is created; this call also builds the notification item and
        // post popup that later handlers use.
        buzzView.configureActionBar(m_actionBar);
        
        final View upArrow = m_actionBar.findViewById(ResourceIds.up_arrow);
        if (upArrow != null) {
            upArrow.setVisibility(View.VISIBLE);
        }
        
        return view;
    }
	
	public BTBuzzWrapperView(Context context)
	{
		super(context);	
	}

	@Override
	public void onShowView() {
		super.onShowView();
		buzzView.onShowView();
	}

	@Override
	public void onHideView() {
		super.onHideView();
		buzzView.onHideView();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Fires only when the height grows by more than 100 px from a nonzero height; 800 to 1000
		// posts the task, while 1000 to 800 does not.
		if (Math.abs(h - oldh) > 100 && oldh > 0 && h >= oldh && h > oldh)
			{
			this.post (new BuzzWrapperNoopTask(this));
			}
		}
}
