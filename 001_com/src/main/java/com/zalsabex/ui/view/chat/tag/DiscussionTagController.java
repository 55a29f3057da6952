/*
 * Connects the discussion member section to the overlay list. The constructor creates the adapter
 * and the DiscussionMemberSection. A tap on a row fires the tag-user selection event with the
 * discussion id and the tapped user.
 */
package com.zalsabex.ui.view.chat.tag;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.base.ListViewPresenter;
import com.zalsabex.ui.view.chat.tag.item.UserTagItem;

final class DiscussionTagController extends ListViewPresenter {
	
	final BBDiscussionTagOverlayListView overlayView;
	
	public DiscussionTagController(BBDiscussionTagOverlayListView overlayView) {
		this.overlayView = overlayView;
        m_adapter = new DiscussionTagAdapter(this);
        m_section = new DiscussionMemberSection(this.overlayView);
    }
	
	@Override
    protected final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The position maps straight to the section index. Every item there is a UserTagItem, so
		// the cast holds.
		UserTagItem item = (UserTagItem)m_section.getItem(position);
		ChatEvents.getInstance().getTagUserSelect().fire(new Pair<Long, BBUserInfo>(overlayView.discussionId, item.getData())); 
    }
    
}
