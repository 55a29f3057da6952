/*
 * Builds an action-bar item from a layout: an image button with a numeric badge on top of it.
 * Callers set the unread count, and the badge is hidden whenever that count is zero or below.
 * Click listeners go to the inner button instead of the frame.
 */
package com.zalsabex.ui.view.buzz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.BBBadgeView;
import com.veltenex.util.ResourceHelper;

final class ActionBarItemView
extends FrameLayout
{
	public ActionBarItemView(Context context) 
	{
		super(context);
		
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.bbactionbar_item_with_noti, this);
		iconButton = (android.widget.ImageButton)findViewById(R.id.myactionbar_item_btn);
		badgeView = (com.veltenex.ui.control.BBBadgeView)findViewById(R.id.menuitem_badge);
		// Passes a cap of 10 to the badge view before any count is set.
		badgeView.setMaxNumber(10);
	}
	
	public final void setIcon(int id) {
		iconButton.setImageDrawable(ResourceHelper.getDrawable(R.drawable.icon_btn_message));
	}
	
	public final void setUnreadCount(int count) {
		if (count <= 0)
			badgeView.setVisibility(View.GONE);
		else {
			badgeView.setText(String.valueOf(count));
			badgeView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The listener is given to the inner button, so the frame itself never holds one.
	 */
	@Override
	public final void setOnClickListener(OnClickListener l) {
		iconButton.setOnClickListener(l);
	}
	
	//ui ref
	private BBBadgeView badgeView;
	private ImageButton iconButton;
}
