/*
 * Cell for a discussion: loadItem stores the item and fetches its holder by session id, and
 * onBindData tags the row with that id before filling it. When the holder is not yet valid but the
 * manager contains the discussion, it requests the info and passes a DiscussionAvatarRefresher
 * that rebinds the same row when run. bindItemView writes only while the row's tag still matches,
 * so a late callback for a recycled row changes nothing.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import com.zalsabex.ui.view.chat.selection.data.SelectionItem;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;

public final class DiscussionSelectionCell extends SelectionCell
{
	private DiscussionHolder discussionInfo;
	private long discussionId;
	
	@Override
	public final boolean isRightView(View view)
	{
		return view instanceof DiscussionChatItemView;
	}
	
	@Override
	public final View createUI(Context context)
	{
		return new DiscussionChatItemView(this, context);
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
		// The cast assumes a row from createUI; any other view throws ClassCastException before
		// the menu host is cleared.
		DiscussionChatItemView itemView = (DiscussionChatItemView)view; 
		itemView.getMenuHost().removeAllViews();
    	itemView.getMenuHost().setVisibility(View.GONE);
	}
	
	@Override
	public final int getItemViewType()
	{
		return 1;
	} 
	
	public final void loadItem(SelectionItem data)
	{
		super.setData(data);
		
		discussionId = m_data.getSessionId();
		discussionInfo = DiscussionInfoManager.getInstance().getItem(discussionId);
	}
	
	@Override
	public final void onBindData(View view)
	{
		DiscussionChatItemView itemView = (DiscussionChatItemView)view;
		itemView.setTag(discussionId);
		// Both checks must hold: a valid holder needs no request, and an id the manager does not
		// contain is never requested.
		if (!discussionInfo.isValid() && DiscussionInfoManager.getInstance().containsDiscussion(discussionId))
        {
			DiscussionInfoManager.getInstance().requestDiscussionInfo(discussionId, new DiscussionAvatarRefresher(this, itemView));
        }

		// Binds right away with what the holder has now; the refresher, if run, binds again.
		bindItemView(itemView);
		return;
	}
	
	void bindItemView(DiscussionChatItemView itemView)
	{
		// Both sides are Long, so a row retagged to 12 by another cell skips an update meant for
		// discussion 5.
		if(itemView.getTag() != null  && itemView.getTag().equals(discussionId))
		{
			itemView.setGroupId(discussionId);
			itemView.setTitle(discussionInfo.getDisplayTitle());
		}
	}
	
	@Override
	public final void onClick() 
	{
		ChatEvents.getInstance().getForwardCommand().fire(new Pair<String, Long>("discussion", Long.valueOf(discussionId)));	
	}
}
