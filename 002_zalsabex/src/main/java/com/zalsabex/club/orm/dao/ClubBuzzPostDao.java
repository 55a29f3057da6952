/*
 * Stores and queries a club's buzz posts in a local table through an ORMLite DAO, whose string key
 * is built from a club id and a buzz id. Lookups find posts by key, by request id or by club.
 * Paging walks a club's posts downward by buzz id from an exclusive cursor, and a raw query reads
 * the highest buzz id stored. Deletes first remove the related my-message rows through the buzz
 * my-message DAO held by DatabaseManager, then the posts. Each database error is logged and
 * swallowed, so callers get null, 0 or nothing instead of an exception.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.util.ClubIdUtil;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClubBuzzPostDao extends BaseInfoDao<DBClubBuzzPost, String> {
    /**
     * Every catch block in this class reports here and then falls through to a default return
     * value.
     */
    private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public ClubBuzzPostDao(DatabaseHelper databaseHelper) {
        super(databaseHelper, DBClubBuzzPost.class);
    }

    /**
     * Returns the first row whose requestId column matches, or null when nothing matches or the
     * query fails.
     */
    public DBClubBuzzPost getByRequestId(String requestId) {
        try {
            List<DBClubBuzzPost> result = getDao().queryForEq("requestId", requestId);
            
            if (result.size() > 0) {
                return result.get(0);
            }
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        
        return null;
    }

    /**
     * Derives the string primary key with ClubIdUtil.getPostId and then looks the post up by that
     * key.
     */
    public DBClubBuzzPost get(int club_id, long buzzId) {
        return get(ClubIdUtil.getPostId(club_id, buzzId));
    }

    public DBClubBuzzPost get(String id) {
        DBClubBuzzPost ret = null;
        try {
            ret = getDao().queryForId(id);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        
        return ret;
    }
    

    /**
     * Inserts the post when its id is new and otherwise overwrites the stored row.
     */
    public void save(DBClubBuzzPost post){
        try {
            getDao().createOrUpdate(post);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }
    
    /**
     * Message rows tied to the post's club and buzz id are removed before the post row itself.
     * Returns the number of post rows deleted.
     */
    public int remove(DBClubBuzzPost post) {
        //remove buzz my message
        DatabaseManager.getInstance().getBuzzMyMessageDao().removeForPost(post.getClubId(), post.getBuzzId());
        //remove buzz post
        return remove(post.getId());
    }

    private int remove(String id) {
        int result = 0;
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            result = dao.deleteById(id);
            // Clears the DAO's object cache so that a cached instance of the deleted row is not
            // handed out by later lookups.
            dao.clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        
        return result;
    }
    /**
     * createIfNotExists returns the row already stored under the post's id if there is one, so the
     * caller's fields are then ignored. Returns null on error.
     */
    public DBClubBuzzPost getOrCreate(DBClubBuzzPost postInfo) {
        DBClubBuzzPost ret = null;
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            ret = dao.createIfNotExists(postInfo);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        
        return ret;
    }

    /**
     * A null or empty list returns at once. Otherwise every post is written with createOrUpdate
     * inside a single callBatchTasks call.
     */
    public void updateBuzzPostList(final List<DBClubBuzzPost> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        
        try {
            final Dao<DBClubBuzzPost, String> dao =  getDao();
            
            Callable<Object> callable = new Callable<Object>() {
                public Object call() throws SQLException {
                    for (Object object : list) {
                        dao.createOrUpdate((DBClubBuzzPost) object);
                    }
                    return null;
                }
                
            };
 
            dao.callBatchTasks(callable);
            
        } catch (Exception e) {
            mLogger.exception(e);
        }
        
    }
    
    /**
     * Returns every post of the club in no stated order, or null when the query fails.
     */
    public List<DBClubBuzzPost> getAllBuzzPost(int club_id) {
        List<DBClubBuzzPost> res = null;
        try {
            res = getDao().queryForEq("club_id", club_id);
        } catch (Exception e) {
            mLogger.exception(e);
        }
        
        return res;
    }

    public DBClubBuzzPost getLastBuzzPost(int club_id) {
        try {
            QueryBuilder<DBClubBuzzPost, String> queryBuilder = getDao().queryBuilder();
            queryBuilder.limit(1L);
            Where<DBClubBuzzPost, String> where = queryBuilder.where();
            where.eq("club_id", club_id);
            // Chooses the newest post by ctime rather than by buzzId, so this can differ from the
            // row holding getMaxBuzzId.
            queryBuilder.orderBy("ctime", false);
            List<DBClubBuzzPost> result = queryBuilder.query();
            
            if (result.size() > 0) {
                return result.get(0);
            }
        } catch (Exception e) {
            mLogger.exception(e);
        }
        
        return null;
    
    }
    
    /**
     * Keyset paging, newest first. For example, limit 20 and lastbuzzid 500 return up to 20 posts
     * with buzzId below 500. Passing the smallest buzzId returned as the next lastbuzzid fetches
     * the next page.
     */
    public List<DBClubBuzzPost> getAllBuzzPost(int clubid, long lastbuzzid, int limit) {
        List<DBClubBuzzPost> res = null;
        try {
            QueryBuilder<DBClubBuzzPost, String> queryBuilder = getDao().queryBuilder();
            queryBuilder.limit((long)limit);
            Where<DBClubBuzzPost, String> where = queryBuilder.where();
            where.eq("club_id", clubid)
            .and().lt("buzzId", lastbuzzid);
            queryBuilder.orderBy("buzzId", false);
            res = queryBuilder.query();
        } catch (Exception e) {
            mLogger.exception(e);
        }
        
        return res;
    }
    

    public List<DBClubBuzzPost> getAllBuzzPost() {
        List<DBClubBuzzPost> res = null;
        try {
            res = getDao().queryForAll();
        } catch (Exception e) {
            mLogger.exception(e);
        }
        
        return res;
    }
    
    /**
     * Removes each post's message rows first, then deletes the posts in one call. Returns the
     * deleted count, or 0 for a null or empty list or on failure.
     */
    public int deleteBuzzPostList(List<DBClubBuzzPost> list) {
        if (list == null || list.size() <= 0) {
            return 0;
        }
        
        // remove buzz my messages
        ClubBuzzMyMessageDao buzzMyMessageDao = DatabaseManager.getInstance().getBuzzMyMessageDao();
        for (DBClubBuzzPost post : list) {
            buzzMyMessageDao.removeForPost(post.getClubId(), post.getBuzzId());
        }
        try {
            return getDao().delete(list);
        } catch (Exception e) {
            mLogger.exception(e);
        }
        
        return 0;
    }
    
    /**
     * Gives the named foreign-collection field of the post an empty collection bound to this DAO.
     */
    public void assignEmptyForeignCollection(DBClubBuzzPost post, String fieldName) {
        try {
            getDao().assignEmptyForeignCollection(post, fieldName);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }
    
    public void refresh(DBClubBuzzPost post) {
        try {
            getDao().refresh(post);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }
    
    /**
     * Returns 0 both when the club has no posts and when the query fails, so 0 cannot tell the two
     * apart.
     */
    public long getMaxBuzzId(int club_id) {
        long maxBuzzId = 0;
        try {
            String sql = "select MAX(buzzId) ";
            sql += " from db_club_buzz_post";
            sql += " where club_id = " + String.valueOf(club_id);
            GenericRawResults<String[]> rawResult = getDao().queryRaw(sql, new String[]{});
            String[] strings = rawResult.getFirstResult();
            // MAX over zero rows yields SQL NULL, which arrives here as a null first column.
            if (strings != null && strings[0] != null) {
                maxBuzzId = Long.valueOf(strings[0]);
            }
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        
        return maxBuzzId;
    }
    
    /**
     * lastBuzzId is an exclusive upper bound and firstBuzzId an inclusive lower bound. For
     * example, 100 and 90 return buzz ids 99 down to 90. There is no row limit.
     */
    public List<DBClubBuzzPost> getInRange(int clubid, long lastBuzzId, long firstBuzzId) {
        List<DBClubBuzzPost> list = null;
        try {
            QueryBuilder<DBClubBuzzPost, String> queryBuilder = getDao().queryBuilder();
            
            Where<DBClubBuzzPost, String> where = queryBuilder.where();
            where.eq("club_id", clubid)
            .and().lt("buzzId", lastBuzzId)
            .and().ge("buzzId", firstBuzzId);
            
            queryBuilder.orderBy("buzzId", false);
            list = queryBuilder.query();
        } catch (Exception e) {
            mLogger.exception(e);
        }
        
        return list;
    }
    
    /**
     * Selects the rows whose status column equals 1, across all clubs.
     */
    public List<DBClubBuzzPost> getFailedItems() {
        List<DBClubBuzzPost> list = null;
        try {
            list = getDao().queryForEq("status", 1);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return list;

    }
    
    /**
     * Same paging as getAllBuzzPost(int, long, int), restricted to rows whose is_public column
     * equals 2.
     */
    public List<DBClubBuzzPost> getPublicBuzzPost(int clubid, long lastbuzzid, int limit) {
        List<DBClubBuzzPost> res = null;
        try {
            QueryBuilder<DBClubBuzzPost, String> queryBuilder = getDao().queryBuilder();
            queryBuilder.limit((long)limit);
            Where<DBClubBuzzPost, String> where = queryBuilder.where();
            where.eq("club_id", clubid)
            .and().lt("buzzId", lastbuzzid)
            .and().eq("is_public", 2);
            
            queryBuilder.orderBy("buzzId", false);
            res = queryBuilder.query();
        } catch (Exception e) {
            mLogger.exception(e);
        }
        
        return res;
    }
    /**
     * Like getLastBuzzPost, newest by ctime, but only among rows with is_public equal to 2.
     */
    public DBClubBuzzPost getLastPublicBuzzPost(int club_id) {
        try {
            QueryBuilder<DBClubBuzzPost, String> queryBuilder = getDao().queryBuilder();
            queryBuilder.limit(1L);
            Where<DBClubBuzzPost, String> where = queryBuilder.where();
            where.eq("club_id", club_id)
                                    .and().eq("is_public", 2);
            queryBuilder.orderBy("ctime", false);
            List<DBClubBuzzPost> result = queryBuilder.query();
            
            if (result.size() > 0) {
                return result.get(0);
            }
        } catch (Exception e) {
            mLogger.exception(e);
        }
        
        return null;
    
    }
}
