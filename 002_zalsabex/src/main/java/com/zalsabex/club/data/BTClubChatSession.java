/*
 * Holds one club's chat messages in memory and keeps them in step with ClubChatInfoDao. loadMore
 * pulls history from the DAO into the front of the list, addChat appends single messages, and the
 * delete and clear methods drop messages from memory and, depending on the method, from the DAO.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;

import java.util.ArrayList;
import java.util.List;

public class BTClubChatSession {
    
    public static int CHAT_PAGE_SIZE = 10;
    
    private List<DBClubChatInfo> mChats = new ArrayList<DBClubChatInfo>();
    ClubChatInfoDao mDao = DatabaseManager.getInstance().getClubChatInfoDao();
    private int mClubId;
    
    
    public BTClubChatSession(int clubId) {
        mClubId = clubId;
    }
    
    /**
     * Duplicates are found with contains, so they depend on DBClubChatInfo's equals; a duplicate
     * is skipped and false is returned.
     */
    public boolean addChat(DBClubChatInfo chatInfo) {
        boolean has = mChats.contains(chatInfo);
        if (!has) {
            mChats.add(chatInfo);
            
            return true;
        }
        return false;
    }
    
    /**
     * Returns a copy, so callers cannot change the cached list through it.
     */
    public List<DBClubChatInfo> getAll () {
        ArrayList<DBClubChatInfo> chats = new ArrayList<DBClubChatInfo>();
        chats.addAll(mChats);
        return chats;
    }
    
    /**
     * The first cached message's create time is the start bound, or 0 when the cache is empty.
     * Each fetched chat is inserted at index 0, so fetched rows end up ahead of the cached ones,
     * in reverse DAO order.
     */
    public boolean loadMore(long createTime) {
        List<DBClubChatInfo> chats = null;
        if (mChats.isEmpty()) {
            chats = mDao.queryMoreChatHistory(mClubId, 0L, Long.valueOf(createTime));
        } else {
            long startTime = mChats.get(0).getCreateTime();
            chats = mDao.queryMoreChatHistory(mClubId, startTime, Long.valueOf(createTime));
        }
        
        boolean hasMore = chats != null && !chats.isEmpty();
        if (hasMore) {
            for (DBClubChatInfo chat : chats) {
                if (chat.isInSendingState() && chat.isExpiry()) {
                    // mark expired pending messages as failed
                    chat.setState(3);
                    mDao.save(chat);
                }
                mChats.add(0, chat);
            }
            return true;
        }
        return false;
    }
    
    public boolean isFistRead() {
        return mChats.isEmpty();
    }
    
    /**
     * Passes unreadCount + 1 and expects exactly unreadCount back: for 5 unread it passes 6 and
     * checks for 5.
     */
    public boolean isAllUnread(long unreadCount) {
        return mDao.queryCountableClubChatList(unreadCount + 1, mClubId) == unreadCount;
    }
    
    public void clearFromCache() {
        if (!mChats.isEmpty()) {
            mDao.deleteFromCache(mChats);
        }
        mChats.clear();
    }
    
    public void clearFromDb() {
        mDao.deleteAll(mClubId);
        mChats.clear();
    }
    
    public void clear() {
        mChats.clear();
    }

    /**
     * The break is needed because removing inside the for-each would fail on the next step; the
     * DAO removal runs even when the message is not cached.
     */
    public void delete(long msgId) {
        for (DBClubChatInfo chat : mChats) {
            if (chat.getMsgid() == msgId) {
                mChats.remove(chat);
                break;
            }
        }
        
        mDao.remove(msgId);
        mDao.queryLastClubChat(mClubId);
    }

    public int getClubId() {
        return mClubId;
    }
}
