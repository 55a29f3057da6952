package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.veltenex.media.RecentChatManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.veltenex.model.SendItem;
import com.veltenex.chat.SessionManager;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.ChatSession;
import com.veltenex.util.Logger;
import com.veltenex.loop.TaskLooper;
import com.veltenex.media.ChatImageStore;
import com.veltenex.media.UnreadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat session for one club. The chat list is only mutated inside tasks posted to TaskLooper, so
 * callers see changes after the posted task runs, not on return.
 */
public class BTClubSession extends ChatSession {

	BTClubInfo mClub;
	List<ChatMessage> mChatList;
	
	public BTClubSession(int clubId) 
	{
		mClub = new BTClubInfo(clubId);
		mChatList = new ArrayList<ChatMessage>();
	}

    @Override
    public long getId()
    {
    	return mClub.getClubId();
    }
    
    @Override
    public String getKey()
    {
    	return SessionManager.clubKey(mClub.getClubId());
    }
    
    @Override
    public String getName()
    {
    	return mClub.getName();
    }
    
    @Override
    public long getAvatarId()
    {
    	return mClub.getIcon();
    }
    
    /**
     * The club's info needs fetching while it is not stored yet (BTClubInfo then holds id 0).
     */
    @Override
    public boolean needsRefresh()
    {
    	return !mClub.isValid();
    }
    
    @Override
    public boolean isMuted()
    {
    	return !mClub.isMyNotificationOn();
    }
    
    @Override
    public boolean isMySession()
    {
    	return mClub.isMemberMe();
    }
    
    @Override
    public boolean isInSilentMode()
    {
    	return mClub.isSilentMode();
    }
    
    @Override
    public List<ChatMessage> getChats()
	{
		// Returns a copy so callers can iterate while posted tasks insert into or remove from
		// mChatList.
		ArrayList<ChatMessage> ret = new ArrayList<ChatMessage>();
		ret.addAll(mChatList);
		return ret;
	}
	
	@Override
	public void addChat(final ChatMessage chat)
	{
		TaskLooper.getInstance().post(new Runnable(){public void run(){
			
			// indexOf relies on ChatMessage.equals, so a matching message replaces the entry in
			// place instead of being added twice.
			int index = mChatList.indexOf(chat);
			if (index == -1) {
				// insert before the first chat with a higher display order, or at the end
				int pos = -1;
				for (int i=0; i<mChatList.size(); ++i) {
					if (((BTClubChatItem) mChatList.get(i)).getDisplayOrder() > ((BTClubChatItem) chat).getDisplayOrder()) {
						pos = i;
						break;
					}
				}
				Logger.d("add chat, msgId=" + chat.getMsgId() + ", pos=" + pos + ", needReq=" + ((BTClubChatItem) chat).isNeedRequest() + ", clubId=" + mClub.getClubId());
				// Keeps mChatList sorted ascending by display order; equal orders go after
				// existing ones. Example: orders 1,3,5 with a new 4 give pos=2.
				mChatList.add(pos == -1 ? mChatList.size() : pos, chat);
			}
			else {
				Logger.d("update chat, msgId=" + chat.getMsgId() + ", needReq=" + ((BTClubChatItem) chat).isNeedRequest() + ", clubId=" + mClub.getClubId());
				mChatList.set(index, chat);
			}
			
			StringBuilder ids = new StringBuilder();
			for (ChatMessage c : mChatList) 
				ids.append(c.getMsgId()+", ");
			Logger.d("MsgId in session="+ids.toString());
			
			// Messages in state 8 update the list but are not pushed to ChatStore.
			if (chat.getState() != 8) {
				RecentChatManager.getInstance().updateClub(chat.getId(), chat, true);
			}
			
		}});
	}
	
	@Override
	public void delete(final long msgId)
	{
		TaskLooper.getInstance().post(new Runnable(){public void run(){
		
			DBClubChatInfo cit = DatabaseManager.getInstance().getClubChatInfoDao().queryClubChatItem(mClub.getClubId(), msgId);
			// Only image chats own cached thumb and image files, so those are removed before the
			// database row disappears.
			if (cit != null && cit.getType() == 1 && cit.getMetatag().startsWith("img")) {
				SendItem ii = BTCContentParser.getInstance().parseImage(cit.getContent(), cit.getSubMetaTag());
				ChatImageStore.deleteImage(ii.getKey());
				ChatImageStore.deleteLocal(ii.getPath());
			}
			
			if (cit != null)
				DatabaseManager.getInstance().getClubChatInfoDao().remove(cit.getMsgid());
			
			int index=-1;
			for (int i=0; i<mChatList.size(); i++) {
				if (mChatList.get(i).getMsgId() == msgId) {
					index = i;
					break;
				}
			}
			
			if (index != -1) {
				mChatList.remove(index);
			}
			
    		// After removing a message the session summary is rebuilt from the newest remaining
    		// row, so the preview never points at the deleted chat.
    		RecentChatManager.getInstance().deleteRecentByKey(getKey());
    		
    		cit = DatabaseManager.getInstance().getClubChatInfoDao().queryLast(mClub.getClubId());
    		if (cit != null)
    			RecentChatManager.getInstance().updateClub(cit.getClubid(), new BTClubChatItem(cit), cit.getUserId() == 0);
		
		}});
	}
	
	@Override
	public void deleteAll()
	{
		TaskLooper.getInstance().post(new Runnable(){public void run(){
			
			// Rows are marked deleted rather than removed, and the in-memory list is emptied to
			// match.
			DatabaseManager.getInstance().getClubChatInfoDao().markAsDelete(mClub.getClubId());
			
			mChatList.clear();
			
			RecentChatManager.getInstance().deleteRecentByKey(getKey());
			
		}});
	}
	
	@Override
	public void loadMore(final int count) 
	{
		TaskLooper.getInstance().post(new Runnable(){public void run(){
		
			ClubChatInfoDao clubChatDao = DatabaseManager.getInstance().getClubChatInfoDao();
			List<DBClubChatInfo> moreChats = null;
			
			// With an empty list the query uses -1 and -1L; otherwise it pages backward from the
			// oldest loaded chat at index 0.
			if (mChatList.isEmpty()) {
				moreChats = clubChatDao.queryMoreChatHistory(mClub.getClubId(), -1, -1L, count);
			}
			else {
				ChatMessage cm = mChatList.get(0);
				moreChats = clubChatDao.queryMoreChatHistory(mClub.getClubId(), ((BTClubChatItem) cm).getDisplayOrder(), cm.getCreateTime(), count);
			}
			
			if (moreChats != null && !moreChats.isEmpty()) { 
				for (DBClubChatInfo cn : moreChats) {
					// expired chats still in sending state are marked as failed
					if (cn.isInSendingState() && cn.isExpiry()) {
						cn.setState(3);
						clubChatDao.save(cn);
					}
					
					// Each row is inserted at the front, so the query's result order decides the
					// final order.
					mChatList.add(0, new BTClubChatItem(cn));
				}
			}
		
		}});
	}
	
	@Override
	public void clearCache()
	{
		TaskLooper.getInstance().post(new Runnable(){public void run(){
			mChatList.clear();
		}});
	}

	@Override
	public boolean contains(long msgId)
	{
		return DatabaseManager.getInstance().getClubChatInfoDao().isExists(msgId);
	}
	
	@Override
	public int getUnread()
	{
		return UnreadManager.getInstance().getCountBySession(getUnreadKey());
	}
	
	@Override
	public void resetUnread()
	{
		UnreadManager.getInstance().clearSession(getUnreadKey());
	}
	
	@Override
	public void increaseUnread()
	{
		UnreadManager.getInstance().incrementCount(getUnreadKey());
	}
	
	public void increaseUnread(int num)
	{
		UnreadManager.getInstance().addCount(getUnreadKey(), num);
	}
	
	/**
	 * Too many means 25 or more chats in the last hour (3600 seconds).
	 */
	@Override
	public boolean hasTooManyMessages()
	{
		return DatabaseManager.getInstance().getClubChatInfoDao().getMessageCountInTime(mClub.getClubId(), 3600) >= 25;
	}
	
	/**
	 * Unread counts are keyed as UnreadManager.clubPrefix plus the id, e.g. club 42 gives "club/42",
	 * the key the recent list and the chat head read.
	 */
	private String getUnreadKey()
	{
		return UnreadManager.clubPrefix+getId();
	}
	
	public void reload()
	{
		// Only the club info is refreshed; loaded chats and unread counts are kept.
		mClub = new BTClubInfo(mClub.getClubId());
	}
}
