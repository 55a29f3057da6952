/*
 * Forwards recent-user operations to the dailyRecentDao of DatabaseManager and keeps no state of
 * its own; the eagerly created instance only gives callers one entry point.
 */
package com.zalsabex.buzz.manager;

import com.zalsabex.buzz.bean.BBBuzzRecentInfo;
import com.zalsabex.buzz.dao.DatabaseManager;

import java.util.List;

public class BBBuzzRecentManager {

    private static BBBuzzRecentManager ourInstance = new BBBuzzRecentManager();

    public static BBBuzzRecentManager getInstance() {
        return ourInstance;
    }

    private BBBuzzRecentManager() {
    }

    public void push(List<Long> userIDList, int recentType){
        // The whole id list goes to updateIf in one call, and the DAO decides which rows change.
        DatabaseManager.getInstance().dailyRecentDao.updateIf(userIDList,recentType);
    }

    public List<BBBuzzRecentInfo> getAll(int recentType){
        return DatabaseManager.getInstance().dailyRecentDao.getAll(recentType);
    }

    public void removeAll(int recentType){
        DatabaseManager.getInstance().dailyRecentDao.deleteAll(recentType);
    }

    public boolean isExist(long userID, long recentType){
        return DatabaseManager.getInstance().dailyRecentDao.isExist(userID,recentType);
    }

    /**
     * This delete and remove below take only user ids, with no recent type, unlike removeAll.
     */
    public void removeList(List<Long> userIDList){
        DatabaseManager.getInstance().dailyRecentDao.deleteList(userIDList);
    }

    public void remove(Long userId){
        DatabaseManager.getInstance().dailyRecentDao.deleteForItem(userId);
    }
}
