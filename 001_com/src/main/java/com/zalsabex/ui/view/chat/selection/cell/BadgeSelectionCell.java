/*
 * Cell that builds a BadgeItemView, recognises that view type in isRightView, and fills name and
 * avatar from getTitle and getBadgeCount. Both getters return blank defaults here, so a plain
 * instance shows an empty title unless a subclass overrides them.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;

public class BadgeSelectionCell extends SelectionCell
{
    protected static final int margin;

    static
    {
        DisplayUtil.getInstance();
        margin = DisplayUtil.dpToPx(5);
    }
	
    @Override
	public boolean isRightView(View view)
	{
		return view instanceof BadgeItemView;
	}
	
	@Override
	public View createUI(Context context)
	{
		return new BadgeItemView(this, context);
	}
	
	@Override
	public int getItemViewType()
	{
		return 3;
	} 
	
	public String getTitle()
	{
		return "";
	}
	
	public int getBadgeCount()
	{
		return 0;
	}
	
	@Override
	public void onBindData(View view)
	{
		// The cast assumes the view came from createUI; any other view throws ClassCastException.
		BadgeItemView itemView = (BadgeItemView)view;
		itemView.nameView.setText(getTitle());
		itemView.avatarView.setImageDrawable(ResourceHelper.getDrawable(getBadgeCount()));

		final int count = 0;
        if(count > 0)
        {
        	itemView.badgeView.setVisibility(View.VISIBLE);
            String badgeStr = String.format("%d", count);     
            itemView.badgeView.setText(badgeStr);
        }
        else
        {
        	itemView.badgeView.setVisibility(View.GONE);
        }
	}
}
