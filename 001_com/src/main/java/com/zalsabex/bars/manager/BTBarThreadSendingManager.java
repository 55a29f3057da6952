/*
 * Keeps an in-memory list of at most three failed thread or post sends, rebuilt from the
 * database's error records. Entries pushed beyond the cap are evicted oldest first, from the list
 * and from the database. checkFailedItems hands the database's sending records to
 * BTBarThreadSendingQueue for another attempt.
 */
package com.zalsabex.bars.manager;

import com.zalsabex.bars.data.BTBarPersistentRemindInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.media.LogoutListener;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class BTBarThreadSendingManager implements LogoutListener
{
    private static volatile BTBarThreadSendingManager __instance;
    /**
     * Once the list holds more than this many entries, the head entry is evicted.
     */
    public static final int MAX_LENGTH = 3;
    LinkedList<BTBarPersistentRemindInfo> mQueueData;

    private BTBarThreadSendingManager()
    {
        mQueueData = new LinkedList<BTBarPersistentRemindInfo>();
        // Loads during construction, so the first getInstance call already reads the database.
        reloadFromDB();
    }

    public static BTBarThreadSendingManager getInstance()
    {
        if(__instance == null)
        {
            synchronized (BTBarManager.class)
            {
                if(__instance == null)
                {
                    __instance = new BTBarThreadSendingManager();
                }
            }
        }

        return __instance;
    }

    public Queue<BTBarPersistentRemindInfo> reloadFromDB()
    {
        // Starts from a new list, so the result mirrors the database and drops earlier in-memory
        // entries.
        mQueueData = new LinkedList<BTBarPersistentRemindInfo>();

        List<DBBarSendingInfo> list = DatabaseManager.getInstance().getBarSendingInfoDao().getAllThreadPostError();
        if(list != null && list.size() > 0)
        {
            for (DBBarSendingInfo info : list)
            {
                BTBarPersistentRemindInfo reminfo = BTBarPersistentRemindInfo.generatePersistentRemindInfoFromDB(info.getRequestId());
                // Added in the DAO's order; with five error records, the first two are evicted and
                // deleted from the database, leaving the last three.
                addQueue(reminfo);
            }
        }

        return mQueueData;
    }

    private void addQueue(BTBarPersistentRemindInfo info)
    {
        if (mQueueData == null)
        {
            mQueueData = new LinkedList();
        }
        mQueueData.add(info);
        if (mQueueData.size() > MAX_LENGTH)
        {
            // poll takes the head, which is the earliest added entry.
            BTBarPersistentRemindInfo outInfo = mQueueData.poll();
            DatabaseManager.getInstance().getBarSendingInfoDao().delete(outInfo.getRequestId());
        }
    }

    public void checkFailedItems()
    {
        List<DBBarSendingInfo> infoList = DatabaseManager.getInstance().getBarSendingInfoDao().getAllThreadPostSending();
        if(infoList != null)
        {
            for(DBBarSendingInfo info : infoList)
            {
                BTBarThreadSendingQueue.getInstance().push(info);
            }
        }
    }

    public LinkedList<BTBarPersistentRemindInfo> getData()
    {
        // Returns the live list; reloadFromDB swaps in a new one, so a reference taken earlier
        // stops following later reloads.
        return mQueueData;
    }

    @Override
    public void logout()
    {
        __instance = null;
    }
}
