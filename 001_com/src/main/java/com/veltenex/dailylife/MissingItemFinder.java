/*
 * Runs inside the item DAO transaction opened by fetchMissingItems. For each id it loads or
 * creates the item row and appends the id to the caller's shared missing list when the timestamp
 * or user id is 0. The caller reads that list after the transaction to decide what to request.
 */
package com.veltenex.dailylife;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.orm.main.UserDatabase;

import java.util.Iterator;
import java.util.List;

final class MissingItemFinder
	implements Runnable
{

	final DailyLifeManager owner;
	final List ids;
	final List missing;

	MissingItemFinder(final DailyLifeManager dailyLifeManager, List idList, List missingList)
	{
		owner = dailyLifeManager;
		ids = idList;
		missing = missingList;
	}

	public final void run()
	{
		for(Iterator iterator = ids.iterator(); iterator.hasNext();)
		{
			Long itemId = (Long)iterator.next();
			BBDailyLifeItemInfo itemInfo = UserDatabase.getInstance().itemDao.getOrCreate(itemId);

			if (itemInfo.getTimeStamp() == 0 || itemInfo.getUserId() == 0)
			{
				missing.add(itemId);
			}
		}
	}
}
