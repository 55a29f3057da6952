/*
 * Wraps the ORMLite DAO for comment rows, catching each exception, logging it and returning null,
 * 0 or nothing instead. Callers save, fetch, rekey and bulk-update comments, and remove every
 * comment of given items, which the item DAO does before deleting the items themselves.
 */
package com.zalsabex.buzz.dao;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class BBBuzzCommentDao extends BaseInfoDao<BBBuzzCommentInfo,Long> {

	public BBBuzzCommentDao(DatabaseHelper helper) {
		super(helper,BBBuzzCommentInfo.class);
	}

	public void justSave(BBBuzzCommentInfo info) {
		try {
			getDao().createOrUpdate(info);
		} catch (Exception e) {
			Logger.e("BBBuzzCommentInfo save:%s", e.toString());
		}
	}

	/**
	 * Runs the task inside callBatchTasks so its writes share one batch; an exception from the
	 * task is logged, not rethrown.
	 */
	public void batchRun(final Runnable function){
		try {
			getDao().callBatchTasks(new Callable<Void>() {
				@Override
				public Void call() throws Exception {
					function.run();
					return null;
				}
			});

		} catch (Exception e) {
			Logger.e(e);
		}
	}

	/**
	 *
	 * @param commentId
	 * @return Return code, see Dao.delete(if by id)
	 */
	public int delete(long commentId){
		int result = 0;
		try {
			result = getDao().deleteById(commentId);
		}catch (Exception e){
			Logger.e(e);
		}
		return result;
	}

	/**
	 * Moves a comment from oldId to newId and returns it. If oldId is absent, the row already
	 * under newId is returned, which may be null; any error yields null.
	 */
	public BBBuzzCommentInfo updateId(long oldId, long newId) {
		BBBuzzCommentInfo result = null;
		try {
			result = getDao().queryForId(oldId);
			if (result != null) {
				getDao().updateId(result, newId);
				result.setCommentId(newId);
			}else{
				// already stored under the new id
				result = getDao().queryForId(newId);
			}
			Logger.d("successfully update the comment with ID " + oldId);
		} catch (Exception e) {
			Logger.e(e);
			result = null;
		}

		return result;
	}

	/**
	 * Returns the stored comment, or inserts one carrying only the id and field defaults; null if
	 * the query or insert fails.
	 */
	public BBBuzzCommentInfo getOrCreate(long commentId){
		BBBuzzCommentInfo info = null;
		try {
			Dao<BBBuzzCommentInfo, Long> dao = getDao();
			info = dao.queryForId(commentId);

			if (info == null){
				info = new BBBuzzCommentInfo();
				info.setCommentId(commentId);
				dao.create(info);
			}
		} catch (Exception e) {
			Logger.e(e);
			info = null;
		}
		return info;
	}
	
	/**
	 * Removes all comments whose item_id column is in the list with one DELETE statement.
	 */
	public void deleteByItemId(List<Long> itemIdList){
		try {
            DeleteBuilder<BBBuzzCommentInfo, Long> deleteBuilder = getDao().deleteBuilder();
            Where where = deleteBuilder.where();
            where.in(BBBuzzCommentInfo.FIELD_DL_ITEM, itemIdList);
            deleteBuilder.delete();

		} catch (Exception e) {
			Logger.e(e);
		}
	}
	
	/**
	 * Each update only rewrites an existing row with the comment's id; rows that are missing are
	 * not inserted.
	 */
	public void batchUpdate(final Collection<BBBuzzCommentInfo> commentList) {
		try {
            final Dao<BBBuzzCommentInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws SQLException {
                    for (BBBuzzCommentInfo info : commentList) {
                        dao.update(info);
                    }
                    return null;
                }
            });

		} catch (Exception e) {
			Logger.e(e);
		}
	}
	
	public BBBuzzCommentInfo get(long commentId) {
		try {
			return getDao().queryForId(commentId);
		} catch (Exception e) {
			Logger.e(e);
		}
		return null;
	}
	
	/**
	 * Unlike justSave, create fails, and the failure is only logged, when the id is already
	 * stored.
	 */
	public void justCreate(BBBuzzCommentInfo info) {
		try {
			getDao().create(info);
		} catch (Exception e) {
			Logger.e(e);
		}
	}
	
	/**
	 * Returns the comments whose state column equals 1, or null if the query fails.
	 */
	public List<BBBuzzCommentInfo> getFailedComments(){
		List<BBBuzzCommentInfo> result = null;
		try {
            result = getDao().queryBuilder().where().eq(BBBuzzCommentInfo.FIELD_DL_STATE, 1).query();

		} catch (Exception e) {
			Logger.e(e);
		}
		return result;
	}
}
