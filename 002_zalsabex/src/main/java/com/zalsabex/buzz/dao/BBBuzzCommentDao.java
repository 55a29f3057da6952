/*
 * Wraps the ORMLite Dao for BBBuzzCommentInfo, taken from BaseInfoDao.getDao(), with one-call
 * operations to save, create, fetch, delete and re-key comments, plus batched work. Each method
 * catches any exception and logs it through Logger instead of throwing. A failure therefore shows
 * up only as a null result, a zero count or no change. batchRun and batchUpdate run their work
 * inside callBatchTasks so ORMLite can handle the statements as one batch.
 */
package com.zalsabex.buzz.dao;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.veltenex.logging.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

public class BBBuzzCommentDao extends BaseInfoDao<BBBuzzCommentInfo, Long>
{

    /**
     * createOrUpdate inserts when no row has this commentId and updates the existing row
     * otherwise. A failure is logged with the exception text only.
     */
    public void justSave(BBBuzzCommentInfo entity)
    {
        try
        {
            getDao().createOrUpdate(entity);
        }
        catch (Exception e)
        {
            Logger.error("BBBuzzCommentInfo save:%s", new Object[]{e.toString()});
        }
    }

    public BBBuzzCommentDao(DatabaseHelper databaseHelper)
    {
        super(databaseHelper, BBBuzzCommentInfo.class);
    }

    /**
     * The runnable's own DAO calls run inside the batch. Runnable cannot throw checked exceptions;
     * an unchecked one ends the batch and is logged here.
     */
    public void batchRun(final Runnable runnable)
    {
        try
        {
            getDao().callBatchTasks(new Callable<Object>() {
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
     * delete by primary id.
     */
    public int delete(long id)
    {
        int res = 0;
        try {
            // deleteById returns the number of rows removed, so 0 means either no row had this id
            // or the delete failed.
            res = getDao().deleteById(id);
        } catch (Exception e) {
            Logger.exception(e);
        }
        return res;
    }

    /**
     * update the commend id.
     */
    public BBBuzzCommentInfo updateId(long oldID, long newID)
    {
        BBBuzzCommentInfo comment = null;
        try
        {
            Dao<BBBuzzCommentInfo, Long> dao = getDao();
            comment = dao.queryForId(oldID);
            // If oldID is gone the comment is read under newID. Repeating a call with the same
            // pair therefore still returns the row, and the result is null only when neither id
            // exists.
            if (comment != null)
            {
                //update the commentId field and return the comment info.
                dao.updateId(comment, newID);
                // Makes the returned object's commentId newID to match the re-keyed row.
                comment.setCommentId(newID);
            }
            else
            {
                comment = dao.queryForId(newID);
            }
            Logger.debug("successfully update the comment with ID " + oldID, new Object[0]);
        }
        catch (Exception e)
        {
            Logger.exception(e);
            comment = null;
        }

        return comment;
    }
    
    /**
     * get the comment or create one with the specific id
     */
    public BBBuzzCommentInfo getOrCreate(long id){
    	BBBuzzCommentInfo comment = null;
        try
        {
        	Dao<BBBuzzCommentInfo, Long> dao = getDao();
            comment = dao.queryForId(id);
            // A missing comment is inserted at once as a blank row holding only the id, so later
            // calls find that same row. A failed query or insert yields null.
            if(comment == null){
            	comment = new BBBuzzCommentInfo();
            	comment.setCommentId(id);
            	dao.create(comment);
            }
        }
        catch (Exception e)
        {
            Logger.exception(e);
            comment = null;
        }
        return comment;
    }

    public void deleteByItemId(List<Long> itemIds) {
        try {
            DeleteBuilder<BBBuzzCommentInfo, Long> deleteBuilder = getDao().deleteBuilder();
            // item_id is the foreign key column of itemInfo, the same name as
            // BBBuzzCommentInfo.FIELD_DL_ITEM, so comments of every listed item are removed in one
            // statement.
            deleteBuilder.where().in("item_id", itemIds);

            deleteBuilder.delete();
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public void batchUpdate(final Collection<BBBuzzCommentInfo> collection) {
        try {
            final Dao<BBBuzzCommentInfo, Long> dao = getDao();

            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (BBBuzzCommentInfo record : collection) {
                        // update matches rows by commentId and changes only rows that exist;
                        // records missing from the table are not inserted. An exception stops the
                        // remaining updates and is logged.
                        dao.update(record);
                    }

                    return null;
                }
            });
        } catch (Exception e)
        {
            Logger.exception(e);
        }
    }
    
    public BBBuzzCommentInfo get(long id){
    	BBBuzzCommentInfo comment = null;
    	try {
    		// Returns null both when no row has this id and when the query fails.
    		comment = getDao().queryForId(id);
    	} catch (Exception e) {
    		Logger.exception(e);
    	}
    	return comment;
    }

    public void justCreate(BBBuzzCommentInfo comment) {
        try {
            // create inserts a new row, so a commentId already present as primary key makes it
            // fail, and the error is only logged.
            getDao().create(comment);
        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    public List<BBBuzzCommentInfo> getFailedComments() {
        List<BBBuzzCommentInfo> res = null;
        try {
            // State 1 marks a failed comment. If the query fails the result is null rather than an
            // empty list.
            res = getDao().queryBuilder().where().eq(BBBuzzCommentInfo.FIELD_DL_STATE, 1).query();
        } catch (Exception e) {
            Logger.exception(e);
        }
        return res;
    }
}
