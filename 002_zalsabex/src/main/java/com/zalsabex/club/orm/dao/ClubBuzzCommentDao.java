/*
 * Stores buzz comments and likes through ORMLite under a String key that ClubIdUtil.getCommentId
 * builds from a club id and a buzz id. Single rows are read, saved with createOrUpdate or deleted
 * by that key. Lists are written in one batch. Queries and bulk deletes filter on the club_id and
 * buzz_id columns, and comment_type splits the rows into comments and likes. SQL failures are
 * logged through the shared logger instead of thrown.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.util.ClubIdUtil;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClubBuzzCommentDao extends BaseInfoDao<DBClubBuzzCommentInfo, String> {
	private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	public ClubBuzzCommentDao(DatabaseHelper databaseHelper) {
		super(databaseHelper, DBClubBuzzCommentInfo.class);
	}

	public DBClubBuzzCommentInfo get(String uniqueID) {
		DBClubBuzzCommentInfo clubBuzzCommentInfo = null;
		try {
			clubBuzzCommentInfo = getDao().queryForId(uniqueID);
		} catch (SQLException e) {
			mLogger.exception( e);
		}		
		return clubBuzzCommentInfo;
	}

	public void save(DBClubBuzzCommentInfo clubBuzzInfo) {
		try {
			getDao().createOrUpdate(clubBuzzInfo);
		} catch (SQLException e) {
			mLogger.exception( e);
		}
	}
	
	/**
	 * Delegates to the private String overload with the record's own id.
	 */
	public int remove(DBClubBuzzCommentInfo clubBuzzCommentInfo) {
		return remove(clubBuzzCommentInfo.getId());
	}

	/**
	 * Deletes the row whose key ClubIdUtil.getCommentId derives from these two ids; nothing is
	 * reported back to the caller.
	 */
	public void remove(int clubId, long buzzId) {
		String id = ClubIdUtil.getCommentId(clubId, buzzId);
		remove(id);
	}

	/**
	 * Failures in deleteById are only logged, and the value returned is 0 in every case.
	 */
	private int remove(String id) {
		try {
			getDao().deleteById(id);
		} catch (SQLException e) {
			mLogger.exception( e);
		}
		return 0;
	}

	/**
	 * Inserts a record built from the two ids unless one with the same key is already stored; the
	 * stored or created row is not handed back.
	 */
	public DBClubBuzzCommentInfo getOrCreate(int clubId, long buzzId) {
		try {
			getDao().createIfNotExists(new DBClubBuzzCommentInfo(clubId, buzzId));
		} catch (SQLException e) {
			mLogger.exception( e);
		}
		return null;
	}

	/**
	 * Null or empty input returns at once. Otherwise the whole list is written in one
	 * callBatchTasks call, so an exception from any row stops the loop and is logged.
	 */
	public void updateCommentsList(final List<DBClubBuzzCommentInfo> list) {
		if(list == null || list.size() <= 0) {
			return;
		}
		try {
			final Dao<DBClubBuzzCommentInfo, String> dao = getDao();
			dao.callBatchTasks(new Callable<Object>() {
				@Override
				public Object call() throws Exception {
                    for (DBClubBuzzCommentInfo clubBuzzCommentInfo: list) {
                        dao.createOrUpdate(clubBuzzCommentInfo);
                    }
					return null;
				}
			});
		} 
		catch (Exception e) {
			mLogger.exception( e);
		}
		
	}
	
	/**
	 * Removes every row for this club and buzz with a single DELETE. The DeleteBuilder bypasses
	 * the DAO's object cache, so clearObjectCache follows to stop cached copies of the deleted
	 * rows from being served.
	 */
	public void deleteAll(int clubId, long buzzId) {
        try {
            Dao<DBClubBuzzCommentInfo, String> dao = getDao();
            DeleteBuilder delete = dao.deleteBuilder();
            delete.where().eq("club_id", clubId).and().eq("buzz_id", buzzId);
            delete.delete();
            dao.clearObjectCache();
        } catch (SQLException sqlE) {
            mLogger.exception( sqlE);
        }
    }
	
	public List<DBClubBuzzCommentInfo> getAllLikes(int clubId, long buzzId) {
		List<DBClubBuzzCommentInfo> cacheInfos = null;
		try {
			Dao<DBClubBuzzCommentInfo, String> clubChatInfoDao = getDao();
			QueryBuilder<DBClubBuzzCommentInfo, String> builder = clubChatInfoDao.queryBuilder();
			Where<DBClubBuzzCommentInfo, String> where = builder.where();
			where.eq("club_id", clubId);
			where.and().eq("buzz_id", buzzId);
			// 0 is the plain comment type; everything else counts as a like
			where.and().ne("comment_type", 0);
			// Null on a SQL failure, an empty list when nothing matches.
			cacheInfos = builder.query();
		} catch (SQLException sqlE) {
			mLogger.exception( sqlE);
		}
		
		return cacheInfos;
	}
	
	public List<DBClubBuzzCommentInfo> getAllComments(int clubId, long buzzId) {
		List<DBClubBuzzCommentInfo> cacheInfos = null;
		try {
			Dao<DBClubBuzzCommentInfo, String> clubChatInfoDao = getDao();
			QueryBuilder<DBClubBuzzCommentInfo, String> builder = clubChatInfoDao.queryBuilder();
			// Ascending on the commend_id column; the builder applies this ordering together with
			// the WHERE clause added afterwards.
			builder.orderBy("commend_id", true);
			Where<DBClubBuzzCommentInfo, String> where = builder.where();
			where.eq("club_id", clubId);
			where.and().eq("buzz_id", buzzId);
			where.and().eq("comment_type", 0);
			cacheInfos = builder.query();
		} catch (SQLException sqlE) {
			mLogger.exception( sqlE);
		}
		
		return cacheInfos;
	}
}
