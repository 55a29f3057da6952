/*
 * Row list behind the recent-chat ListView, rebuilt from RecentChatManager's recent list. reset
 * creates one row per entry through RecentHostFactory and deletes entries whose tag has no row
 * class; when at least one row exists, it may add a single reminder row first. performFilter keeps
 * only entries whose display name contains every filter word, and adds a no-result row when
 * nothing matches. Both methods clear m_hostList first and do nothing while it is null.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.ui.view.recent.cell.NoResultRecentCell;
import com.zalsabex.ui.view.recent.cell.RecentItem;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.chat.SessionManager;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BaseListAdapter;
import com.veltenex.util.AppLog;

import java.util.List;

public final class RecentHostSection extends BaseListAdapter<RecentItem>
{
	@Override
	public final void reset()
	{
		AppLog.debug("pt-reset recent host section");

		if (m_hostList != null)
		{
			m_hostList.clear();

			List<BBRecentInfo> recent_list = RecentChatManager.getInstance().getRecentList();
			// A null or empty recent list leaves the rows empty, with no reminder.
			if ((recent_list != null) && (recent_list.isEmpty() == false))
			{
				for (BBRecentInfo brd : recent_list)
				{
					RecentItem rd = RecentHostFactory.getInstance().createByTag(brd.getMetatag());
					if (rd != null)
					{
						rd.setData(brd);
						m_hostList.add(rd);
						continue;
					}

					AppLog.error("can not create the host by tag:%s to be deleted",
							brd.getMetatag());
					// The entry is removed from storage, so later resets no longer meet it.
					RecentChatManager.getInstance().deleteRecentInfo(brd);
				}
				// A reminder is added only when at least one real row exists, and never more than
				// one.
				if( m_hostList.size() != 0 )
				{
					// An id made only of digits, such as 12345, gets the change-id reminder. A
					// mixed id such as ab12 falls through to the cover check, where 0 or 1 adds
					// the avatar reminder.
					if(MyUserInfoManager.getInstance().getCustomizedId2().matches("[0-9]+"))
					{
						ChangeIdReminderHost reminderHost =  new ChangeIdReminderHost(this);
						m_hostList.add(0,reminderHost);
					}
					else
					{	
						long cover = MyUserInfoManager.getInstance().getCover();
						if ((cover == 1L) || (cover == 0))
						{
							AvatarReminderHost reminderHost =  new AvatarReminderHost(this);
							m_hostList.add(0,reminderHost);			
						}
					}
					
				}
			}
		}
	}

	@Override
	public final void onDestroy()
	{
		// No null check here, unlike reset and performFilter.
		m_hostList.clear();        
	}

	@Override
	public final void performFilter(String filterText)
	{

		if (this.m_hostList != null)
		{
			this.m_hostList.clear();
			List<BBRecentInfo> recent_list = RecentChatManager.getInstance().getRecentList();
			if ((recent_list != null) && (!recent_list.isEmpty()))
			{
				for (BBRecentInfo brd : recent_list)
				{
					// The display name depends on the tag. For chat it is the user's name. For
					// discussion it is the title followed by every member name, each separated by
					// a space. For club it is the club session name. Any other tag leaves the name
					// null, so the entry is logged and skipped.
					String displayName = null;
					if(brd.getMetatag().equals("chat"))
					{
						// The numeric session id must fit in an int to parse.
						int userId = Integer.parseInt(brd.getNumericSessionId());
						displayName = UserInfoManager.getInstance().getUserInfo(userId).getDisplayName();
					}
					else if(brd.getMetatag().equals("discussion"))
					{
						long discussionId = Long.parseLong(brd.getNumericSessionId());
						DiscussionHolder discussion = DiscussionInfoManager.getInstance().getItem(discussionId);
						StringBuilder displayNameBuilder = new StringBuilder(discussion.getDisplayTitle()).append(" ");
						for (BBDiscussionMemberInfo info : discussion.getMembers())
                        {
							displayNameBuilder.append(
									UserInfoManager.getInstance().getUserInfo(info.getMemberid()).getDisplayName()
							).append(" ");
                        }
						displayName = displayNameBuilder.toString();								
					}
					else if(brd.getMetatag().equals("club"))
					{
						// Parsed with parseInt, so the club id must fit in an int even though it
						// is stored as a long.
						long clubId = Integer.parseInt(brd.getNumericSessionId());
						displayName = SessionManager.getInstance().getClubSession(clubId).getName();
					}
					
					if (displayName != null)
					{
						if (matchesFilter(displayName, filterText))
						{
							RecentItem rd = RecentHostFactory.getInstance().createByTag(brd.getMetatag());
							if (rd != null)
							{
								rd.setData(brd);
								m_hostList.add(rd);
							}
							else
								AppLog.error("can not create the host by tag:%s", brd.getMetatag());
						}
					}
					else
					{
						AppLog.error("invalid recent info tag");
					}
					
				}
				// The no-result row appears only when entries existed but none matched; an empty
				// recent list leaves the rows empty.
				if (this.m_hostList.size() == 0)
				{
					NoResultRecentCell cell = new NoResultRecentCell();
					this.m_hostList.add(cell);
				}
			}
		}
	}

	/**
	 * Splits the filter on single spaces and requires each word to be a substring of the
	 * lowercased name. The words themselves are not lowercased, so a word with capitals never
	 * matches. For example, the name Team Alpha becomes team alpha: the filter alp tea matches,
	 * but alp x fails. A filter made only of spaces splits into no words and matches everything.
	 */
	private static boolean matchesFilter(String uiName, String filterText)
	{
		String[] filterTexts = filterText.split(" ");
		// no filter words matches everything
		if (filterTexts.length == 0)
		{
			return true;
		}
		String firstFilterText = filterTexts[0];
		boolean result = uiName.toLowerCase().contains(firstFilterText);
		if (result)
		{
			for (int i = 1; i < filterTexts.length; i++)
			{
				if (result && uiName.toLowerCase().contains(filterTexts[i]))
				{
					result = true;
				}
				else
				{
					result = false;
				}
			}
		}
		return result;
	}
}
