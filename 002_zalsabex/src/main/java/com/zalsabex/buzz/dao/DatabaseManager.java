/*
 * Keeps one ORMLite-backed SQLite database per logged-on user and groups the queries for circles,
 * item-circle links, notifications and recent items into small nested DAO classes. getInstance
 * lazily builds the singleton and, whenever a user id above zero is logged on, calls check so the
 * helper points at that user's database; switching users closes the previous helper first. Each
 * nested DAO keeps a reference to the manager and reads m_dbHelper on every call, so it follows a
 * user switch without being rebuilt. The query methods catch exceptions, log them and return null,
 * 0, false or nothing instead of throwing. clearCache tears everything down so the next
 * getInstance starts over.
 */
package com.zalsabex.buzz.dao;

import android.content.Context;
import android.util.SparseArray;

import com.zalsabex.buzz.bean.BBBuzzCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleUserInfo;
import com.zalsabex.buzz.bean.BBBuzzCircleVersionInfo;
import com.zalsabex.buzz.bean.BBBuzzItemCircleInfo;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.bean.BBBuzzNotificationInfo;
import com.zalsabex.buzz.bean.BBBuzzRecentInfo;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppContext;
import com.veltenex.logging.Logger;
import com.veltenex.session.UserSession;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class DatabaseManager {
	/**
	 * Volatile so the double-checked locking in getInstance never hands another thread a partly
	 * constructed manager.
	 */
	private static volatile DatabaseManager __instance = null;
	/**
	 * Replaced by check on every user switch; the nested DAOs dereference it on each call rather
	 * than caching it.
	 */
	public DatabaseHelper m_dbHelper;
	/**
	 * Starts at 0, which no logged-on user id can equal, so the first check with any positive id
	 * opens a database.
	 */
	private int m_nDatabaseId;
	
	/**
	 * Created in check, so it stays null until a user with an id above zero has been seen.
	 */
	private BBBuzzItemDao buzzItemDao;
	private BBBuzzCommentDao buzzCommentDao;
	
	/**
	 * Built with the manager itself, not the helper, so these wrappers keep working after check
	 * swaps in a new helper.
	 */
	public BBBuzzNotificationInfoDao dailyNotificationInfoDao = new BBBuzzNotificationInfoDao(this);
	public BBBuzzRecentDao dailyRecentDao = new BBBuzzRecentDao(this);
	public BBBuzzItemCircleDao dailyItemCircleDao = new BBBuzzItemCircleDao(this);
	/**
	 * Created lazily by dailyLifeCircleDao().
	 */
	private BBBuzzCircleDao __dailyLifeCircleDao;
	
	public static DatabaseManager getInstance() {
		if (__instance == null) {
			synchronized (DatabaseManager.class) {
				if (__instance == null) {
					__instance = new DatabaseManager();
				}
			}
		}
		// Runs on every call, not just on creation; when the id has not changed, check does
		// nothing more than compare ints.
		int logonUserId = UserSession.getInstance().getUserId();
		if (logonUserId > 0) {
			__instance.check(logonUserId);
		}
		
		return __instance;
	}
	
	private DatabaseManager() {
		Logger.debug("init database manager");
	}
	
	/**
	 * Opens the database for the given user when it differs from the current one; ids of 0 or
	 * below are ignored and keep whatever database is open.
	 */
	public void check(int logonUserId) {
		if (logonUserId <= 0) {
			return;
		}
		
		if (m_nDatabaseId != logonUserId) {
			// Close the previous user's helper before opening the new one. For example, going from
			// user 5 to user 7 closes the helper for 5 and opens the one for 7.
			if (m_dbHelper != null) {
				m_dbHelper.close();
				m_dbHelper = null;
			}
			m_nDatabaseId = logonUserId;
			Context context = AppContext.getInstance().getApplicationContext();
			String database_name = String.format("buzz_%d.db", logonUserId);
			// With resetDatabase set, the user's file is dropped before opening; for user 42 the
			// name deleted is buzz_42.db.
			if (AppConfig.resetDatabase == true) {
				AppContext.getInstance().deleteDatabase(database_name);
			}
			m_dbHelper = new DatabaseHelper(context, "buzz", m_nDatabaseId);
			
			buzzItemDao = new BBBuzzItemDao(m_dbHelper);
			buzzCommentDao = new BBBuzzCommentDao(m_dbHelper);
			
			// init runs last, after both item and comment DAOs exist for the new helper.
			m_dbHelper.init();
		}
	}
	
	/**
	 * Flushes every DAO object cache, closes the helper, clears ORMLite's global DAO caches and
	 * drops the singleton, so the next getInstance builds a fresh manager and reopens the
	 * database.
	 */
	public void clearCache() {
		// If no user was ever checked, buzzItemDao is null; the resulting exception is logged and
		// the remaining cache clears and the close inside this try are skipped.
		try {
			buzzItemDao.clearObjectCache();
			buzzCommentDao.clearObjectCache();
			
			m_dbHelper.getDailyRecentDao().clearObjectCache();
			m_dbHelper.getDailyLifeCircleDao().clearObjectCache();
			m_dbHelper.getDailyLifeItemCircleDao().clearObjectCache();
			m_dbHelper.getDailyLifeCircleUserDao().clearObjectCache();
			m_dbHelper.getDailyLifeCircleVersionDao().clearObjectCache();
			m_dbHelper.getDailyCircleUserInfoDao().clearObjectCache();
			m_dbHelper.getDailyNotificationInfoDao().clearObjectCache();
			
			m_dbHelper.close();
		} catch (Exception ex) {
			Logger.exception(ex);
		}
		
		// Runs even when the block above failed, so ORMLite never keeps DAOs bound to the closed
		// helper.
		DaoManager.clearCache();
		DaoManager.clearDaoCache();
		__instance = null;
	}
	
	/**
	 * Goes through getInstance, so fetching the DAO also triggers the logged-on user check;
	 * returns null while no user is logged on.
	 */
	public static BBBuzzItemDao getBuzzItemDao() {
		return DatabaseManager.getInstance().buzzItemDao;
	}
	public static BBBuzzCommentDao getBuzzCommentDao() {
		return DatabaseManager.getInstance().buzzCommentDao;
	}
	
	public BBBuzzCircleDao dailyLifeCircleDao() {
		if (__dailyLifeCircleDao == null) {
			__dailyLifeCircleDao = new BBBuzzCircleDao(this);
		}
		return __dailyLifeCircleDao;
	}
	
	/**
	 * Circle, circle version, item-circle and circle-user queries, all reached through the
	 * manager's current helper.
	 */
	public static class BBBuzzCircleDao {
		final DatabaseManager databaseManager;

		public BBBuzzCircleDao(DatabaseManager databaseManager) {
			this.databaseManager = databaseManager;
		}

		/**
		 * Returns only circles whose flag column is 1; null on failure.
		 */
		public List<BBBuzzCircleInfo> getAll() {
			List<BBBuzzCircleInfo> list = null;
			try {
				list = databaseManager.m_dbHelper.getDailyLifeCircleDao().queryForEq("flag", 1);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return list;
		}

		public void deleteCircle(int circleId) {
			try {
				databaseManager.m_dbHelper.getDailyLifeCircleDao().deleteById(circleId);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		public void deleteAllCircles() {
			try {
				databaseManager.m_dbHelper.getDailyLifeCircleDao().deleteBuilder().delete();
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}

		/**
		 * Inserts or updates circles in one callBatchTasks run, matching rows by circle id.
		 */
		public void batchCreateOrUpdate(final List<BBBuzzCircleInfo> list) {
			try {
				final Dao<BBBuzzCircleInfo, Integer> dailyLifeCircleDao = databaseManager.m_dbHelper.getDailyLifeCircleDao();
				dailyLifeCircleDao.callBatchTasks(new Callable<Object>() {
					@Override
					public Object call() throws Exception {
						for (BBBuzzCircleInfo circleInfo : list) {
							int circleId = circleInfo.getCircleId();
							BBBuzzCircleInfo circle = dailyLifeCircleDao.queryForId(circleId);
							
							if (circle == null) {
								// New circles are created, then refreshed so the passed object
								// holds what was stored.
								dailyLifeCircleDao.create(circleInfo);
								dailyLifeCircleDao.refresh(circleInfo);
							}
							else {
								// Only description, version, name and flag are copied onto the
								// stored row; its other columns keep their saved values.
								circle.setDescription(circleInfo.getDescription());
								circle.setVersion(circleInfo.getVersion());
								circle.setCircleName(circleInfo.getCircleName());
								circle.setFlag(circleInfo.getFlag());
								dailyLifeCircleDao.update(circle);
							}
						}
						return null;
					}
				});
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}

		/**
		 * Upserts the single version row keyed by the tag "circle.tag".
		 */
		public void updateVersion(int version) {
			try {
				Dao<BBBuzzCircleVersionInfo, String> dailyLifeCircleVersionDao = databaseManager.m_dbHelper.getDailyLifeCircleVersionDao();
				
				BBBuzzCircleVersionInfo versionInfo = dailyLifeCircleVersionDao.queryForId("circle.tag");
				if (versionInfo != null) {
					versionInfo.setVersion(version);
					dailyLifeCircleVersionDao.update(versionInfo);
				}
				else {
					versionInfo = new BBBuzzCircleVersionInfo();
					versionInfo.setVersion(version);
					versionInfo.setVersionTag("circle.tag");
					dailyLifeCircleVersionDao.create(versionInfo);
				}
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}

		/**
		 * Returns the item-circle links whose item_id matches; null on failure.
		 */
		public List<BBBuzzItemCircleInfo> getItemCircleList(Long item_id) {
			List<BBBuzzItemCircleInfo> list = null;
			try {
				list = databaseManager.m_dbHelper.getDailyLifeItemCircleDao().queryForEq(
						"item_id", item_id);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return list;
		}

		public BBBuzzCircleInfo get(Integer circle_info_id) {
			BBBuzzCircleInfo circle = null;
			try {
				circle = databaseManager.m_dbHelper.getDailyLifeCircleDao().queryForId(circle_info_id);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return circle;
		}

		public void batchDelete(Collection<BBBuzzItemCircleInfo> data) {
			try {
				databaseManager.m_dbHelper.getDailyLifeItemCircleDao().delete(data);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Creates every link inside one callBatchTasks run; no existence check is made, so each
		 * call adds rows.
		 */
		public void batchCreateItemCircleList(final List<BBBuzzItemCircleInfo> list) {
			try {
				final Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao = databaseManager.m_dbHelper.getDailyLifeItemCircleDao();
				dailyLifeItemCircleDao.callBatchTasks(new Callable<Object>() {
					public Object call() throws Exception {
						Iterator<BBBuzzItemCircleInfo> iterator = list.iterator();
						while (iterator.hasNext()) {
							BBBuzzItemCircleInfo item = iterator.next();
							dailyLifeItemCircleDao.create(item);
						}
						return null;
					}
				});
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Returns the stored version for "circle.tag", or 0 when the row is missing or the read
		 * fails.
		 */
		public int getCirclesVersion() {
			try {
				BBBuzzCircleVersionInfo versionInfo = databaseManager.m_dbHelper.getDailyLifeCircleVersionDao()
						.queryForId("circle.tag");
				if (versionInfo != null) {
					return versionInfo.getVersion();
				}
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			
			return 0;
		}
		
		/**
		 * For each circle id key, diffs the users cached by BBBuzzCircleManager against the new
		 * list and writes only the difference; inserts run before deletes.
		 */
		public void updateCircleUserList(SparseArray<List<BBBuzzCircleUserInfo>> sparseArray) {
			try {
				int size = sparseArray.size();
				for (int i = 0; i < size; i++) {
					int circleId = sparseArray.keyAt(i);
					// If this returns null, addAll in __compare throws, and the outer catch stops
					// the loop so later circles are not processed.
					Collection<BBBuzzCircleUserInfo> existedUserList = BBBuzzCircleManager.getInstance().getReadonlyUsers(circleId);
					List<BBBuzzCircleUserInfo> newUserList = sparseArray.get(circleId);
					
					List<BBBuzzCircleUserInfo> insertUsers = new ArrayList<BBBuzzCircleUserInfo>();
					List<BBBuzzCircleUserInfo> deleteUsers = new ArrayList<BBBuzzCircleUserInfo>();
					this.__compare(existedUserList, newUserList, insertUsers, deleteUsers);
					
					if (!insertUsers.isEmpty()) {
						this.__batchCreateCircleUserList(insertUsers);
					}
					
					if (!deleteUsers.isEmpty()) {
						this.__batchDeleteCircleUserList(deleteUsers);
					}
				}
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}

		/**
		 * Deletes the given rows in one delete call.
		 */
		private void __batchDeleteCircleUserList(List<BBBuzzCircleUserInfo> deleteUsers) {
			try {
				databaseManager.m_dbHelper.getDailyLifeCircleUserDao().delete(deleteUsers);
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Creates rows one at a time with no batch; an exception stops the rest of the list and is
		 * only logged.
		 */
		private void __batchCreateCircleUserList(final List<BBBuzzCircleUserInfo> list) {
			try {
				Dao<BBBuzzCircleUserInfo, Integer> dailyLifeCircleUserDao = databaseManager.m_dbHelper.getDailyLifeCircleUserDao();
				Iterator<BBBuzzCircleUserInfo> iterator = list.iterator();
				while (iterator.hasNext()) {
					BBBuzzCircleUserInfo item = iterator.next();
					dailyLifeCircleUserDao.create(item);
				}
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Splits two user lists by equals into rows to add and rows to remove. Example: existing
		 * {A, B} and new {B, C} give intersection {B}, insertUsers {C} and deleteUsers {A}.
		 */
		private void __compare(final Collection<BBBuzzCircleUserInfo> existedUserList, final List<BBBuzzCircleUserInfo> newUserList,
				List<BBBuzzCircleUserInfo> insertUsers, List<BBBuzzCircleUserInfo> deleteUsers) {
			List<BBBuzzCircleUserInfo> intersection = new ArrayList<BBBuzzCircleUserInfo>();
			intersection.addAll(existedUserList);
			intersection.retainAll(newUserList);
			
			insertUsers.addAll(newUserList);
			// removeAll drops every element equal to one in the intersection, so duplicates of a
			// shared user are dropped too.
			insertUsers.removeAll(intersection);
			
			deleteUsers.addAll(existedUserList);
			deleteUsers.removeAll(intersection);
		}
		
		/**
		 * When a Buzz item changes its id, the related item-circle records
		 * are pointed to the updated item.
		 */
		public void updateCirclesItemId(long old_item_id, long updated_item_id) {
			// The new item is loaded through the item DAO once and then set on each link before
			// that link is updated.
			try {			
				final Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao = 
						databaseManager.m_dbHelper.getDailyLifeItemCircleDao();
				
				List<BBBuzzItemCircleInfo> list = dailyLifeItemCircleDao.queryForEq("item_id", old_item_id);
				if (list != null) {
					BBBuzzItemInfo updated_item = DatabaseManager.getBuzzItemDao().get(updated_item_id);
					for (BBBuzzItemCircleInfo circle : list) {
						circle.setItem(updated_item);
						dailyLifeItemCircleDao.update(circle);
					}
				}
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		public void updateItemCircle(BBBuzzItemCircleInfo itemCircle) {
			try {			
				final Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao = 
						databaseManager.m_dbHelper.getDailyLifeItemCircleDao();
				
				dailyLifeItemCircleDao.update(itemCircle);
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}		
		}
		
		/**
		 * Filters circle users by the circle_info column; null on failure.
		 */
		public List<BBBuzzCircleUserInfo> getUserList(int circle_info_id) {
			List<BBBuzzCircleUserInfo> list = null;
			try {
				list = databaseManager.m_dbHelper.getDailyCircleUserInfoDao().queryForEq("circle_info", circle_info_id);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return list;
		}
		
	}
	
	/**
	 * Item-circle link access for a single item id.
	 */
	public static class BBBuzzItemCircleDao {
		final DatabaseManager databaseManager;
		
		public BBBuzzItemCircleDao(DatabaseManager databaseManager) {
			this.databaseManager = databaseManager;
		}
		
		/**
		 * Same query as BBBuzzCircleDao.getItemCircleList, but takes a primitive long.
		 */
		public List<BBBuzzItemCircleInfo> getList(long item_id) {
			List<BBBuzzItemCircleInfo> list = null;
			try {
				list = databaseManager.m_dbHelper.getDailyLifeItemCircleDao().queryForEq(
						"item_id", item_id);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return list;
		}
		
		/**
		 * Plain create with no duplicate check.
		 */
		public void justCreate(BBBuzzItemCircleInfo circleItem) {
			try {
				databaseManager.m_dbHelper.getDailyLifeItemCircleDao().create(circleItem);
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}
	}
	
	/**
	 * Notification storage; the methods here treat state 0 as unread and state 1 as read, and ids
	 * are longs.
	 */
	public static class BBBuzzNotificationInfoDao {
		final DatabaseManager databaseManager;
		
		public BBBuzzNotificationInfoDao(DatabaseManager databaseManager) {
			this.databaseManager = databaseManager;
		}
		
		public BBBuzzNotificationInfo get(long notificationId) {
			BBBuzzNotificationInfo item = null;
			try {
				item = databaseManager.m_dbHelper.getDailyNotificationInfoDao().queryForId(notificationId);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return item;
		}
		
		/**
		 * Returns state 0 rows, newest timestamp first.
		 */
		public List<BBBuzzNotificationInfo> getUnReadNotifications() {
			List<BBBuzzNotificationInfo> list = null;
			try {
				list = databaseManager.m_dbHelper.getDailyNotificationInfoDao().queryBuilder().orderBy(
				          "timestamp", false).where().eq("state", 0).query();
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return list;
		}
		
		/**
		 * Sets state 0 to 1 on every matching row with a single UPDATE.
		 */
		public void updateUnReadStatus() {
			try {
				UpdateBuilder<BBBuzzNotificationInfo, Long> ub = databaseManager.m_dbHelper.getDailyNotificationInfoDao().updateBuilder();
				
				ub.where().eq("state", 0);
				ub.updateColumnValue("state", 1);
				
				ub.update();
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * createOrUpdate matches by id, so saving the same notification twice overwrites it rather
		 * than adding a row.
		 */
		public void save(BBBuzzNotificationInfo message) {
			try {
				databaseManager.m_dbHelper.getDailyNotificationInfoDao().createOrUpdate(message);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Same upsert for each element, all run inside one callBatchTasks call.
		 */
		public void saveAll(final List<BBBuzzNotificationInfo> list) {
			try {
				final Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = databaseManager.m_dbHelper.getDailyNotificationInfoDao();
				dailyNotificationInfoDao.callBatchTasks(new Callable<Object>() {
					@Override
					public Object call() throws Exception {
						for (BBBuzzNotificationInfo item : list) {
							dailyNotificationInfoDao.createOrUpdate(item);
						}
						return null;
					}
				});
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Returns the number of rows deleted, which is 0 both when nothing matched and when the
		 * delete failed.
		 */
		public int delete(long notificationId) {
			int result = 0;
			try {
				result = databaseManager.m_dbHelper.getDailyNotificationInfoDao().deleteById(notificationId);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return result;
		}
		
		public void deleteAll() {
			try {
				databaseManager.m_dbHelper.getDailyNotificationInfoDao().deleteBuilder().delete();
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Removes every notification whose item_id appears in the list, in one DELETE with an IN
		 * clause.
		 */
		public void deleteByItemIdList(List<Long> itemIdList) {
			try {
				DeleteBuilder<BBBuzzNotificationInfo, Long> db = databaseManager.m_dbHelper.getDailyNotificationInfoDao().deleteBuilder();
				db.where().in("item_id", itemIdList);
				db.delete();
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Reads the newest state 0 row and returns its user id; 0 when there is none or the query
		 * fails.
		 */
		public int getLastUnReadNotificationUserId() {
			try {
				BBBuzzNotificationInfo item = databaseManager.m_dbHelper.getDailyNotificationInfoDao().queryBuilder().orderBy(
				          "timestamp", false).where()
				         .eq("state", 0).queryForFirst();
				if (item != null) {
					return item.getUserID();
				}
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			
			return 0;
		}
		
		/**
		 * Count of state 0 rows; 0 on failure.
		 */
		public long getUnReadCount() {
			long count = 0;
			try {
				count = databaseManager.m_dbHelper.getDailyNotificationInfoDao().queryBuilder().where()
				         .eq("state", 0).countOf();
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
			return count;
		}
		
		public long getReadCount() {
			long count = 0;
			try {
				count = databaseManager.m_dbHelper.getDailyNotificationInfoDao().queryBuilder().where()
				         .eq("state", 1).countOf();
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
			return count;
		}
		
		/**
		 * Pages read rows backwards in time: only timestamps strictly below from are returned,
		 * newest first. Passing 1000 returns rows stamped 999 and earlier, so the next page starts
		 * from the oldest timestamp of the previous one.
		 */
		public List<BBBuzzNotificationInfo> getReadList(int from) {
			List<BBBuzzNotificationInfo> result = null;
			try {
				result = databaseManager.m_dbHelper.getDailyNotificationInfoDao().queryBuilder().orderBy(
				          "timestamp", false).where()
				         .eq("state", 1).and()
				         .lt("timestamp", from)
				         .query();
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return result;
		}
		
		/**
		 * Get list that timestamp is greater or equal than specified 
		 */
		public List<BBBuzzNotificationInfo> getListGreaterOrEqual(int timestamp) {
			List<BBBuzzNotificationInfo> result = null;
			try {
				result = databaseManager.m_dbHelper.getDailyNotificationInfoDao().queryBuilder()
						.orderBy("timestamp", false).where()
						.ge("timestamp", timestamp)
						.query();
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
			return result;
		}
		
		/**
		 * With include true every row for the item goes; with false the row whose notification_id
		 * equals the item id is kept. For item 12, false removes all item 12 rows except
		 * notification 12.
		 */
		public void deleteByItemId(long item_id, boolean include) {
			try {
				DeleteBuilder<BBBuzzNotificationInfo, Long> db = databaseManager.m_dbHelper
						.getDailyNotificationInfoDao().deleteBuilder();
				
				if (include) {
					db.where().eq("item_id", item_id);
				}
				else {
					db.where().eq("item_id", item_id).and()
							.ne("notification_id", item_id);
				}
				db.delete();
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}

		/**
		 * False both when the id is absent and when the lookup fails.
		 */
		public boolean isExist(long notificationId) {
			boolean exist = false;
			try {
				exist = databaseManager.m_dbHelper.getDailyNotificationInfoDao().idExists(notificationId);
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
			return exist;
		}
	}
	
	/**
	 * Recent-item rows, grouped by the itemType column.
	 */
	public static class BBBuzzRecentDao {
		final DatabaseManager databaseManager;
		
		public BBBuzzRecentDao(DatabaseManager databaseManager) {
			this.databaseManager = databaseManager;
		}
		
		/**
		 * Upserts one row per id in a single batch, tagging each with the given type.
		 */
		public void updateIf(final List<Long> idList, final int type) {
			try {
				final Dao<BBBuzzRecentInfo, Long> dailyRecentDao = databaseManager.m_dbHelper.getDailyRecentDao();
				dailyRecentDao.callBatchTasks(new Callable<Object>() {
					@Override
					public Object call() throws Exception {
						for (long item_id : idList) {
							BBBuzzRecentInfo info = new BBBuzzRecentInfo();
							info.setItemid(item_id);
							info.setItemType(type);
							
							// type 0 entries point at their own item
							if (type == 0) {
								// Only type 0 rows get their item info id set here; rows of other
								// types get it later through isExist.
								info.setItemInfoId(item_id);
							}
							
							dailyRecentDao.createOrUpdate(info);
						}
						return null;
					}
				});
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Returns all rows of the given type; null on failure.
		 */
		public List<BBBuzzRecentInfo> getAll(int type) {
			List<BBBuzzRecentInfo> list = null;
			try {
				list = databaseManager.m_dbHelper.getDailyRecentDao().queryBuilder().where()
						.eq("itemType", type).query();
			} catch (Exception ex) {
				Logger.exception(ex);
			}
			return list;
		}
		
		public void deleteAll(int type) {
			try {
				DeleteBuilder<BBBuzzRecentInfo, Long> db = databaseManager.m_dbHelper.getDailyRecentDao().deleteBuilder();
	            
				db.where().eq("itemType", type);
				db.delete();
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}
		
		/**
		 * Deletes by primary key in one call.
		 */
		public void deleteList(List<Long> idList) {
			try {
				databaseManager.m_dbHelper.getDailyRecentDao().deleteIds(idList);
			} catch (Exception ex) {
				Logger.exception(ex);
			}
		}

		/**
		 * Besides reporting whether the row exists, it writes infoId into the found row's item
		 * info id and saves it; false when the row is missing or the update fails.
		 */
		public boolean isExist(long id, long infoId) {
			try {
				Dao<BBBuzzRecentInfo, Long> dailyRecentDao = databaseManager.m_dbHelper.getDailyRecentDao();
				BBBuzzRecentInfo recentInfo = dailyRecentDao.queryForId(id);
				if (recentInfo != null) {
					recentInfo.setItemInfoId(infoId);
					dailyRecentDao.update(recentInfo);
					return true;
				}
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
			return false;
		}
		
		/**
		 * Removes every recent row whose iteminfo_id column matches, whatever its type.
		 */
		public void deleteForItem(long iteminfoId) {
			try {
				DeleteBuilder<BBBuzzRecentInfo, Long> db = databaseManager.m_dbHelper.getDailyRecentDao().deleteBuilder();
				db.where().eq("iteminfo_id", iteminfoId);
				db.delete();
			}
			catch (Exception ex) {
				Logger.exception(ex);
			}
		}
	}
}
