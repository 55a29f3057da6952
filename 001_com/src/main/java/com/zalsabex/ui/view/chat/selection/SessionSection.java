/*
 * Builds the rows of the chat-selection list: a new-chat cell, a recent-chats header, then one
 * cell per recent chat, discussion or club session. reset fills the list from the full recent
 * list. performFilter does the same but keeps only sessions whose lowercased name contains the
 * query. Cells come from small factories that return null when a session no longer qualifies, and
 * null cells are dropped, so row order follows the recent list.
 */
package com.zalsabex.ui.view.chat.selection;

import com.zalsabex.ui.view.chat.selection.cell.BadgeSelectionCell;
import com.zalsabex.ui.view.chat.selection.cell.ClubSelectionCell;
import com.zalsabex.ui.view.chat.selection.cell.DiscussionSelectionCell;
import com.zalsabex.ui.view.chat.selection.cell.EmptySelectionCell;
import com.zalsabex.ui.view.chat.selection.cell.IndexSelectionCell;
import com.zalsabex.ui.view.chat.selection.cell.SelectionCell;
import com.zalsabex.ui.view.chat.selection.cell.UserSelectionCell;
import com.zalsabex.ui.view.chat.selection.data.SelectionItem;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.chat.SessionManager;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.base.BaseListAdapter;

import java.util.List;

public class SessionSection extends BaseListAdapter<SelectionCell>
{
    @Override
    public void reset()
    {
        super.reset();
        
        // The two header cells always sit at positions 0 and 1, before any session.
        m_hostList.add(newChatCell());
        m_hostList.add(latestChatsCell());
        
        // A null or empty recent list leaves only the two headers.
        List<BBRecentInfo> recentList = RecentChatManager.getInstance().getRecentList();
        if (recentList != null && !recentList.isEmpty())
        {
            for (BBRecentInfo recentInfo : recentList)
            {
                SelectionCell cell = null;
                // The metatag chooses the factory; any other tag leaves cell null and the entry is
                // skipped. The session id must parse as a number, else parseInt or parseLong
                // throws NumberFormatException.
                if (recentInfo.getMetatag().equals("chat"))
                {
                    // Chat ids are parsed as int, while discussion and club ids are parsed as
                    // long.
                    cell = chatCell(Integer.parseInt(recentInfo.getNumericSessionId()));
                }
                if (recentInfo.getMetatag().equals("discussion"))
                {
                    cell = discussionCell(Long.parseLong(recentInfo.getNumericSessionId()));
                }
                if (recentInfo.getMetatag().equals("club"))
                {
                    cell = clubCell(Long.parseLong(recentInfo.getNumericSessionId()));
                }
                
                if (cell != null)
                {
                    m_hostList.add(cell);
                }
            }
        }
    }
    
    @Override
    public void performFilter(final String constraint)
    {
        super.performFilter(constraint);
        // Headers come first here too, added right after the base filter call.
        m_hostList.add(newChatCell());
        m_hostList.add(latestChatsCell());
        
        // If the recent list is null or empty, no empty cell is added and only the headers show.
        List<BBRecentInfo> recentList = RecentChatManager.getInstance().getRecentList();
        if (recentList != null && !recentList.isEmpty())
        {
            for (BBRecentInfo recentInfo : recentList)
            {
                SelectionCell cell = null;
                // flag marks a name match and stays false for an unknown metatag, so such entries
                // are never added.
                boolean flag = false;
                if (recentInfo.getMetatag().equals("chat"))
                {
                    int chatId = Integer.parseInt(recentInfo.getNumericSessionId());
                    // The name is lowercased but the query is not: the search view hands it
                    // over in lower case.
                    flag = UserInfoManager.getInstance().getUserInfo(chatId).getDisplayName().toLowerCase().contains(constraint);
                }
                else if (recentInfo.getMetatag().equals("discussion"))
                {
                    long discussionId = Long.parseLong(recentInfo.getNumericSessionId());
                    // containsDiscussion is checked first, so getItem is called only for a known
                    // discussion; an unknown one counts as no match.
                    flag = DiscussionInfoManager.getInstance().containsDiscussion(discussionId)
                            && DiscussionInfoManager.getInstance().getItem(discussionId).getName().toLowerCase().contains(constraint);
                }
                else if (recentInfo.getMetatag().equals("club"))
                {
                    long clubId = Long.parseLong(recentInfo.getNumericSessionId());
                    // Example: query fam and club name Family give family.contains(fam), a match.
                    flag = SessionManager.getInstance().getClubSession(clubId).getName().toLowerCase().contains(constraint);
                }
                
                // A name match alone is not enough: the factories still drop non-buddies, unknown
                // discussions and clubs that are not the user's own.
                if (recentInfo.getMetatag().equals("chat") && flag)
                {
                    cell = chatCell(Integer.parseInt(recentInfo.getNumericSessionId()));
                }
                
                if (recentInfo.getMetatag().equals("discussion") && flag)
                {
                    cell = discussionCell(Long.parseLong(recentInfo.getNumericSessionId()));
                }
                
                if (recentInfo.getMetatag().equals("club") && flag)
                {
                    cell = clubCell(Long.parseLong(recentInfo.getNumericSessionId()));
                }
                
                if (cell != null)
                {
                    m_hostList.add(cell);
                }
            }
            
            // only the two header cells are present, so nothing matched
            if (m_hostList.size() == 2)
                m_hostList.add(new EmptySelectionCell());
        }
    }
    
    private BadgeSelectionCell newChatCell()
    {
        return new NewChatCell(this);
    }
    
    private IndexSelectionCell latestChatsCell()
    {
        return new LatestChatsCell(this);
    }
    
    /**
     * Returns null unless the id belongs to a buddy; otherwise it returns a user cell loaded with
     * a SelectionItem carrying that id.
     */
    private static UserSelectionCell chatCell(final int chatId)
    {
        UserSelectionCell cell = null;
        
        if (BuddyCache.getInstance().isBuddy(chatId))
        {
            SelectionItem item = new SelectionItem();
            item.setSessionId(chatId);
            cell = new UserSelectionCell();
            cell.loadItem(item);
        }
        
        return cell;
    }
    
    /**
     * Returns null for a discussion the manager does not hold; otherwise it returns a cell loaded
     * with that id.
     */
    protected static DiscussionSelectionCell discussionCell(final long discussionId)
    {
        DiscussionSelectionCell cell = null;
        
        if (DiscussionInfoManager.getInstance().containsDiscussion(discussionId))
        {
            SelectionItem item = new SelectionItem();
            item.setSessionId(discussionId);
            cell = new DiscussionSelectionCell();
            cell.loadItem(item);
        }
        
        return cell;
    }
    
    /**
     * Returns a club cell only when the club session is one of the user's own; otherwise null.
     */
    private static ClubSelectionCell clubCell(final long clubId)
    {
        ClubSelectionCell cell = null;
        
        if (SessionManager.getInstance().getClubSession(clubId).isMySession())
        {
            SelectionItem item = new SelectionItem();
            item.setSessionId(clubId);
            cell = new ClubSelectionCell();
            cell.loadItem(item);
        }
        
        return cell;
    }
}
