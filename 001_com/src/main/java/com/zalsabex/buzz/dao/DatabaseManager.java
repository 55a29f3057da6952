/*
 * Opens and switches a per-account ORMLite database, then exposes the tables through small wrapper
 * classes. getInstance creates one shared manager and, on each call, passes the account's database
 * id to check. check closes the old helper and builds a new one whenever that id changes. The
 * wrapper classes keep a reference to the manager and read its current m_dbHelper on every call,
 * so they follow a switch without being recreated. Every query method catches any exception, logs
 * it, and returns a default (null, 0, or false) instead of throwing.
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
import com.veltenex.app.AppContext;
import com.veltenex.app.BuildSwitches;
import com.veltenex.util.Logger;
import com.veltenex.manager.AccountManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class DatabaseManager
{
    /**
     * Volatile, so a thread that skips the lock in getInstance sees a fully built instance;
     * clearCache sets it back to null so the next getInstance builds a new one.
     */
    private static volatile DatabaseManager __instance = null;
	/**
	 * Starts at 0; check ignores ids at or below zero, so the first positive id always opens a
	 * database.
	 */
	private int m_nDatabaseId;
	/**
	 * Replaced or closed by check and closed by clearCache; the nested DAO classes below
	 * dereference it on every call.
	 */
	public DatabaseHelper m_dbHelper;
	private BBBuzzItemDao buzzItemDao;
	private BBBuzzCommentDao buzzCommentDao;

	/**
	 * Created once with the manager and bound to it rather than to a helper, so they stay valid
	 * across check calls that swap m_dbHelper.
	 */
	public BBBuzzNotificationInfoDao dailyNotificationInfoDao = new BBBuzzNotificationInfoDao(this);
	public BBBuzzRecentDao dailyRecentDao = new BBBuzzRecentDao(this);
	public BBBuzzItemCircleDao dailyItemCircleDao = new BBBuzzItemCircleDao(this);

	/**
	 * Double-checked locking creates the instance only once, but the database-id check still runs
	 * on every call. For example, after the account's id changes from 3 to 7, the next call closes
	 * the buzz_3 helper and opens one for 7 before returning.
	 */
	public static DatabaseManager getInstance()
    {
    	if (__instance == null) {
    		synchronized (DatabaseManager.class) {
				if (__instance == null) {
					__instance = new DatabaseManager();
				}
			}    		
    	}

    	int databaseId = AccountManager.getInstance().getDatabaseId();
    	// An id of 0 or less leaves the current database, or none, in place.
    	if (databaseId > 0) {
    		__instance.check(databaseId);
    	}
        return __instance;
    }

	private DatabaseManager() {
		Logger.debug("init database manager");
    }

	/**
	 * Does nothing for a non-positive id or for the id already open, so it is cheap to call
	 * repeatedly. The id is stored before the helper is rebuilt. The item and comment DAOs are
	 * recreated against the new helper before init runs on it.
	 */
	public void check(int nId)
	{
		if (nId <= 0 || m_nDatabaseId == nId) {
			return;
		}

		if (m_dbHelper != null) 
		{
			// Closes the previous account's helper before opening the next one, so two account
			// databases are never open through this manager at once.
			m_dbHelper.close();
			m_dbHelper = null;
		}
		
		m_nDatabaseId = nId;

		// context
		Context appCtx = AppContext.getInstance().getApplicationContext();
		String dbname = String.format("buzz_%d.db", nId);
		// In debug builds the file named buzz_<id>.db is deleted on every switch, so each switch
		// in those builds starts from an empty database.
		if (BuildSwitches.debugMode) {
			AppContext.getInstance().deleteDatabase(dbname);
		}
		
		m_dbHelper = new DatabaseHelper(appCtx, "buzz", nId);
		buzzItemDao = new BBBuzzItemDao(m_dbHelper);
		buzzCommentDao = new BBBuzzCommentDao(m_dbHelper);
		m_dbHelper.init();
	}

	/**
	 * Clears every DAO object cache and closes the helper; any failure there is only logged so
	 * that the global ORMLite caches still get cleared afterwards. Dropping the instance makes the
	 * next getInstance construct a fresh manager.
	 */
	public void clearCache() {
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
		} catch (Exception e) {
			Logger.error(e);
		}
		DaoManager.clearCache();
		DaoManager.clearDaoCache();
		__instance = null;
	}

	/**
	 * Both static accessors go through getInstance, so each call also applies any pending database
	 * switch.
	 */
	public static BBBuzzItemDao getBuzzItemDao() {
		return DatabaseManager.getInstance().buzzItemDao;
	}
	
	public static BBBuzzCommentDao getBuzzCommentDao() {
		return getInstance().buzzCommentDao;
	}

	/**
	 * Wraps the recent-items table; itemType separates the kinds of entries stored there.
	 */
	public static class BBBuzzRecentDao {
		final DatabaseManager manager;
		
		public BBBuzzRecentDao(DatabaseManager manager) {
			this.manager = manager;
		}
		
		/**
		 * Upserts one row per id inside a single ORMLite batch. For itemType 0 the item-info id is
		 * set equal to the item id; other types leave it unset. An exception anywhere in the batch
		 * is only logged.
		 */
		public void updateIf(final List<Long> list, final int itemType) {
			try {
				final Dao<BBBuzzRecentInfo, Long> dailyRecentDao = manager.m_dbHelper.getDailyRecentDao();
				dailyRecentDao.callBatchTasks(new Callable<Object>() {
					
					@Override
					public Object call() throws SQLException {
						for (long id : list) {
							
							BBBuzzRecentInfo recentInfo = new BBBuzzRecentInfo();						
							recentInfo.setItemid(id);
							recentInfo.setItemType(itemType);
							if (itemType == 0) {
								recentInfo.setItemInfoId(id);
							}
							dailyRecentDao.createOrUpdate(recentInfo);
						}
						return null;
					}
				});
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		
		/**
		 * Returns every row of the given itemType, or null if the query throws.
		 */
		public List<BBBuzzRecentInfo> getAll(int itemType) {
			List<BBBuzzRecentInfo> buzzRecentInfos = null;
			try {
				Dao<BBBuzzRecentInfo, Long> dailyRecentDao = manager.m_dbHelper.getDailyRecentDao();
				buzzRecentInfos = dailyRecentDao.queryBuilder()
						.where()
						.eq("itemType", itemType)
						.query();
		 } catch (Exception e) {
			 Logger.error(e);
		 }
		 return buzzRecentInfos;
		}
		
		public void deleteAll(int itemType) {
			try {
				Dao<BBBuzzRecentInfo, Long> dailyRecentDao = manager.m_dbHelper.getDailyRecentDao();
				DeleteBuilder<BBBuzzRecentInfo, Long> builder = dailyRecentDao.deleteBuilder();
				builder.where().eq("itemType", itemType);
				builder.delete();
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		
		/**
		 * Deletes by primary key; ids with no matching row are simply skipped by the delete.
		 */
		public void deleteList(List<Long> list) {
			try {
				Dao<BBBuzzRecentInfo, Long> dailyRecentDao = manager.m_dbHelper.getDailyRecentDao();
				dailyRecentDao.deleteIds(list);
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		/**
		 * Besides reporting whether the row exists, this writes itemInfoId into the found row and
		 * saves it. It returns false both when no row has that id and when the lookup or update
		 * throws.
		 */
		public boolean isExist(long recentId, long itemInfoId) {
			try {
				Dao<BBBuzzRecentInfo, Long> dailyRecentDao = manager.m_dbHelper.getDailyRecentDao();
				BBBuzzRecentInfo bbBuzzRecentInfo = dailyRecentDao.queryForId(recentId);
				if (bbBuzzRecentInfo != null) {
					bbBuzzRecentInfo.setItemInfoId(itemInfoId);
					dailyRecentDao.update(bbBuzzRecentInfo);
					return true;
				}
			} catch (Exception e) {
				Logger.error(e);
			}
			return false;
		}

		/**
		 * Removes every recent row whose iteminfo_id column matches, whatever its itemType.
		 */
		public void deleteForItem(long itemInfoId) {
			try {
				Dao<BBBuzzRecentInfo, Long> dailyRecentDao = manager.m_dbHelper.getDailyRecentDao();
				DeleteBuilder<BBBuzzRecentInfo, Long> builder = dailyRecentDao.deleteBuilder();
				builder.where()
						.eq("iteminfo_id", itemInfoId);
				builder.delete();
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
	
	/**
	 * Wraps the circle table, the single version row, the item-to-circle links and the circle-user
	 * rows.
	 */
	public static class BBBuzzCircleDao {
		final DatabaseManager manager;
		
		public BBBuzzCircleDao(DatabaseManager manager) {
			this.manager = manager;
		}
		
		/**
		 * Only circles whose flag column is 1 are returned; null on error.
		 */
		public List<BBBuzzCircleInfo> getAll() {
			List<BBBuzzCircleInfo> dailyLifeCircleInfos = null;
			try {
				Dao<BBBuzzCircleInfo, Integer> dailyLifeCircleDao = manager.m_dbHelper.getDailyLifeCircleDao();
				dailyLifeCircleInfos = dailyLifeCircleDao.queryForEq("flag", 1);
			} catch (Exception e) {
				Logger.error(e);
			}
			return dailyLifeCircleInfos;
		}
		
		public void deleteCircle(int circleId) {
			try {
				manager.m_dbHelper.getDailyLifeCircleDao()
						.deleteById(circleId);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		
		@SuppressWarnings("unchecked")
		public void deleteAllCircles() {
			try {
				Dao<BBBuzzCircleInfo, Integer> circleDao = manager.m_dbHelper.getDailyLifeCircleDao();
				DeleteBuilder<BBBuzzCircleInfo, Integer> deleteBuilder = circleDao.deleteBuilder();
				deleteBuilder.delete();
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		/**
		 * Runs inside one batch. An id that is not yet stored is created and then refreshed,
		 * reloading the row from the database. For an existing id only description, version, name
		 * and flag are copied onto the stored row, so its other columns keep their stored values.
		 */
		public void batchCreateOrUpdate(final List<BBBuzzCircleInfo> list) {
			try {
				final Dao<BBBuzzCircleInfo, Integer> dailyLifeCircleDao = manager.m_dbHelper.getDailyLifeCircleDao();
				dailyLifeCircleDao.callBatchTasks(new Callable<Object>() {
					
					@Override
					public Object call() throws SQLException {
						for (BBBuzzCircleInfo circleInfo : list) {
							int circleId = circleInfo.getCircleId();
							BBBuzzCircleInfo originCircleInfo = dailyLifeCircleDao.queryForId(circleId);
							if (originCircleInfo == null) {
								dailyLifeCircleDao.create(circleInfo);
								dailyLifeCircleDao.refresh(circleInfo);
							} else {
								originCircleInfo.setDescription(circleInfo.getDescription());
								originCircleInfo.setVersion(circleInfo.getVersion());
								originCircleInfo.setCircleName(circleInfo.getCircleName());
								originCircleInfo.setFlag(circleInfo.getFlag());
								dailyLifeCircleDao.update(originCircleInfo);
							}
						}
						return null;
					}
				});
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		
		/**
		 * The version lives in a single row keyed by the tag "circle.tag"; this updates that row
		 * or creates it on first use.
		 */
		public void updateVersion(int version) {
			try {
				Dao<BBBuzzCircleVersionInfo, String> dailyLifeCircleVersionDao = manager.m_dbHelper.getDailyLifeCircleVersionDao();
				BBBuzzCircleVersionInfo dailyLifeCircleVersionInfo = dailyLifeCircleVersionDao.queryForId("circle.tag");
				if (dailyLifeCircleVersionInfo != null) {
					dailyLifeCircleVersionInfo.setVersion(version);
					dailyLifeCircleVersionDao.update(dailyLifeCircleVersionInfo);
				} else {
					dailyLifeCircleVersionInfo = new BBBuzzCircleVersionInfo();
					dailyLifeCircleVersionInfo.setVersion(version);
					dailyLifeCircleVersionInfo.setVersionTag("circle.tag");
					dailyLifeCircleVersionDao.create(dailyLifeCircleVersionInfo);
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		
		/**
		 * Looks up link rows by the item foreign-key column; a null id is passed straight to the
		 * query.
		 */
		public List<BBBuzzItemCircleInfo> getItemCircleList(Long id) {
			List<BBBuzzItemCircleInfo> dailyLifeItemCircleInfos = null;
			try {
				Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao = 
						manager.m_dbHelper.getDailyLifeItemCircleDao();
				dailyLifeItemCircleInfos = dailyLifeItemCircleDao
						.queryForEq(BBBuzzItemCircleInfo.FIELD_DL_ITEM, id);
			} catch (Exception e) {
				Logger.error(e);
			}
			return dailyLifeItemCircleInfos;
		}
		
		public BBBuzzCircleInfo get(Integer id) {
			BBBuzzCircleInfo dailyLifeCircleInfo = null;
			try {
				Dao<BBBuzzCircleInfo, Integer> dailyLifeCircleDao = manager.m_dbHelper.getDailyLifeCircleDao();
				dailyLifeCircleInfo = dailyLifeCircleDao.queryForId(id);
			} catch (Exception e) {
				Logger.error(e);
			}
			return dailyLifeCircleInfo;
		}

		/**
		 * Deletes the given link rows by their ids in one call.
		 */
		public void batchDelete(Collection<BBBuzzItemCircleInfo> collection) {
			try {
				Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao = 
						manager.m_dbHelper.getDailyLifeItemCircleDao();
				dailyLifeItemCircleDao.delete(collection);
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		/**
		 * Creates each link row inside one batch; no existence check is made, so passing a row
		 * that is already stored is left to the database to accept or reject.
		 */
		public void batchCreateItemCircleList(final List<BBBuzzItemCircleInfo> list) {
			try {
				final Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao = 
						manager.m_dbHelper.getDailyLifeItemCircleDao();
				dailyLifeItemCircleDao.callBatchTasks(new Callable<Object>() {
					
					@Override
					public Object call() throws SQLException {
						 for (BBBuzzItemCircleInfo itemCircleInfo : list) {
							dailyLifeItemCircleDao.create(itemCircleInfo);	 
						}
						return null;
					}
				}); 
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		/**
		 * Reads the "circle.tag" row; 0 when the row is absent or the read throws.
		 */
		public int getCirclesVersion() {
			int version = 0;
			try {
				Dao<BBBuzzCircleVersionInfo, String> dailyLifeCircleVersionDao = manager.m_dbHelper.getDailyLifeCircleVersionDao();
				BBBuzzCircleVersionInfo dailyLifeCircleVersionInfo = dailyLifeCircleVersionDao.queryForId("circle.tag");
				if (dailyLifeCircleVersionInfo != null) {
					version = dailyLifeCircleVersionInfo.getVersion();
				}
			} catch (Exception e) {
				Logger.error(e);
			}
			return version;
		}

		/**
		 * For each circle key in the array, compares the users currently held by the circle
		 * manager with the supplied list and writes only the difference. An exception on one
		 * circle is caught outside the loop, so later circles in the array are skipped.
		 */
		public void updateCircleUserList(final SparseArray<List<BBBuzzCircleUserInfo>> array) {
			try {
				int size = array.size();
				for (int i = 0; i < size; i++) {
					int circleId = array.keyAt(i);

					Collection<BBBuzzCircleUserInfo> need2Delete = BBBuzzCircleManager.getInstance().getReadonlyUsers(circleId);
					List<BBBuzzCircleUserInfo> need2Add = array.get(circleId);

					List<BBBuzzCircleUserInfo> list4Create = new ArrayList<BBBuzzCircleUserInfo>();
					List<BBBuzzCircleUserInfo> list4Delete = new ArrayList<BBBuzzCircleUserInfo>();

					// Creates run before deletes for the same circle; each helper catches its own
					// errors, so a failed create does not stop the delete.
					__compare(need2Delete, need2Add, list4Create, list4Delete);

					if (!list4Create.isEmpty()){
						__batchCreateCircleUserList(list4Create);
					}

					if (!list4Delete.isEmpty()){
						__batchDeleteCircleUserList(list4Delete);
					}
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		private void __batchDeleteCircleUserList(final List<BBBuzzCircleUserInfo> list4Delete) {
			try {
				Dao<BBBuzzCircleUserInfo, Integer> dao = manager.m_dbHelper.getDailyLifeCircleUserDao();
				dao.delete(list4Delete);
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		/**
		 * Creates rows one at a time with no batch, so a failure part-way leaves the earlier rows
		 * stored.
		 */
		private void __batchCreateCircleUserList(final List<BBBuzzCircleUserInfo> list4Create) {
			try {
				Dao<BBBuzzCircleUserInfo, Integer> dailyLifeCircleUserDao = manager.m_dbHelper.getDailyLifeCircleUserDao();
				for (BBBuzzCircleUserInfo circleUserInfo : list4Create) {
					dailyLifeCircleUserDao.create(circleUserInfo);
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		/**
		 * A set difference by the element type's equals. Example: stored {A, B, C} and incoming
		 * {B, C, D} give intersection {B, C}, create {D} and delete {A}. Unchanged users are never
		 * touched.
		 */
		private void __compare(Collection<BBBuzzCircleUserInfo> need2Delete, List<BBBuzzCircleUserInfo> need2Add,
							   List<BBBuzzCircleUserInfo> list4Create, List<BBBuzzCircleUserInfo> list4Delete) {
			List<BBBuzzCircleUserInfo> intersection = new ArrayList<BBBuzzCircleUserInfo>();
			intersection.addAll(need2Delete);
			intersection.retainAll(need2Add);

			list4Create.addAll(need2Add);
			list4Create.removeAll(intersection);

			list4Delete.addAll(need2Delete);
			list4Delete.removeAll(intersection);
		}

		/**
		 * Moves every link row that points at item itemId so it points at the item loaded by
		 * itemInfoId, updating each row separately.
		 */
		public void updateCirclesItemId(long itemId, long itemInfoId) {
			try {
				Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao = manager.m_dbHelper.getDailyLifeItemCircleDao();
				List<BBBuzzItemCircleInfo> itemCircleInfos = dailyLifeItemCircleDao.queryForEq(BBBuzzItemCircleInfo.FIELD_DL_ITEM, itemId);
				if (itemCircleInfos != null) {
					BBBuzzItemInfo itemInfo = DatabaseManager.getBuzzItemDao().get(itemInfoId);
					for (BBBuzzItemCircleInfo itemCircleInfo : itemCircleInfos) {
						itemCircleInfo.setItem(itemInfo);
						dailyLifeItemCircleDao.update(itemCircleInfo);
					}
				}
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		public void updateItemCircle(BBBuzzItemCircleInfo itemCircle) {
			try {
				Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao = manager.m_dbHelper.getDailyLifeItemCircleDao();
				dailyLifeItemCircleDao.update(itemCircle);
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		/**
		 * Filters circle-user rows by the circle_info column, through the helper's
		 * circle-user-info DAO rather than the one the create and delete helpers use.
		 */
		public List<BBBuzzCircleUserInfo> getUserList(int circleInfoId) {
			List<BBBuzzCircleUserInfo> bbBuzzCircleUserInfos = null;
			try {
				Dao<BBBuzzCircleUserInfo, Integer> circleUserDao = manager.m_dbHelper.getDailyCircleUserInfoDao();
				bbBuzzCircleUserInfos = circleUserDao.queryForEq("circle_info", circleInfoId);
			} catch (Exception e) {
				Logger.error(e);
			}
			return bbBuzzCircleUserInfos;
		}
	}

	/**
	 * Created lazily on first use and then reused; unlike the public DAO fields it is not built in
	 * the constructor.
	 */
	private BBBuzzCircleDao __dailyLifeCircleDao; 
	public BBBuzzCircleDao dailyLifeCircleDao() {
		if (__dailyLifeCircleDao == null) {
			__dailyLifeCircleDao = new BBBuzzCircleDao(DatabaseManager.this);
		}
		return __dailyLifeCircleDao;
	}
	
	public static class BBBuzzItemCircleDao {
		final DatabaseManager manager;
		
		public BBBuzzItemCircleDao(DatabaseManager manager) {
			this.manager = manager;
		}
		
		/**
		 * Same query as BBBuzzCircleDao.getItemCircleList, but takes a primitive id.
		 */
		public List<BBBuzzItemCircleInfo> getList(long itemId) {
			List<BBBuzzItemCircleInfo> dailyLifeItemCircleInfos = null;
			try {
				Dao<BBBuzzItemCircleInfo, Integer> dailyLifeItemCircleDao = 
						manager.m_dbHelper.getDailyLifeItemCircleDao();
				dailyLifeItemCircleInfos = dailyLifeItemCircleDao
						.queryForEq(BBBuzzItemCircleInfo.FIELD_DL_ITEM, itemId);
			} catch (Exception e) {
				Logger.error(e);
			}
			return dailyLifeItemCircleInfos;
		}

		/**
		 * Plain insert with no existence check; errors are only logged.
		 */
		public void justCreate(BBBuzzItemCircleInfo itemCircle) {
			try {
				Dao<BBBuzzItemCircleInfo, Integer> itemCircleDao = manager.m_dbHelper.getDailyLifeItemCircleDao();
				itemCircleDao.create(itemCircle);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
	}
	
	/**
	 * Wraps the notification table. The state column holds 0 for rows that the unread queries
	 * select and 1 after updateUnReadStatus has run; timestamp orders the results.
	 */
	public static class BBBuzzNotificationInfoDao {
		final DatabaseManager manager;
		
		public BBBuzzNotificationInfoDao(DatabaseManager manager) {
			this.manager = manager;
		}

		/**
		 * Looks the row up by primary key, although the parameter is named userId.
		 */
		public BBBuzzNotificationInfo get(long userId) {
			BBBuzzNotificationInfo notificationInfo = null;
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper
						.getDailyNotificationInfoDao();
				notificationInfo = dailyNotificationInfoDao.queryForId(userId);
			} catch (Exception e) {
				Logger.error(e);
			}
			return notificationInfo;
		}
		
		/**
		 * State-0 rows, newest timestamp first; null on error.
		 */
		public List<BBBuzzNotificationInfo> getUnReadNotifications() {
			List<BBBuzzNotificationInfo> unReadNotificationInfos = null;
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper
						.getDailyNotificationInfoDao();
				unReadNotificationInfos = dailyNotificationInfoDao.queryBuilder()
						.orderBy("timestamp", false)
						.where()
						.eq("state", 0)
						.query();
			} catch (Exception e) {
				Logger.error(e);
			}
			return unReadNotificationInfos;
		}
		
		/**
		 * Switches every state-0 row to 1 in one UPDATE statement.
		 */
		public void updateUnReadStatus() {
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper
						.getDailyNotificationInfoDao();
				UpdateBuilder<BBBuzzNotificationInfo, Long> updateBuilder = dailyNotificationInfoDao.updateBuilder();
				updateBuilder.where().eq("state", 0);
				updateBuilder.updateColumnValue("state", 1);
				updateBuilder.update();
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		
		/**
		 * createOrUpdate decides by primary key whether to insert or overwrite.
		 */
		public void save(BBBuzzNotificationInfo notificationInfo) {
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper
						.getDailyNotificationInfoDao();
				dailyNotificationInfoDao.createOrUpdate(notificationInfo);
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		
		/**
		 * Same upsert applied to each list entry inside one batch.
		 */
		public void saveAll(final List<BBBuzzNotificationInfo> list) {
			try {
				final Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper
						.getDailyNotificationInfoDao();

				dailyNotificationInfoDao.callBatchTasks(new Callable<Object>() {

					@Override
					public Object call() throws SQLException {
						for (BBBuzzNotificationInfo notificationInfo : list) {
							dailyNotificationInfoDao.createOrUpdate(notificationInfo);
						}
						return null;
					}
				});
			} catch (Exception e) {
				Logger.error(e);
			}

		}
		
		/**
		 * Returns the number of rows removed: 0 when the id is absent or the delete throws,
		 * otherwise 1.
		 */
		public int delete(long userId) {
			int count = 0;
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper
						.getDailyNotificationInfoDao();
				count = dailyNotificationInfoDao.deleteById(userId);
			} catch (Exception e) {
				Logger.error(e);
			}
			return count;
		}
		
		public void deleteAll() {
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper
						.getDailyNotificationInfoDao();
				DeleteBuilder<BBBuzzNotificationInfo, Long> deleteBuilder = dailyNotificationInfoDao.deleteBuilder();
				deleteBuilder.delete();
			} catch (Exception e) {
				Logger.error(e);
			}
		}
		
		/**
		 * Uses an IN clause on item_id to remove the notifications for all listed items in one
		 * statement.
		 */
		public void deleteByItemIdList(List<Long> list) {
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper
						.getDailyNotificationInfoDao();
				DeleteBuilder<BBBuzzNotificationInfo, Long> deleteBuilder = dailyNotificationInfoDao.deleteBuilder();
				deleteBuilder.where().in("item_id", list);
				deleteBuilder.delete();
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		/**
		 * Takes the newest state-0 row by timestamp and returns its user id, or 0 when there is
		 * none or the query throws.
		 */
		public int getLastUnReadNotificationUserId() {
			int userId = 0;
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper.getDailyNotificationInfoDao();
				BBBuzzNotificationInfo notificationInfo = dailyNotificationInfoDao.queryBuilder()
						.orderBy("timestamp", false)
						.where()
						.eq("state", 0)
						.queryForFirst();
				if (notificationInfo != null) {
					userId = notificationInfo.getUserID();
				}
			} catch (Exception e) {
				Logger.error(e);
			}
			return userId;
		}

		/**
		 * Counts are computed in SQL with COUNT, so no rows are loaded.
		 */
		public long getUnReadCount() {
			long count = 0;
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper.getDailyNotificationInfoDao();
				count = dailyNotificationInfoDao.queryBuilder()
						.where()
						.eq("state", 0)
						.countOf();
			} catch (Exception e) {
				Logger.error(e);
			}
			return count;
		}

		public long getReadCount() {
			long count = 0;
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper.getDailyNotificationInfoDao();
				count = dailyNotificationInfoDao.queryBuilder()
						.where()
						.eq("state", 1)
						.countOf();
			} catch (Exception e) {
				Logger.error(e);
			}
			return count;
		}

		/**
		 * Rows with state 1 and timestamp strictly below maxTime, newest first. For example,
		 * maxTime 1000 excludes a row stamped exactly 1000.
		 */
		public List<BBBuzzNotificationInfo> getReadList(final int maxTime) {
			List<BBBuzzNotificationInfo> readNotificationInfos = null;
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper.getDailyNotificationInfoDao();
				readNotificationInfos = dailyNotificationInfoDao.queryBuilder()
						.orderBy("timestamp", false)
						.where()
						.eq("state", 1)
						.and()
						.lt("timestamp", maxTime)
						.query();
			} catch (Exception e) {
				Logger.error(e);
			}
			return readNotificationInfos;
		}

		/**
		 * Rows at or after timeStamp in any state, newest first.
		 */
		public List<BBBuzzNotificationInfo> getListGreaterOrEqual(final int timeStamp) {
			List<BBBuzzNotificationInfo> notificationInfos = null;
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper.getDailyNotificationInfoDao();
				notificationInfos = dailyNotificationInfoDao.queryBuilder()
						.orderBy("timestamp", false)
						.where()
						.ge("timestamp", timeStamp)
						.query();
			} catch (Exception e) {
				Logger.error(e);
			}
			return notificationInfos;
		}

		/**
		 * With isDeleteAll every row for the item goes. Otherwise a row whose notification_id
		 * equals the item id is kept. For example, for item 42 the row with notification_id 42
		 * survives and the row with 43 is removed.
		 */
		public void deleteByItemId(long itemId, boolean isDeleteAll) {
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper.getDailyNotificationInfoDao();
				DeleteBuilder<BBBuzzNotificationInfo, Long> deleteBuilder = dailyNotificationInfoDao.deleteBuilder();
				if (isDeleteAll) {
					deleteBuilder.where()
							.eq("item_id", itemId);
				} else {
					deleteBuilder.where()
							.eq("item_id", itemId)
							.and()
							.ne("notification_id", itemId);
				}
				deleteBuilder.delete();
			} catch (Exception e) {
				Logger.error(e);
			}
		}

		/**
		 * Checks by primary key; false when the row is absent or the lookup throws.
		 */
		public boolean isExist(long notificationId) {
			boolean isExist = false;
			try {
				Dao<BBBuzzNotificationInfo, Long> dailyNotificationInfoDao = manager.m_dbHelper.getDailyNotificationInfoDao();
				isExist = dailyNotificationInfoDao.idExists(notificationId);
			} catch (Exception e) {
				Logger.error(e);
			}
			return isExist;
		}
	}
}
