/*
 * Reads and writes buzz item rows through an ORMLite DAO from the base class. Every method catches
 * its own exceptions, logs them, and returns null, zero, false or nothing instead of throwing.
 * Most readers call parseInfo on each item before returning it, so callers get items with their
 * stored data unpacked. The paging queries build a WHERE clause from a user id and the last item
 * id already shown, sort by timeStamp descending, and can cap the row count. The delete paths
 * remove an item's comment and notification rows before the item row itself.
 */
package com.zalsabex.buzz.dao;

import android.support.annotation.Nullable;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.log.Logger;
import com.veltenex.manager.buzz.BuzzStateManager;
import com.veltenex.manager.UserSession;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Binds the base DAO support to BBBuzzItemInfo rows, keyed by a Long item id, using the
 * DatabaseHelper passed at construction.
 */
public class BBBuzzItemDao extends BaseInfoDao<BBBuzzItemInfo, Long>
{
    public BBBuzzItemDao(DatabaseHelper helper)
    {
        super(helper, BBBuzzItemInfo.class);
    }
    
    /**
     * Returns the stored item for itemId after parseInfo. If there is no such row, it inserts one
     * carrying only that id and an empty commentInfos collection, and returns that new item
     * without calling parseInfo. Any database error gives null, so callers must handle null.
     */
    public BBBuzzItemInfo getOrCreate(Long itemId)
    {
        BBBuzzItemInfo ret = null;

        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            BBBuzzItemInfo itemInfo = dao.queryForId(itemId);
            if (itemInfo == null)
            {
                itemInfo = new BBBuzzItemInfo();
                itemInfo.setItemId(itemId);
                // The foreign collection is assigned before create so the new item holds a usable,
                // empty comment collection from the start.
                dao.assignEmptyForeignCollection(itemInfo, "commentInfos");
                dao.create(itemInfo);
            }
            else
            {
                itemInfo.parseInfo();
            }
            ret = itemInfo;
        }
        catch (Exception e)
        {
            Logger.error(" BBBuzzItemInfo getOrCreate:%s", e.toString());
        }
        return ret;
    }
    
    /**
     * Attaches an empty foreign collection named by field to itemInfo through this DAO. A failure
     * is only logged, and the item is left as it was.
     */
    public void assignEmptyForeignCollection(BBBuzzItemInfo itemInfo, String field)
    {
        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            dao.assignEmptyForeignCollection(itemInfo, field);
        }
        catch (Exception e)
        {
            Logger.error(" BBBuzzItemInfo getOrCreate:%s", e.toString());
        }
    }
    
    /**
     * ORMLite createOrUpdate inserts the row when its id is not stored yet and updates the row
     * otherwise.
     */
    public void save(BBBuzzItemInfo info)
    {
        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            dao.createOrUpdate(info);
        }
        catch (Exception e)
        {
            Logger.error(" BBBuzzItemInfo save:%s", e.toString());
        }
    }
    
    /**
     * Reloads the item's fields from its stored row, which replaces any unsaved in-memory changes.
     */
    public void refresh(BBBuzzItemInfo info)
    {
        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            dao.refresh(info);
        }
        catch (Exception e)
        {
            Logger.error(" BBBuzzItemInfo refresh:%s", e.toString());
        }
    }
    
    /**
     * Runs the task inside the DAO's batch mode; exceptions from the batch are logged here.
     */
    public void batchRun(final Runnable runnable)
    {
        try
        {
            // callBatchTasks lets ORMLite run all writes made inside runnable as one batch instead
            // of committing each one on its own.
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            
            dao.callBatchTasks(new Callable<Object>()
            {
                @Override
                public Object call()
                {
                    runnable.run();
                    return null;
                }
            });
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
    }
    
    /**
     * Pages the main feed, newest timeStamp first, with at most num rows. A non-zero userId keeps
     * only that user's items with flags 0. A userId of 0 keeps flags-0 items from the circle users
     * plus the signed-in user, and also any item whose flags is 4. Returns null on failure.
     */
    public List<BBBuzzItemInfo> loadmore(int userId, long lastId, long num)
    {
        List<BBBuzzItemInfo> ret = null;

        try
        {
    
            QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = getDao().queryBuilder();
            Where<BBBuzzItemInfo, Long> where = queryBuilder.where();
            // A lastId of 0 asks for the first page. Any other value is taken as the last id
            // already shown, so only strictly smaller ids qualify; for example, lastId 500 yields
            // ids up to 499.
            if (lastId != 0)
            {
                if (userId != 0)
                {
                    where.lt("item_id", lastId).and().eq("user_id", userId).and()
                        .eq("flags", 0);
                }
                else
                {
                    // The clauses below combine as ((user_id in circle AND flags = 0) OR flags =
                    // 4) AND item_id < lastId, because or(2) joins the two clauses built just
                    // before it.
                    List<Integer> circleBuzzList = BuzzStateManager.getInstance().getCircleUserIds();
                    // Adding the current user's id puts the signed-in user's own items into the
                    // circle feed.
                    circleBuzzList.add(UserSession.getInstance().getUserId());

                    where.in("user_id", circleBuzzList).and()
                        .eq("flags", 0);
                    
                    where.eq("flags", 4);
                    // either of the two clauses above matches
                    where.or(2);
                    where.and().lt("item_id", lastId);
                }
            }
            else
            {
                if (userId != 0)
                {
                    where.eq("user_id", userId).and()
                            .eq("flags", 0);
                }
                else
                {
                    // Same circle-or-flags-4 clause as above, but without the item_id bound,
                    // because this is the first page.
                    List<Integer> circleBuzzList = BuzzStateManager.getInstance().getCircleUserIds();
                    circleBuzzList.add(UserSession.getInstance().getUserId());
                    // show all buzz info from my circle and my buzz
                    where.in("user_id", circleBuzzList).and()
                             .eq("flags", 0);
                    
                    where.eq("flags", 4);
                    // either of the two clauses above matches
                    where.or(2);
                }
            }
            
            queryBuilder.setWhere(where);
    
            // num 0 means no limit; num 20, for example, returns at most 20 rows.
            if (num != 0)
            {
                queryBuilder.limit(num);
            }
    
            // Sorting descending by timeStamp puts the newest items first, and parseList then
            // unpacks each row.
            ret = parseList(queryBuilder.orderBy("timeStamp", false).query());
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
        
        return ret;
    }
    
    /**
     * Calls parseInfo on each item in place and returns the same list, or null when given null. An
     * exception from parseInfo reaches the caller's catch, which makes that caller return null.
     */
    private List<BBBuzzItemInfo> parseList(List<BBBuzzItemInfo> list)
    {
        if (list != null)
        {
            for (BBBuzzItemInfo item : list)
            {
                item.parseInfo();
            }
        }
        return list;
    }
    
    /**
     * Same paging as loadmore but with no flags condition. A non-zero userId gives that user's
     * items, a userId of 0 gives items from the circle users plus the signed-in user, and a
     * non-zero lastId keeps only ids below it.
     */
    public List<BBBuzzItemInfo> loadmoreTimeline(int userId, long lastId, long num)
    {
        List<BBBuzzItemInfo> ret = null;

        try
        {
    
            QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = getDao().queryBuilder();
            Where<BBBuzzItemInfo, Long> where = queryBuilder.where();
            if (lastId != 0)
            {
                if (userId != 0)
                {
                    where.lt("item_id", lastId).and().eq("user_id", userId);
                }
                else
                {
                    // The current user's id is appended so the timeline also shows the user's own
                    // items.
                    List<Integer> circleBuzzList = BuzzStateManager.getInstance().getCircleUserIds();
                    circleBuzzList.add(UserSession.getInstance().getUserId());

                    where.lt("item_id", lastId).and().in("user_id", circleBuzzList);
                }
            }
            else
            {
                if (userId != 0)
                {
                    where.eq("user_id", userId);
                }
                else
                {
                    List<Integer> circleBuzzList = BuzzStateManager.getInstance().getCircleUserIds();
                    circleBuzzList.add(UserSession.getInstance().getUserId());
                    // show all buzz info from my circle and my buzz
                    where.in("user_id", circleBuzzList);
                }
            }
    
            queryBuilder.setWhere(where);
    
            if (num != 0)
            {
                queryBuilder.limit(num);
            }
    
            ret = parseList(queryBuilder.orderBy("timeStamp", false).query());
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
        
        return ret;
    }
    
    /**
     * Pages items whose flags equal 2, newest timeStamp first, with the same lastId and num rules
     * as loadmore. A non-zero userId narrows the page to that user's items; a userId of 0 applies
     * no user filter at all.
     */
    public List<BBBuzzItemInfo> loadmoreNearBy(int userId, long lastId, long num, int item_flag)
    {
        List<BBBuzzItemInfo> ret = null;

        try
        {
    
            QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = getDao().queryBuilder();
            Where<BBBuzzItemInfo, Long> where = queryBuilder.where();
            // The flags = 2 condition is ANDed onto whichever id and user conditions each branch
            // builds. For example, lastId 300 with userId 0 gives item_id < 300 AND flags = 2.
            if (lastId != 0)
            {
                if (userId != 0)
                {
                    where.lt("item_id", lastId).and().eq("user_id", userId);
                }
                else
                {
                    List<Integer> circleBuzzList = BuzzStateManager.getInstance().getCircleUserIds();
                    circleBuzzList.add(UserSession.getInstance().getUserId());
                    where.lt("item_id", lastId);
                }
                where.and().eq("flags", 2);
            }
            else
            {
                if (userId != 0)
                {
                    where.eq("user_id", userId);
                    where.and().eq("flags", 2);
                }
                else
                {
                    where.eq("flags", 2);
                }
            }
    
            queryBuilder.setWhere(where);
    
            if (num != 0)
            {
                queryBuilder.limit(num);
            }
    
            ret = parseList(queryBuilder.orderBy("timeStamp", false).query());
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
        
        return ret;
    }
    
    /**
     * ORMLite updateId rewrites the row's id column to newId and sets newId on itemInfo. A failure
     * leaves both unchanged and is only logged.
     */
    public void updateItemId(BBBuzzItemInfo itemInfo, long newId)
    {
        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            dao.updateId(itemInfo, newId);
        }
        catch (Exception e)
        {
            Logger.error(" BBBuzzItemInfo updateItemId:%s", e.toString());
        }
    }
    
    /**
     * Returns the user's items with item_state 1, after parseInfo, in no fixed order. Returns null
     * on failure.
     */
    public List<BBBuzzItemInfo> getFailedItems(int userId)
    {
        List<BBBuzzItemInfo> items = null;
        try
        {
            QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = getDao().queryBuilder();
            Where<BBBuzzItemInfo, Long> where = queryBuilder.where();

            where.eq("item_state", 1).and().eq("user_id", userId);
            
            items = parseList(where.query());
        }
        catch (Exception e)
        {
            Logger.error("getFailedItems :%s", e.toString());
            Logger.exception(e);
        }
        return items;
    }
    
    /**
     * Primary-key lookup. parseInfo runs only when a row is found, and the result is null for a
     * missing id or any error.
     */
    public BBBuzzItemInfo get(Long itemId)
    {
        BBBuzzItemInfo info;

        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            info = dao.queryForId(itemId);
            if (info != null) info.parseInfo();
        }
        catch (Exception e)
        {
            info = null;
            Logger.error(" BBBuzzItemInfo get:%s", e.toString());
        }
        return info;
    }
    
    /**
     * Loads every stored item whose id is in items with a single IN query, ordered by item_id
     * descending. Ids with no row are simply left out of the result.
     */
    public List<BBBuzzItemInfo> getList(List<Long> items)
    {
        List<BBBuzzItemInfo> list;

        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            QueryBuilder<BBBuzzItemInfo, Long> builder = dao.queryBuilder();
            builder.orderBy("item_id", false);
            // Calling builder.where() attaches the IN clause to builder itself, which is why
            // builder.query() below is filtered.
            Where<BBBuzzItemInfo, Long> where = builder.where().in("item_id", items);

            list = parseList(builder.query());
        }
        catch (Exception e)
        {
            list = null;
            Logger.error(" BBBuzzItemInfo getList:%s", e.toString());
        }
        return list;
    }
    
    /**
     * Issues one primary-key lookup per id, so the result follows the order of items and skips ids
     * with no row. For example, ids [7, 3, 9] with 3 missing return item 7 and then item 9. This
     * costs one query per id, unlike getList.
     */
    public List<BBBuzzItemInfo> getListKeepOrder(List<Long> items)
    {
        
        List<BBBuzzItemInfo> list;

        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            
            list = new ArrayList<BBBuzzItemInfo>();
            
            for (long iid : items)
            {
                BBBuzzItemInfo info = dao.queryForId(iid);
                
                if (info != null)
                {
                    list.add(info);
                }
            }
            list = parseList(list);
        }
        catch (Exception e)
        {
            list = null;
            Logger.error(" BBBuzzItemInfo getList:%s", e.toString());
        }
        return list;
    }
    
    /**
     * Removes the item's comments and notifications first, then the item row. Returns the number
     * of item rows deleted: 1 if the item existed, and 0 if it did not or if any step threw.
     */
    public int delete(long id)
    {
        int ret = 0;
        try
        {
            DatabaseManager manager = DatabaseManager.getInstance();
            manager.getBuzzCommentDao().deleteByItemId(Collections.singletonList(id));

            manager.dailyNotificationInfoDao.deleteByItemId(id, true);
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            ret = dao.deleteById(id);
        }
        catch (Exception e)
        {
            Logger.error(" BBBuzzItemInfo delete:%s", e.toString());
        }
        return ret;
    }
    
    /**
     * Same cascade as delete, but each step handles the whole id list at once. An exception in one
     * step skips the steps after it.
     */
    public void batchDelete(List<Long> buzzids)
    {
        try
        {
            DatabaseManager manager = DatabaseManager.getInstance();
            manager.getBuzzCommentDao().deleteByItemId(buzzids);
            manager.dailyNotificationInfoDao.deleteByItemIdList(buzzids);
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            dao.deleteIds(buzzids);
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
        
    }
    
    /**
     * Collects the ids of all items whose itemType is -1 and removes them with the same comment,
     * notification and item cascade as batchDelete.
     */
    public void batchDeleteUnknownItem()
    {
        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = dao.queryBuilder();
            Where<BBBuzzItemInfo, Long> deleteBuilder = queryBuilder.where();
            deleteBuilder.eq("itemType", -1);
            List<BBBuzzItemInfo> list = queryBuilder.query();
            
            List<Long> buzzids = new ArrayList<Long>(list.size());
            
            for (int i = 0; i < list.size(); ++i)
            {
                buzzids.add(list.get(i).getItemId());
            }
            
            DatabaseManager manager = DatabaseManager.getInstance();
            manager.getBuzzCommentDao().deleteByItemId(buzzids);
            manager.dailyNotificationInfoDao.deleteByItemIdList(buzzids);
            dao.deleteIds(buzzids);
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
        
    }
    
    /**
     * Deletes all items written by any of the given users, inside one ORMLite batch. For each item
     * it first clears its comments, recent entries and notifications, then deletes the row.
     */
    public void batchDeleteByUserID(List<Integer> userids)
    {
        try
        {
            final Dao<BBBuzzItemInfo, Long> dao = getDao();
            List<BBBuzzItemInfo> items = dao.queryBuilder().where().in("user_id", userids).query();
            
            if (items != null && items.size() > 0)
            {
                final List<BBBuzzItemInfo> finalItems = items;
                dao.callBatchTasks(new Callable<Object>()
                {
                    @Override
                    public Object call()
                    {
                        for (BBBuzzItemInfo info : finalItems)
                        {
                            long itemId = info.getItemId();
                            DatabaseManager manager = DatabaseManager.getInstance();
                            manager.getBuzzCommentDao().deleteByItemId(Collections.singletonList(itemId));
                            manager.dailyRecentDao.deleteForItem(itemId);
                            manager.dailyNotificationInfoDao.deleteByItemId(itemId, true);
                            // This inner try keeps one failed row delete from ending the loop, so
                            // the remaining items are still processed.
                            try
                            {
                                dao.deleteById(itemId);
                            }
                            catch (Exception e)
                            {
                                Logger.exception(e);
                            }
                        }
                        
                        return null;
                    }
                });
            }
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
        
    }
    
    /**
     * Empties the DAO's object cache, so later lookups read rows from the database instead of
     * reusing cached instances.
     */
    public void clearCache()
    {
        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            dao.clearObjectCache();
        }
        catch (Exception e)
        {
            Logger.error("delete:%s", e.toString());
        }
    }
    
    /**
     * Returns true only when a row with itemid exists; a failed check also gives false.
     */
    public boolean isExist(long itemid)
    {
        boolean ret = false;
        try
        {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            ret = dao.idExists(itemid);
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }

        return ret;
    }
    
    /**
     * Treats itemids as sorted by descending id. With [900, 850, 700], for example, stored items
     * with 700 < id < 900, item_state 0 and flags 0 that are not in the list are deleted via
     * batchDelete, and their ids are returned. A list with fewer than two ids, or a query that
     * matches no items, gives null.
     */
    public List<Long> checkIDList(List<Long> itemids)
    {
        List<Long> ret = null;
        try
        {
            if (itemids.size() < 2) return ret;
            
            long firstid = itemids.get(0);
            long lastid = itemids.get(itemids.size() - 1);
            
            QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = getDao().queryBuilder();
            Where<BBBuzzItemInfo, Long> where = queryBuilder.where();
            
            where.gt("item_id", lastid).and().lt("item_id", firstid).and()
                .eq("item_state", 0).and()
                .eq("flags", 0).and()
                .notIn("item_id", itemids);
            
            List<BBBuzzItemInfo> items = where.query();
            if (items != null && items.size() > 0)
            {
                ret = new ArrayList<Long>(items.size());
                for (BBBuzzItemInfo info : items)
                {
                    ret.add(info.getItemId());
                }
                
                batchDelete(ret);
            }
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
        return ret;
    }
    
    /**
     * Returns the user's item with the highest item_id among those with item_state 0, after
     * parseInfo. Returns null if there is none or the query fails.
     */
    @Nullable
    public BBBuzzItemInfo getLatestBuzz(int userId)
    {
        BBBuzzItemInfo ret = null;
        try
        {
            QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = getDao().queryBuilder();
            queryBuilder.orderBy("item_id", false);
            Where<BBBuzzItemInfo, Long> where = queryBuilder.where();
            where.eq("user_id", userId).and().eq("item_state", 0);
            
            ret = queryBuilder.queryForFirst();
            if (ret != null)
            {
                ret.parseInfo();
            }
        }
        catch (Exception e)
        {
            Logger.exception(e);
        }
        return ret;
    }
}
