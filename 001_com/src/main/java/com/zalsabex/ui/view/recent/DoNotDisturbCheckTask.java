/*
 * Background check that adds three counts, each queried with 3600: unread chats, unread group
 * messages and club chat. When the total exceeds 30, it stores 1 so that the next banner refresh
 * shows the do-not-disturb banner.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.media.UiPrefs;
import com.veltenex.orm.main.UserDatabase;

final class DoNotDisturbCheckTask implements Runnable 
{
	DoNotDisturbCheckTask(BTRecentChatView chatView)
	{
		this.chatView = chatView;
	}
	
	@Override
	public final void run() 
	{
		long messageCount = UserDatabase.getInstance().unReadChatMessageDao.getMessageCountInTime(3600) +
				UserDatabase.getInstance().unReadGroupMessageDao.getMessageCountInTime(3600) +
				DatabaseManager.getInstance().getClubChatInfoDao().getMessageCountInTime(3600);
		
		// For example, counts of 12, 10 and 9 give 31 and set the flag; a total of exactly 30
		// leaves the preference unchanged.
		if( messageCount > 30 ) {
			UiPrefs.getInstance()._setInt( "do_not_disturb_banner", 1 );
		}
	}
	
	final BTRecentChatView chatView;
}
