/*
 * Keeps an in-memory list of at most MAX_LENGTH remind entries built from database rows whose send
 * ended in error, and re-submits rows still marked as sending to BTBarThreadSendingQueue.
 * Construction and each reloadFromDB rebuild the list from the database. Adding past the cap
 * removes the oldest entry and deletes its database row, so only the newest failed rows survive a
 * reload. logout clears the singleton so the next getInstance reloads.
 */
package com.zalsabex.bars.manager;

import com.zalsabex.bars.data.BTBarPersistentRemindInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.manager.LogoutListener;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BTBarThreadSendingManager implements LogoutListener
{
    public static final int MAX_LENGTH = 3;
    private static volatile BTBarThreadSendingManager __instance = null;

    LinkedList<BTBarPersistentRemindInfo> mQueueData;

    private BTBarThreadSendingManager()
    {
        mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
        reloadFromDB();
    }

    public static BTBarThreadSendingManager getInstance()
    {
        if (__instance == null)
        {
            synchronized (BTBarManager.class)
            {
                if (__instance == null)
                {
                    __instance = new BTBarThreadSendingManager();
                }
            }
        }
        return __instance;
    }

    public Queue<BTBarPersistentRemindInfo> reloadFromDB()
    {
        // Replaces the list object rather than clearing it, so a list obtained earlier from
        // getData keeps its old contents.
        mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
        List<DBBarSendingInfo> infoList = DatabaseManager.getInstance().getBarSendingInfoDao().getAllThreadPostError();
        if(infoList!= null && infoList.size() > 0)
        {
            for(DBBarSendingInfo bar: infoList)
            {
                addQueue(BTBarPersistentRemindInfo.generatePersistentRemindInfoFromDB(bar.getRequestId()));
            }
        }
        return mQueueData;
    }

    private void addQueue(BTBarPersistentRemindInfo info)
    {
        if(mQueueData == null)
        {
            mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
        }
        mQueueData.add(info);
        // With MAX_LENGTH 3, adding a fourth entry makes the size 4, so the head, the earliest
        // added, is removed from the list and its row is deleted from the database.
        if(mQueueData.size() > MAX_LENGTH)
        {
            BTBarPersistentRemindInfo infoToBeRemoved = mQueueData.poll();
            DatabaseManager.getInstance().getBarSendingInfoDao().delete(infoToBeRemoved.getRequestId());
        }
    }

    public void checkFailedItems()
    {
        // get the sending item from db.
        List<DBBarSendingInfo> barList = DatabaseManager.getInstance().getBarSendingInfoDao().getAllThreadPostSending();
        // A null result is skipped; an empty list pushes nothing.
        if(barList != null)
        {
            for(DBBarSendingInfo bar: barList)
            {
                BTBarThreadSendingQueue.getInstance().push(bar);
            }
        }
    }

    /**
     * Returns the live list, not a copy; a later reloadFromDB swaps in a new one.
     */
    public LinkedList<BTBarPersistentRemindInfo> getData()
    {
        return mQueueData;
    }

    public void logout()
    {
        // force reinit
        __instance = null;
    }
}
