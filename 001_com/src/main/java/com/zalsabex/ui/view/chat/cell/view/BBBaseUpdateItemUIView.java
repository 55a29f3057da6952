/*
 * Builds a centered, full-width list row for update items: a bubble holding the view from
 * createRowView, with an optional tag container from createTagContainer stacked below it. Both
 * hooks run inside the constructor, before any subclass field initializers.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.chat.cell.view.tag.BBChatTagContainer;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;

public class BBBaseUpdateItemUIView extends LinearLayout {
	
	protected RelativeLayout bubbleLayout;
	private TextView timeView;
	
	protected BBChatTagContainer tagContainer;

	/**
	 * Builds the bubble with the update background drawable.
	 */
	public BBBaseUpdateItemUIView(Context context) {
		super(context);
		buildLayout(context, true);
	}
	
	/**
	 * This overload builds the bubble without a background.
	 */
	public BBBaseUpdateItemUIView(Context context, boolean showBackground) {
		super(context);
		buildLayout(context, false);
	}
	
	private void buildLayout(Context context, boolean showBackground) {
		setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setGravity(Gravity.CENTER_HORIZONTAL);
		setOrientation(VERTICAL);

		// Two sizeTen units of padding on each side and at the bottom, one at the top.
		setPadding(DimensionConstants.sizeTen * 2, DimensionConstants.sizeTen, DimensionConstants.sizeTen * 2, DimensionConstants.sizeTen * 2);
		
		bubbleLayout = new RelativeLayout(context);
		bubbleLayout.setId(R.id.chatview_bubble_layout);
		if (showBackground)
			bubbleLayout.setBackgroundDrawable(ResourceHelper.getDrawable(R.drawable.zalsabex_chat_update_item_bg));
		LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		
		this.timeView = new TextView(context);
		timeView.setTextColor(ResourceHelper.getColor(R.color.time_font_style_color));
		timeView.setTextSize(10);
		
		// A null content view leaves the bubble empty; a non-null one gets rowLayoutID.
		View contentView = createRowView(context);
		if(contentView != null) {
			contentView.setId(R.id.rowLayoutID);
			bubbleLayout.addView(contentView);
		}
		
		addView(bubbleLayout, layoutParam1);
		
		// The field is set only when the hook returns a container, so getTagContainer returns null
		// otherwise.
		BBChatTagContainer tagContainer = createTagContainer(context);
		if(tagContainer != null) {
			addView(tagContainer);
			this.tagContainer = tagContainer;
		}
		
	}
	
	/**
	 * Null by default, which gives an empty bubble.
	 */
	protected View createRowView(Context context) {
		return null;
	}
	
	/**
	 * Writes the time to a debug log and to the time view.
	 */
	public void setTimeStamp(String time)
	{
		AppLog.d("This Item Time:%s", time);
		timeView.setText(time);
	}
	

	public BBChatTagContainer getTagContainer() {
		return this.tagContainer;
	}
	
	protected BBChatTagContainer createTagContainer(Context context) {
		return null;
	}
}
