/*
 * Rebuilds the selection list from the recent-chat list, keeping only entries whose metatag is
 * "discussion" and adding each cell that discussionCell returns for the entry's numeric session
 * id.
 */
package com.zalsabex.ui.view.chat.selection;

import com.zalsabex.ui.view.chat.selection.cell.DiscussionSelectionCell;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.media.RecentChatManager;

import java.util.List;

public final class DiscussionSection extends SessionSection {

	@Override
	public final void reset () {
        // Clearing first makes each reset replace the rows instead of appending duplicates; a null
        // or empty recent list leaves the section empty.
        m_hostList.clear();
        List<BBRecentInfo> recentList = RecentChatManager.getInstance().getRecentList();

        if(null != recentList && !recentList.isEmpty()) {
            for (BBRecentInfo item : recentList) {
                DiscussionSelectionCell cell = null;
                if(item.getMetatag().equals("discussion")) {
                    cell = discussionCell(Long.parseLong(item.getNumericSessionId()));
                }
                if(cell != null) {
                    m_hostList.add(cell);
                }
            }
        }
	}
	
}
