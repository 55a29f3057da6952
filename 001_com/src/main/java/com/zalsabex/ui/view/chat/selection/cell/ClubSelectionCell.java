/*
 * Cell for a club session: setData goes through loadItem, which stores the item, takes its session
 * id and looks up the club session. onBindData tags the row with that id, and bindItemView fills
 * avatar and title only while the tag still matches, so a row already rebound to another item is
 * left alone. onClick fires the forward command with the kind "club" and the id.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.zalsabex.ui.view.chat.selection.data.SelectionItem;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.SessionManager;
import com.veltenex.core.event.ChatEvents;

public final class ClubSelectionCell extends SelectionCell
{
	private ChatSession clubInfo;
	private long clubId;
	
	@Override
	public final boolean isRightView(View view)
	{
		return view instanceof ClubChatItemView;
	}
	
	@Override
	public final View createUI(Context context)
	{
		return new ClubChatItemView(this, context);
	}
	
	@Override
	public final void setData(SelectionItem data)
	{
		loadItem(data);
	}
	
	@Override
	public final void onReuse(View view)
	{
		super.onReuse(view);
		// Clears leftover inline menu content so a recycled row starts with its menu host hidden;
		// the type check lets other views pass untouched.
		if(view instanceof ClubChatItemView)
		{
			ClubChatItemView itemView = (ClubChatItemView)view; 
			itemView.getMenuHost().removeAllViews();
	    	itemView.getMenuHost().setVisibility(View.GONE);
		}
	}
	
	@Override
	public final int getItemViewType()
	{
		return 3;
	} 
	
	public final void loadItem(SelectionItem data)
	{
		// Must run first, because m_data is read on the next line.
		super.setData(data);
		clubId = m_data.getSessionId();
		clubInfo = SessionManager.getInstance().getClubSession(clubId);
	}
	
	@Override
	public final void onBindData(View view)
	{
		ClubChatItemView itemView = (ClubChatItemView)view;
		itemView.setTag(clubId);
				
		clubInfo.isMySession();
		
		bindItemView(itemView);
		return;
	}
	
	void bindItemView(ClubChatItemView itemView)
	{
		// Tag and clubId are both Long, so equals compares values: a row retagged to club 9 by
		// another cell fails this check for a cell holding club 4.
		if(itemView.getTag() != null  && itemView.getTag().equals(clubId))
		{
			itemView.setAvatarId(clubInfo.getAvatarId());
			itemView.setTitle(clubInfo.getName());
		}
	}
	
	@Override
	public final void onClick() 
	{
		ChatEvents.getInstance().getForwardCommand().fire(new Pair<String, Long>("club", Long.valueOf(clubId)));
	}
}
