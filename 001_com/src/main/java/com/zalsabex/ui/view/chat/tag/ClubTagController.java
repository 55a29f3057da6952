/*
 * Connects the club member section to the overlay list. The constructor creates the adapter and
 * the ClubMemberSection. A tap on a row fires the tag-user selection event with the club id and
 * the tapped user.
 */
package com.zalsabex.ui.view.chat.tag;

import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.ui.base.ListViewPresenter;
import com.zalsabex.ui.view.chat.tag.item.UserTagItem;

final class ClubTagController extends ListViewPresenter {
	
	final BBClubTagOverlayListView overlayView;
	
	public ClubTagController(BBClubTagOverlayListView overlayView) {
		this.overlayView = overlayView;
        m_adapter = new ClubTagAdapter(this);
        m_section = new ClubMemberSection(this.overlayView);
    }
	
	@Override
    protected final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The list position is used directly as the section index. The cast holds because
		// ClubMemberSection only adds UserTagItem rows.
		UserTagItem item = (UserTagItem)m_section.getItem(position);
		ChatEvents.getInstance().getTagUserSelect().fire(new Pair<Long, BBUserInfo>(overlayView.clubId, item.getData())); 
    }
    
}
