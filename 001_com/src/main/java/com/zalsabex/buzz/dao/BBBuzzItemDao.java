/*
 * Wraps the ORMLite DAO for buzz items: creating and fetching items, building paged feed queries
 * and cascading deletes. Items loaded from the table and returned go through parseInfo first,
 * either directly or via parseList. Deleting items first removes their comments through the
 * comment DAO and their notification rows through the notification DAO, then the item rows. When
 * userId is 0, loadmore and loadmoreTimeline take the buddy id list from BuddyCache and add the
 * current account's id.
 */
package com.zalsabex.buzz.dao;

import android.support.annotation.Nullable;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public class BBBuzzItemDao extends BaseInfoDao<BBBuzzItemInfo,Long> {

	public BBBuzzItemDao(DatabaseHelper helper) {
		super(helper,BBBuzzItemInfo.class);
	}

	/**
	 * An existing item is parsed before being returned. A new one first gets an empty commentInfos
	 * foreign collection and is then inserted. Any error yields null.
	 */
	public BBBuzzItemInfo getOrCreate(Long itemId) {
		BBBuzzItemInfo info = null;
		try {
			Dao<BBBuzzItemInfo, Long> dao = getDao();

			info = dao.queryForId(itemId);

			if (info == null){
				info = new BBBuzzItemInfo();
				info.setItemId(itemId);
				dao.assignEmptyForeignCollection(info, "commentInfos");
				dao.create(info);
			}else {
				info.parseInfo();
			}
		} catch (Exception e) {
			Logger.e(" BBBuzzItemInfo getOrCreate:%s", e.toString());
			info = null;
		}
		return info;
	}

	public void assignEmptyForeignCollection(BBBuzzItemInfo item, String fieldName){
		try {
			getDao().assignEmptyForeignCollection(item, fieldName);
		} catch (Exception e) {
			Logger.e(" BBBuzzItemInfo getOrCreate:%s", e.toString());

		}
	}

	public void save(BBBuzzItemInfo info) {
		try {
			getDao().createOrUpdate(info);
		} catch (Exception e) {
			Logger.e(" BBBuzzItemInfo save:%s", e.toString());
		}
	}

	/**
	 * Reloads the stored row's columns into the given object.
	 */
	public void refresh(BBBuzzItemInfo info) {
		try {
			getDao().refresh(info);
		} catch (Exception e) {
			Logger.e(" BBBuzzItemInfo refresh:%s", e.toString());
		}
	}

	/**
	 * Unlike the comment DAO's batchRun, exceptions from getDao or the task propagate to the
	 * caller.
	 */
	public void batchRun(final Runnable function) throws Exception {
        getDao().callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                function.run();
                return null;
            }
        });
	}

	/**
	 * A loadAfterTimestamp of 0 selects the first page; any other value keeps only items whose
	 * item_id is below it. A pageSize of 0 means no limit, and results are ordered by timeStamp
	 * descending.
	 */
	public List<BBBuzzItemInfo> loadmore(int userId, long loadAfterTimestamp, long pageSize){
		List<BBBuzzItemInfo> items = null;

		//~~ 如果userId==0,列出全部的好友信息
		try {
			Dao<BBBuzzItemInfo, Long> dao = getDao();
			QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = dao.queryBuilder();
			Where<BBBuzzItemInfo, Long> itemInfoLongWhere = queryBuilder.where();

			if (loadAfterTimestamp != 0) {
				if (userId != 0) {
					// One user's page: item_id < loadAfterTimestamp AND user_id = userId AND flags
					// = 0.
					itemInfoLongWhere.lt("item_id", loadAfterTimestamp).and().eq("user_id", userId).
							and().eq("flags", 0);
				} else {
					//~~ 用户所有的好友 + 我
					List<Integer> friendIds = BuddyCache.getInstance().getBuddyIdList();
					friendIds.add(AccountManager.getInstance().getUserId());
					itemInfoLongWhere.in("user_id", friendIds);
					itemInfoLongWhere.and().eq("flags", 0);

					//~~ 或者 flags == 4 的条目
					itemInfoLongWhere.eq("flags", 4);
					// or(2) joins the last two clauses into (user_id IN ids AND flags = 0) OR
					// flags = 4. The and() below then ANDs that group with item_id <
					// loadAfterTimestamp, so items with flags 4 are included whatever their user.
					itemInfoLongWhere.or(2);
					itemInfoLongWhere.and().lt("item_id", loadAfterTimestamp);
				}
			} else {
				if (userId != 0) {
					itemInfoLongWhere.eq("user_id", userId).and().eq("flags", 0);
				} else {
					//~~ 用户所有的好友 + 我
					List<Integer> friendIds = BuddyCache.getInstance().getBuddyIdList();
					friendIds.add(AccountManager.getInstance().getUserId());
					itemInfoLongWhere.in("user_id", friendIds);
					itemInfoLongWhere.and().eq("flags", 0);

					//~~ 或者 flags == 4 的条目
					itemInfoLongWhere.eq("flags", 4);
					// Same OR grouping as above, without the item_id bound.
					itemInfoLongWhere.or(2);
                }

			}
			queryBuilder.setWhere(itemInfoLongWhere);
			if (pageSize != 0){
				queryBuilder.limit(pageSize);
			}
			items = queryBuilder.orderBy("timeStamp", false).query();

			return parseList(items);

		} catch (Exception e) {
			Logger.e(e);
		}

		return null;
	}

	/**
	 * Calls parseInfo on each item in place and returns the same list; a null list is returned
	 * unchanged.
	 */
	private List<BBBuzzItemInfo> parseList(List<BBBuzzItemInfo> source){
		if (source != null) {
			for (BBBuzzItemInfo info : source) {
				info.parseInfo();
			}
		}
		return source;
	}

	/**
	 * Same paging as loadmore but with no flags filter: either one user's items or those of
	 * buddies plus the current account.
	 */
	public List<BBBuzzItemInfo> loadmoreTimeline(int userId, long loadAfterTimestamp, long pageSize){
		List<BBBuzzItemInfo> items = null;
		
		//~~ 如果userId==0,列出全部的好友信息
		try {
			Dao<BBBuzzItemInfo, Long> dao = getDao();
			QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = dao.queryBuilder();
			Where<BBBuzzItemInfo, Long> itemInfoLongWhere = queryBuilder.where();
			
			if (loadAfterTimestamp != 0){
				if (userId != 0) {
					itemInfoLongWhere.lt("item_id", loadAfterTimestamp).and().eq("user_id", userId);
				}else {
					//~~ 用户所有的好友 + 我
					List<Integer> friendIds = BuddyCache.getInstance().getBuddyIdList();
					friendIds.add(AccountManager.getInstance().getUserId());
					
					itemInfoLongWhere.lt("item_id", loadAfterTimestamp).and()
									.in("user_id", friendIds);
				}
			}else {
				if(userId != 0){
					itemInfoLongWhere.eq("user_id", userId);
				}else {
					//~~ 用户所有的好友 + 我
					List<Integer> friendIds = BuddyCache.getInstance().getBuddyIdList();
					friendIds.add(AccountManager.getInstance().getUserId());
					
					itemInfoLongWhere.in("user_id", friendIds);
				}							
			}
			queryBuilder.setWhere(itemInfoLongWhere);
			if (pageSize != 0){
				queryBuilder.limit(pageSize);
			}
			items = queryBuilder.orderBy("timeStamp", false).query();

			return parseList(items);
			
		} catch (Exception e) {
			Logger.e(e);
		}
		
		return null;
	}
	/**
	 * Only items with flags = 2 are returned. With userId 0 the query has no user restriction.
	 */
	public List<BBBuzzItemInfo> loadmoreNearBy(int userId, long loadAfterTimestamp, long pageSize, int regionCode){
		List<BBBuzzItemInfo> items = null;
		
		try {
			Dao<BBBuzzItemInfo, Long> dao = getDao();
			QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = dao.queryBuilder();
			Where<BBBuzzItemInfo, Long> itemInfoLongWhere = queryBuilder.where();
			
			if (loadAfterTimestamp != 0){
				if (userId != 0){
					itemInfoLongWhere.lt("item_id", loadAfterTimestamp)
										.and().eq("user_id", userId);
				}else {
					//~~ 用户所有的好友 + 我
					List<Integer> friendIds = BuddyCache.getInstance().getBuddyIdList();
					friendIds.add(AccountManager.getInstance().getUserId());
					
					itemInfoLongWhere.lt("item_id", loadAfterTimestamp);
				}
				// This AND applies to whichever clause the branch above built.
				itemInfoLongWhere.and().eq("flags", 2);
			}else {
				if(userId != 0){
					itemInfoLongWhere.eq("user_id", userId);
					itemInfoLongWhere.and().eq("flags", 2);
				}else {
					itemInfoLongWhere.eq("flags", 2);
				}							
			}
			queryBuilder.setWhere(itemInfoLongWhere);
			if (pageSize != 0){
				queryBuilder.limit(pageSize);
			}
			items = queryBuilder.orderBy("timeStamp", false).query();

			return parseList(items);
			
		} catch (Exception e) {
			Logger.e(e);
		}
		
		return null;
	}
	 
	/**
	 * Changes the stored primary key. Failures are only logged, so the caller cannot tell whether
	 * the change took effect.
	 */
	public void updateItemId(BBBuzzItemInfo info, long newId){
		try {
			Dao<BBBuzzItemInfo, Long> dao = getDao();
			dao.updateId(info, newId);
		} catch (Exception e) {
			Logger.e(" BBBuzzItemInfo updateItemId:%s", e.toString());
		}
	}
	 

	/**
	 * One user's items whose item_state equals 1, parsed; null on error.
	 */
	public List<BBBuzzItemInfo> getFailedItems(int userId){
		List<BBBuzzItemInfo> result = null;
		try {
			result = getDao().queryBuilder().where()
					.eq("item_state", 1).and().eq("user_id", userId).query();
			result = parseList(result);
		}catch (Exception e){
			Logger.e("getFailedItems :%s", e.toString());
			Logger.e(e);
			result = null;
		}
		return result;
	}
	
	public BBBuzzItemInfo get(Long itemID){
		BBBuzzItemInfo result = null;
		
		try {
			Dao<BBBuzzItemInfo, Long> dao = getDao();
			result = dao.queryForId(itemID);
			if (result != null){
				result.parseInfo();
			}
		} catch (Exception e) {
			Logger.e(" BBBuzzItemInfo get:%s", e.toString());
			result = null;
		}
		
		return result;
	}
	
	public List<BBBuzzItemInfo> getList(List<Long> itemIDs){
		List<BBBuzzItemInfo> result = null;
        try {
            Dao<BBBuzzItemInfo, Long> dao = getDao();
            // Results come back in descending item_id order, whatever the input order.
            result = dao.queryBuilder().orderBy("item_id", false).where().in("item_id", itemIDs).query();
            result = parseList(result);
        } catch (Exception e) {
            Logger.e(" BBBuzzItemInfo getList:%s", e.toString());
            result = null;
        }
		return result;
	}

	/**
	 * Runs one queryForId per id so the output follows the input order. Unknown ids are skipped,
	 * and null is returned if any query fails.
	 */
	public List<BBBuzzItemInfo> getListKeepOrder(List<Long> itemIDs){
		List<BBBuzzItemInfo> result = null;
		try {
			List<BBBuzzItemInfo> notOrdered = new ArrayList<>();
			Dao<BBBuzzItemInfo,Long> dao = getDao();

			for (Long itemId : itemIDs){
				BBBuzzItemInfo item = dao.queryForId(itemId);
				if (item !=null ){
					notOrdered.add(item);
				}
			}
			notOrdered = parseList(notOrdered);
			result = notOrdered;

		} catch (Exception e) {
			Logger.e(" BBBuzzItemInfo getList:%s", e.toString());
		}
		return result;
	}
	
	/**
	 * 
	 * @param itemId
	 * @return Return code, see Dao.delete(If delete by id)
	 */
	public int delete(long itemId){
		int result = 0;
		try {
			// An exception from any step skips the remaining steps and leaves the result at 0.
			DatabaseManager.getBuzzCommentDao().deleteByItemId(Collections.singletonList(itemId));
			DatabaseManager.getInstance().dailyNotificationInfoDao.deleteByItemId(itemId, true);
            result = getDao().deleteById(itemId);
		}catch (Exception e){
			Logger.e(" BBBuzzItemInfo delete:%s", e.toString());
		}
		
		return result;
	}
	
	public void  batchDelete(List<Long> itemIds){
		try {
			// Same order as delete, applied to many ids: comments, then notifications, then the
			// item rows.
			DatabaseManager.getBuzzCommentDao().deleteByItemId(itemIds);
			DatabaseManager.getInstance().dailyNotificationInfoDao.deleteByItemIdList(itemIds);
			getDao().deleteIds(itemIds);
		}catch (Exception e){
			Logger.e(e);
		}
	}

	public void  batchDeleteUnknownItem(){
		try {
			QueryBuilder<BBBuzzItemInfo, Long> queryBuilder = getDao().queryBuilder();
			// Selects the items whose itemType is -1 and collects their ids. It then deletes them
			// with the same cascade as batchDelete.
			queryBuilder.where().eq("itemType", -1);
			List<BBBuzzItemInfo> result = queryBuilder.query();

			List<Long> itemIds = new ArrayList<Long>(result.size());
			for (int index = 0; index < result.size(); index++){
				itemIds.add(result.get(index).getItemId());
			}
			DatabaseManager.getBuzzCommentDao().deleteByItemId(itemIds);
			DatabaseManager.getInstance().dailyNotificationInfoDao.deleteByItemIdList(itemIds);
			getDao().deleteIds(itemIds);
		}catch (Exception e){
			Logger.e(e);
		}
	}
	
	public void batchDeleteByUserID(List<Integer> userIds){
		try {
			final Dao<BBBuzzItemInfo, Long> dao = getDao();
            final List<BBBuzzItemInfo> items = dao.queryBuilder().where().in("user_id", userIds).query();
            if (items != null && items.size() > 0) {
                // All deletions for the matched items run in one ORMLite batch. Unlike delete,
                // this also removes each item's dailyRecentDao entries.
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws SQLException {
                        for (BBBuzzItemInfo item : items) {
                            long itemId = item.getItemId();
                            DatabaseManager.getBuzzCommentDao().deleteByItemId(Collections.singletonList(itemId));
                            DatabaseManager.getInstance().dailyRecentDao.deleteForItem(itemId);
                            DatabaseManager.getInstance().dailyNotificationInfoDao.deleteByItemId(itemId, true);
                            dao.deleteById(itemId);
                        }
                        return null;
                    }
                });
            }
		}catch (Exception e){
			Logger.e(e);
		}
	}
	
	public void clearCache(){
		try {
			getDao().clearObjectCache();
		}catch (Exception e){
			Logger.e("delete:%s", e.toString());
		}
	}

	public boolean isExist(long itemId){
		boolean result = false;
		try {
			// Returns false both when the id is absent and when the check fails.
			result = getDao().idExists(itemId);

		}catch (Exception e){
				Logger.e(e);
		}
		return result;
	}

	public List<Long> checkIDList(List<Long> idList){
		try {
			// The first id is the upper bound and the last the lower bound, so the list must be in
			// descending order. Stored items strictly inside that range with item_state 0 and
			// flags 0 that are not in the list get deleted, and their ids are returned. Example:
			// [50, 40, 30] with 45 and 40 stored deletes 45 and returns [45]. Fewer than two ids,
			// no such items or an error give null.
			if (idList.size() < 2) {
				return null;
			}

			long newTimeStamp = idList.get(0);
			long oldTimeStamp = idList.get(idList.size() - 1);
			List<BBBuzzItemInfo> invalidList = getDao().queryBuilder().where().gt("item_id", oldTimeStamp)
					.and()
					.lt("item_id", newTimeStamp)
					.and()
					.eq("item_state", 0)
					.and()
					.eq("flags", 0)
					.and()
					.notIn("item_id", idList).query();

			if (invalidList != null && invalidList.size() > 0){
				List<Long> invalidIds = new ArrayList<Long>(invalidList.size());
				for (BBBuzzItemInfo item : invalidList){
					invalidIds.add(item.getItemId());
				}
				batchDelete(invalidIds);
				return invalidIds;
			}
		}catch (Exception e){
			Logger.e(e);
		}
		return null;
	}

	/**
	 * Returns the user's item with the highest item_id among those whose item_state is 0, parsed.
	 * It returns null when there is none or the query fails.
	 */
	@Nullable
	public BBBuzzItemInfo getLatestBuzz(int userId){
		BBBuzzItemInfo result = null;
		try {
			result = getDao().queryBuilder().orderBy("item_id", false)
					.where()
					.eq("user_id", userId)
					.and()
					.eq("item_state", 0)
					.queryForFirst();
			if (result != null){
				result.parseInfo();
			}
		}catch (Exception e){
			Logger.e(e);
			result = null;
		}
		return result;
	}

}
