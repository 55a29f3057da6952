package com.zalsabex.ui.view.chat.cell.buddy.notice;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.cell.buddy.BuddyCell;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.zalsabex.ui.view.chat.cell.view.BBUnreadMessageItemUIView;

/**
 * Marker row for where unread messages begin; it binds no data.
 */
public class UnreadMessageCell extends BuddyCell
{

	@Override
	public void onBindData(View convertView)
	{

	}

	@Override
	public View createUI(Context c)
	{
		return new BBUnreadMessageItemUIView(c);
	}

	@Override
	protected int _getViewResId()
	{
		return 0;
	}

	@Override
	public boolean isRightView(View view)
	{
		// This checks for the date view, not the unread view createUI returns.
		return (view instanceof BBDateItemUIView);
	}

	@Override
	public int getItemViewType()
	{
		return 23;
	}

}
