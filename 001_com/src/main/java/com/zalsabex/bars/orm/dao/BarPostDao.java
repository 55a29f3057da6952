/*
 * Wraps an ORMLite DAO for post rows keyed by a long id, with single and batched reads,
 * insert-or-update writes, a delete that only updates the stored row and one that removes it. Each
 * method fetches the DAO from the base class on every call, so no query state is kept between
 * calls. SQL errors are logged rather than thrown, and reads then return null, so callers cannot
 * tell a missing row from a failed query.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.veltenex.helper.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class BarPostDao extends BarBaseDao<DBBarPostInfo, Long> {
    public BarPostDao(DatabaseHelper dbHelper) {
        super(dbHelper, DBBarPostInfo.class);
    }
    
    /**
     * save a post into database, insert or update
     */
    public void save(DBBarPostInfo post) {
        try {
            Dao<DBBarPostInfo, Long> dao = getDao();
            dao.createOrUpdate(post);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }
    
    /**
     * fake delete
     */
    public void logicDelete(long postId) {
        try {
            Dao<DBBarPostInfo, Long> dao = getDao();
            // An unknown id gives null and the call quietly does nothing; otherwise the row stays
            // in the table and is written back after setStatusDeleted, so get still finds it.
            DBBarPostInfo post = dao.queryForId(postId);
            if (post != null) {
                post.setStatusDeleted();
                dao.update(post);
            }
        } catch (SQLException e) {
            Logger.log(e);
        }
    }
    
    /**
     * physical delete
     */
    public void physicalDelete(long postId) {
        try {
            Dao<DBBarPostInfo, Long> dao = getDao();
            dao.deleteById(postId);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }
    
    /**
     * get the post via id, null if not exists
     */
    public DBBarPostInfo get(long postId) {
        DBBarPostInfo result = null;
        try {
            Dao<DBBarPostInfo, Long> dao = getDao();
            // Null both when no row has this id and when the query fails.
            result = dao.queryForId(postId);
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }
    
    /**
     * get the post via threadId, null if not exists
     */
    public DBBarPostInfo getFirstFloor(long threadId) {
        DBBarPostInfo result = null;
        try {
            Dao<DBBarPostInfo, Long> dao = getDao();
            QueryBuilder<DBBarPostInfo, Long> queryBuilder = dao.queryBuilder();
            Where<DBBarPostInfo, Long> where = queryBuilder.where();
            // Matches rows of the thread whose index column equals 1; with no orderBy, which row
            // queryForFirst returns when several match is not fixed, and no match gives null.
            result = where.eq("thread_id", threadId).and()
                    .eq("index", 1).queryForFirst();
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }
    
    /**
     * get post info if exist, else, insert it into db
     */
    public DBBarPostInfo getOrCreate(long enityId) {
        DBBarPostInfo result = null;
        try {
            DBBarPostInfo post = new DBBarPostInfo(enityId);
            Dao<DBBarPostInfo, Long> dao = getDao();
            // createIfNotExists looks the id up first: an existing row is returned and the freshly
            // built object is dropped, otherwise the new object is inserted and returned; null
            // means the lookup or insert failed.
            result = dao.createIfNotExists(post);
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }
    
    /**
     * Queries each id by primary key inside one batch and maps id to post; ids with no row are
     * left out and duplicates collapse to one key, so [5, 7, 5] with only 5 stored yields {5 ->
     * post 5}. Null or empty input gives an empty map, but any exception gives null.
     */
    public HashMap<Long, DBBarPostInfo> get(final List<Long> postIds) {
        HashMap<Long, DBBarPostInfo> result;
        try {
            if (postIds != null && postIds.size() > 0) {
                result = new HashMap<Long, DBBarPostInfo>();
                final Dao<DBBarPostInfo, Long> dao = getDao();
                // An effectively final alias lets the anonymous Callable fill the same map that is
                // returned.
                final HashMap<Long, DBBarPostInfo> resultHash = result;
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws SQLException {
                        for (Long postId : postIds) {
                            DBBarPostInfo post = dao.queryForId(postId);
                            if (post != null) {
                                resultHash.put(postId, post);
                            }
                        }
                        return null;
                    }
                });
            } else {
                result = new HashMap<Long, DBBarPostInfo>();
            }
        } catch (Exception e) {
            result = null;
            Logger.log(e);
        }
        return result;
    }
    
    /**
     * A null or empty list skips the database; otherwise each post is inserted or updated inside
     * one batch, and an exception on one post stops the loop and is only logged.
     */
    public void createOrUpdate(final List<DBBarPostInfo> posts) {
        try {
            if (posts != null && posts.size() > 0) {
                final Dao<DBBarPostInfo, Long> dao = getDao();
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws SQLException {
                        for (DBBarPostInfo post : posts) {
                            dao.createOrUpdate(post);
                        }
                        return null;
                    }
                });
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }
    
}
