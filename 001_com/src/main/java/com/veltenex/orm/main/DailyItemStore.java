/*
 * Reads and writes daily-life items through the item DAO from UserDatabase's ormHelper, and
 * removes their dependent rows on delete. Single-item and list deletes first clear the items'
 * comments and notifications, the latter through the sibling NotificationStore, while deleting by
 * user hands each item to ItemDeleteTask inside one DAO batch. Feed queries page backwards by
 * taking item_id below a given id, sort by timeStamp descending, and cover either one user or the
 * buddy list plus the current user. Items read from stored rows pass through parseInfo before
 * being returned; a row just inserted by getOrCreate does not. Failures are logged and become
 * null, 0 or no effect, except in runBatch, which throws.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class DailyItemStore {

    /**
     * Owning database; it supplies ormHelper and the notification store that item deletes call.
     */
    final UserDatabase helper;

    public DailyItemStore(UserDatabase parent) {
        this.helper = parent;
    }

    /**
     * A minItemId of 0 asks for the newest page; any other value keeps only item_id below it, for
     * older pages. A userId of 0 widens the scope from one user to the buddy list plus the current
     * user, and a limit of 0 means no limit. For example (0, 480, 20) returns up to 20 items below
     * id 480 by buddies or the user, newest timeStamp first. The result is null on a query error.
     */
    public final List<BBDailyLifeItemInfo> queryVisibleItems(int userId, long minItemId, long limit) {
        List<Integer> followerIds;
        try {
            QueryBuilder<BBDailyLifeItemInfo, Long> queryBuilder = this.helper.ormHelper.getDailyLifeItemDao().queryBuilder();
            Where<BBDailyLifeItemInfo, Long> where = queryBuilder.where();
            if (minItemId == 0) {
                if (userId != 0) {
                    where.eq("user_id", Integer.valueOf(userId));
                } else {
                    // The current user's id is appended to the buddy ids so their own items appear
                    // in the feed too.
                    followerIds = BuddyCache.getInstance().getBuddyIdList();
                    followerIds.add(Integer.valueOf(MyUserInfoManager.getInstance().getUserId()));
                    where.in("user_id", followerIds);
                }
            } else if (userId != 0) {
                where.lt("item_id", Long.valueOf(minItemId)).and().eq("user_id", Integer.valueOf(userId));
            } else {
                followerIds = BuddyCache.getInstance().getBuddyIdList();
                followerIds.add(Integer.valueOf(MyUserInfoManager.getInstance().getUserId()));
                where.lt("item_id", Long.valueOf(minItemId)).and().in("user_id", followerIds);
            }
            queryBuilder.setWhere(where);
            if (limit != 0) {
                queryBuilder.limit(limit);
            }
            return parseInfos(queryBuilder.orderBy("timeStamp", false).query());
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Follows the same paging, scope and limit rules as queryVisibleItems, but is restricted to
     * flags 0. When userId is 0, rows with flags 4 are also taken. Because or(2) joins the whole
     * earlier clause with flags = 4, those rows come from any user, not just the listed ones.
     */
    public final List<BBDailyLifeItemInfo> queryItemsPage(int userId, long minItemId, long limit) {
        try {
            QueryBuilder<BBDailyLifeItemInfo, Long> queryBuilder = this.helper.ormHelper.getDailyLifeItemDao().queryBuilder();
            Where<BBDailyLifeItemInfo, Long> where = queryBuilder.where();
            if (minItemId == 0) {
                if (userId != 0) {
                    where.eq("user_id", Integer.valueOf(userId)).and().eq("flags", 0);
                } else {
                    List<Integer> assignedItemIds = BuddyCache.getInstance().getBuddyIdList();
                    assignedItemIds.add(Integer.valueOf(MyUserInfoManager.getInstance().getUserId()));
                    where.in("user_id", assignedItemIds).and().eq("flags", 0);
                    // also take items flagged 4, or-combined with the clause above
                    where.eq("flags", 4);
                    where.or(2);
                }
            } else if (userId != 0) {
                where.lt("item_id", Long.valueOf(minItemId)).and().eq("user_id", Integer.valueOf(userId)).and().eq("flags", 0);
            } else {
                // In this branch the item_id bound is and-ed after the or, giving ((user_id in
                // list AND flags = 0) OR flags = 4) AND item_id < minItemId, so flags-4 rows are
                // paged as well.
                List<Integer> assignedItemIds = BuddyCache.getInstance().getBuddyIdList();
                assignedItemIds.add(Integer.valueOf(MyUserInfoManager.getInstance().getUserId()));
                where.in("user_id", assignedItemIds).and().eq("flags", 0);
                // also take items flagged 4, or-combined with the clause above
                where.eq("flags", 4);
                where.or(2);
                where.and().lt("item_id", Long.valueOf(minItemId));
            }
            queryBuilder.setWhere(where);
            if (limit != 0) {
                queryBuilder.limit(limit);
            }
            return parseInfos(queryBuilder.orderBy("timeStamp", false).query());
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * The user's item with the highest item_id, parsed. The result is null when the user has none
     * or on error.
     */
    public final BBDailyLifeItemInfo getLatestItem(int userId) {
        BBDailyLifeItemInfo itemInfo;
        try {
            itemInfo = this.helper.ormHelper.getDailyLifeItemDao().queryBuilder().orderBy("item_id", false).where().eq("user_id", Integer.valueOf(userId)).queryForFirst();
            if (itemInfo != null) {
                itemInfo.parseInfo();
            }
        } catch (SQLException e) {
            AppLog.logException(e);
            itemInfo = null;
        }
        return itemInfo;
    }

    /**
     * Deletes the settled items lying between the first and last of the given ids
     * that are not among them, and returns their ids.
     */
    public final List<Long> removeStaleItems(List<Long> freshItemIds) {
        try {
            // Fewer than two ids give no range, so nothing is deleted and null is returned.
            if (freshItemIds.size() < 2) {
                return null;
            }
            long minId = freshItemIds.get(0).longValue();
            long maxId = freshItemIds.get(freshItemIds.size() - 1).longValue();
            // Bounds are exclusive and are read as item_id above the last id and below the first,
            // so the list must be in descending order. For example [90, 50, 10] selects ids 11 to
            // 89 except 50, and only rows with item_state 0 and flags 0. An ascending list selects
            // nothing.
            List<BBDailyLifeItemInfo> staleItems = this.helper.ormHelper.getDailyLifeItemDao().queryBuilder().where().gt("item_id", Long.valueOf(maxId)).and().lt("item_id", Long.valueOf(minId)).and().eq("item_state", 0).and().eq("flags", 0).and().notIn("item_id", freshItemIds).query();
            if (staleItems != null && staleItems.size() > 0) {
                List<Long> staleIds = new ArrayList<>(staleItems.size());
                for (BBDailyLifeItemInfo staleItem : staleItems) {
                    staleIds.add(Long.valueOf(staleItem.getItemId()));
                }
                // Deleting through deleteItems also removes the stale items' comments and
                // notifications. Null is returned when nothing matched.
                deleteItems(staleIds);
                return staleIds;
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Deletes in dependency order: comments with these item ids, then their notifications, then
     * the items, so no comment or notification is left for a removed item. A failed comment delete
     * skips the item delete, while notification errors are logged inside NotificationStore and do
     * not stop it.
     */
    public final void deleteItems(List<Long> itemIds) {
        try {
            Dao<BBDailyLifeItemInfo, Long> itemDao = this.helper.ormHelper.getDailyLifeItemDao();
            DeleteBuilder<BBDailyCommentInfo, Long> commentDeleteBuilder = this.helper.ormHelper.getDailyLifeCommentInfoDao().deleteBuilder();
            commentDeleteBuilder.where().in("item_id", itemIds);
            commentDeleteBuilder.delete();
            this.helper.notificationStore.deleteNotifications(itemIds);
            itemDao.deleteIds(itemIds);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Loads every item of the given users and, only if any exist, deletes them one by one in
     * ItemDeleteTask under a single callBatchTasks call. The general catch covers the plain
     * Exception that callBatchTasks declares.
     */
    public final void deleteItemsOfUsers(List<Integer> userIds) {
        try {
            Dao<BBDailyLifeItemInfo, Long> itemDao = this.helper.ormHelper.getDailyLifeItemDao();
            List<BBDailyLifeItemInfo> staleItems = itemDao.queryBuilder().where().in("user_id", userIds).query();
            if (staleItems != null && staleItems.size() > 0) {
                itemDao.callBatchTasks(new ItemDeleteTask(this, staleItems, itemDao));
            }
        }
        catch (SQLException e) {
            AppLog.logException(e);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Returns the stored item, parsed, or inserts a row carrying only the id and returns it
     * unparsed. The empty commentInfos collection is assigned before create, so the new object
     * already holds that collection. The result is null on error.
     */
    public final BBDailyLifeItemInfo getOrCreate(Long itemId) {
        BBDailyLifeItemInfo itemInfo = null;
        try {
            Dao<BBDailyLifeItemInfo, Long> itemDao = this.helper.ormHelper.getDailyLifeItemDao();
            itemInfo = itemDao.queryForId(itemId);
            if (itemInfo == null) {
                itemInfo = new BBDailyLifeItemInfo();
                itemInfo.setItemId(itemId);
                itemDao.assignEmptyForeignCollection(itemInfo, "commentInfos");
                itemDao.create(itemInfo);
            } else {
                itemInfo.parseInfo();
            }
        } catch (SQLException e) {
            AppLog.error(" BBDailyLifeItemInfo getOrCreate:%s", e.toString());
            itemInfo = null;
        }
        return itemInfo;
    }

    public final void assignForeignCollection(BBDailyLifeItemInfo itemInfo, String columnName) {
        try {
            this.helper.ormHelper.getDailyLifeItemDao().assignEmptyForeignCollection(itemInfo, columnName);
        } catch (SQLException e) {
            AppLog.error(" BBDailyLifeItemInfo getOrCreate:%s", e.toString());
        }
    }

    /**
     * Inserts the item, or updates the row with its id.
     */
    public final void saveItem(BBDailyLifeItemInfo itemInfo) {
        try {
            this.helper.ormHelper.getDailyLifeItemDao().createOrUpdate(itemInfo);
        } catch (SQLException e) {
            AppLog.error(" BBDailyLifeItemInfo save:%s", e.toString());
        }
    }

    /**
     * Reloads the object's fields from its row, in place.
     */
    public final void refreshItem(BBDailyLifeItemInfo itemInfo) {
        try {
            this.helper.ormHelper.getDailyLifeItemDao().refresh(itemInfo);
        } catch (SQLException e) {
            AppLog.error(" BBDailyLifeItemInfo refresh:%s", e.toString());
        }
    }

    /**
     * Rewrites the row's primary key to newItemId; errors are logged.
     */
    public final void updateItemId(BBDailyLifeItemInfo itemInfo, long newItemId) {
        try {
            this.helper.ormHelper.getDailyLifeItemDao().updateId(itemInfo, newItemId);
        } catch (SQLException e) {
            AppLog.error(" BBDailyLifeItemInfo updateItemId:%s", e.toString());
        }
    }

    /**
     * Returns null when the id is absent or on error. Unlike getOrCreate, it never inserts a row.
     */
    public final BBDailyLifeItemInfo getItem(Long itemId) {
        BBDailyLifeItemInfo itemInfo = null;
        try {
            itemInfo = this.helper.ormHelper.getDailyLifeItemDao().queryForId(itemId);
            if (itemInfo != null) {
                itemInfo.parseInfo();
            }
        } catch (SQLException e) {
            AppLog.error(" BBDailyLifeItemInfo get:%s", e.toString());
        }
        return itemInfo;
    }

    /**
     * SQLExceptions pass out unchanged. Any other exception, including one thrown by the task, is
     * wrapped in an SQLException, so callers handle a single type.
     */
    public final void runBatch(Runnable task) throws SQLException {
        Dao<BBDailyLifeItemInfo, Long> itemDao = this.helper.ormHelper.getDailyLifeItemDao();
        try {
            itemDao.callBatchTasks(new ItemBatchTask(this, task));
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            throw new SQLException(e);
        }
    }

    /**
     * Items of the user with item_state 1, parsed. The result is null after a logged error.
     */
    public final List<BBDailyLifeItemInfo> getFailedItems(int userId) {
        try {
            return parseInfos(this.helper.ormHelper.getDailyLifeItemDao().queryBuilder().where().eq("item_state", 1).and().eq("user_id", Integer.valueOf(userId)).query());
        }
        catch (SQLException e) {
            AppLog.error("getFailedItems :%s", e.toString());
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Calls parseInfo on each item in place and returns the same list; null passes through.
     */
    private static List<BBDailyLifeItemInfo> parseInfos(List<BBDailyLifeItemInfo> itemInfos) {
        if (itemInfos != null) {
            for (BBDailyLifeItemInfo itemInfo : itemInfos) {
                itemInfo.parseInfo();
            }
        }
        return itemInfos;
    }

    /**
     * Does one id lookup per element, keeping input order and skipping ids with no row. A null
     * itemIds throws a NullPointerException, which the SQLException catch does not handle.
     */
    public final List<BBDailyLifeItemInfo> loadItemsByIds(List<Long> itemIds) {
        try {
            List<BBDailyLifeItemInfo> itemInfos = new ArrayList<>();
            for (Long itemId : itemIds) {
                BBDailyLifeItemInfo itemInfo = this.helper.ormHelper.getDailyLifeItemDao().queryForId(itemId);
                if (itemInfo != null) {
                    itemInfos.add(itemInfo);
                }
            }
            return parseInfos(itemInfos);
        } catch (SQLException e) {
            AppLog.error(" BBDailyLifeItemInfo getList:%s", e.toString());
            return null;
        }
    }

    /**
     * Uses one IN query instead of per-id lookups. Results come in descending item_id rather than
     * input order, and ids with no row are simply absent.
     */
    public final List<BBDailyLifeItemInfo> queryItemsByIds(List<Long> itemIds) {
        try {
            return parseInfos(this.helper.ormHelper.getDailyLifeItemDao().queryBuilder().orderBy("item_id", false).where().in("item_id", itemIds).query());
        } catch (SQLException e) {
            AppLog.error(" BBDailyLifeItemInfo getList:%s", e.toString());
            return null;
        }
    }

    /**
     * Removes the item's comments, all its notifications and then the item, returning the item
     * rows deleted (1 or 0). If the comment delete fails, 0 is returned and the item stays.
     */
    public final int deleteItem(long itemId) {
        try {
            DeleteBuilder<BBDailyCommentInfo, Long> commentDeleteBuilder = this.helper.ormHelper.getDailyLifeCommentInfoDao().deleteBuilder();
            commentDeleteBuilder.where().eq("item_id", Long.valueOf(itemId));
            commentDeleteBuilder.delete();
            this.helper.notificationStore.deleteByItemId(itemId, true);
            return this.helper.ormHelper.getDailyLifeItemDao().deleteById(Long.valueOf(itemId));
        } catch (SQLException e) {
            AppLog.error(" BBDailyLifeItemInfo delete:%s", e.toString());
            return 0;
        }
    }

    /**
     * Finds every item with itemType -1 and removes it in the same order as deleteItems: comments,
     * then notifications, then the items.
     */
    public final void deleteInvalidItems() {
        try {
            QueryBuilder<BBDailyLifeItemInfo, Long> queryBuilder = this.helper.ormHelper.getDailyLifeItemDao().queryBuilder();
            queryBuilder.where().eq("itemType", -1);
            List<BBDailyLifeItemInfo> itemInfos = queryBuilder.query();
            List<Long> itemIds = new ArrayList<>(itemInfos.size());
            for (int i = 0; i < itemInfos.size(); i++) {
                itemIds.add(Long.valueOf(itemInfos.get(i).getItemId()));
            }
            Dao<BBDailyLifeItemInfo, Long> itemDao = this.helper.ormHelper.getDailyLifeItemDao();
            DeleteBuilder<BBDailyCommentInfo, Long> commentDeleteBuilder = this.helper.ormHelper.getDailyLifeCommentInfoDao().deleteBuilder();
            commentDeleteBuilder.where().in("item_id", itemIds);
            commentDeleteBuilder.delete();
            this.helper.notificationStore.deleteNotifications(itemIds);
            itemDao.deleteIds(itemIds);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    // The names the daily-life code of other versions calls these by.
    public final BBDailyLifeItemInfo find(Long itemId) {
        return getItem(itemId);
    }

    public final BBDailyLifeItemInfo findById(Long itemId) {
        return getItem(itemId);
    }

    public final BBDailyLifeItemInfo get(Long itemId) {
        return getItem(itemId);
    }

    /**
     * Unlike find, findById and get, this alias inserts a blank row for a missing id, since it
     * calls getOrCreate.
     */
    public final BBDailyLifeItemInfo getById(Long itemId) {
        return getOrCreate(itemId);
    }

    /**
     * Deletes the stale items through removeStaleItems and returns their ids; the given list
     * itself is not filtered.
     */
    public final List<Long> filterExistingIds(List<Long> freshItemIds) {
        return removeStaleItems(freshItemIds);
    }

    public final List<BBDailyLifeItemInfo> getByIds(List<Long> itemIds) {
        return queryItemsByIds(itemIds);
    }

    public final List<BBDailyLifeItemInfo> findByIds(List<Long> itemIds) {
        return queryItemsByIds(itemIds);
    }

    /**
     * This is the flag-filtered query; queryRecent below has no flags condition.
     */
    public final List<BBDailyLifeItemInfo> queryPage(int userId, long minItemId, long limit) {
        return queryItemsPage(userId, minItemId, limit);
    }

    public final List<BBDailyLifeItemInfo> queryRecent(int userId, long minItemId, long limit) {
        return queryVisibleItems(userId, minItemId, limit);
    }

    public final List<BBDailyLifeItemInfo> getPendingItems(int userId) {
        return getFailedItems(userId);
    }

    public final void save(BBDailyLifeItemInfo itemInfo) {
        saveItem(itemInfo);
    }

    public final void update(BBDailyLifeItemInfo itemInfo) {
        saveItem(itemInfo);
    }

    /**
     * Only the primary key changes; the other fields of itemInfo are not written.
     */
    public final void saveWithItemId(BBDailyLifeItemInfo itemInfo, long newItemId) {
        updateItemId(itemInfo, newItemId);
    }

    /**
     * Assigns an empty collection; nothing is reloaded from the database.
     */
    public final void refreshForeign(BBDailyLifeItemInfo itemInfo, String columnName) {
        assignForeignCollection(itemInfo, columnName);
    }

    public final int delete(long itemId) {
        return deleteItem(itemId);
    }

    public final void deleteByIds(List<Long> itemIds) {
        deleteItems(itemIds);
    }

    public final void deleteByUserIds(List<Integer> userIds) {
        deleteItemsOfUsers(userIds);
    }

    /**
     * Unlike the comment store's runInTransaction, this one throws SQLException to the caller.
     */
    public final void runInTransaction(Runnable task) throws SQLException {
        runBatch(task);
    }
}
