/*
 * Persists buzz posts, keyed by a string id, through the ORMLite DAO from BaseInfoDao, and builds
 * the id for a club and buzz pair with ClubIdUtil. Readers page through a club's posts by buzzId:
 * each page takes ids strictly below a given maximum, highest first, and getMaxBuzzId reports the
 * highest stored id for a club. Removing posts first asks the ClubBuzzMyMessageDao from
 * DatabaseManager to drop their messages, then deletes the post rows. Exceptions are logged and
 * become null, 0 or no action, so callers cannot tell a failure from an empty result.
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

    private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public ClubBuzzPostDao(DatabaseHelper helper) {
        super(helper,DBClubBuzzPost.class);
    }

    /**
     * Returns the first post whose requestId column matches, or null when none match or the query
     * fails.
     */
    public DBClubBuzzPost getByRequestId(String requestId) {
        try {
            List<DBClubBuzzPost> list = getDao().queryForEq("requestId", requestId);
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return null;
    }

    /**
     * Builds the string primary key from the club and buzz ids and reads that single row.
     */
    public DBClubBuzzPost get(int clubId, long buzzId) {
        String id = ClubIdUtil.getPostId(clubId, buzzId);
        return get(id);
    }

    public DBClubBuzzPost get(String id) {
        DBClubBuzzPost dbClubBuzzPost = null;
        try {
            dbClubBuzzPost = getDao().queryForId(id);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return dbClubBuzzPost;
    }

    public void save(DBClubBuzzPost dbClubBuzzPost) {
        try {
            getDao().createOrUpdate(dbClubBuzzPost);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /**
     * Messages of the post are removed before the post row; the returned count covers only the
     * post row.
     */
    public int remove(DBClubBuzzPost dbClubBuzzPost) {
        ClubBuzzMyMessageDao myMessageDao = DatabaseManager.getInstance().getBuzzMyMessageDao();
        myMessageDao.removeForPost(dbClubBuzzPost.getClubId(), dbClubBuzzPost.getBuzzId());
        return remove(dbClubBuzzPost.getId());

    }

    private int remove(String id) {
        int ret = 0;
        try {
            Dao<DBClubBuzzPost, String> dao = getDao();
            ret = dao.deleteById(id);
            // Clears any cached copy of the deleted post so later reads do not return it.
            dao.clearObjectCache();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return ret;
    }


    /**
     * Returns the row already stored under the post's id if there is one, otherwise inserts the
     * given post and returns it; null on failure.
     */
    public DBClubBuzzPost getOrCreate(DBClubBuzzPost dbClubBuzzPost) {
        DBClubBuzzPost data = null;
        try {
             data = getDao().createIfNotExists(dbClubBuzzPost);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return data;
    }

    /**
     * A null or empty list returns early; otherwise each post is created or overwritten inside one
     * callBatchTasks job.
     */
    public void updateBuzzPostList(final List<DBClubBuzzPost> list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            final Dao<DBClubBuzzPost, String> dao = getDao();
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws SQLException {
                    for (DBClubBuzzPost data : list) {
                        dao.createOrUpdate(data);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            mLogger.exception(e);
        }
    }

    public List<DBClubBuzzPost> getAllBuzzPost(int clubId) {
        List<DBClubBuzzPost> buzzs = null;
        try {
            buzzs = getDao().queryForEq("club_id", clubId);
        } catch (Exception e) {
            mLogger.exception(e);
        }
        return buzzs;
    }

    /**
     * The club's newest post by ctime, limited to one row; null when the club has no posts or the
     * query fails.
     */
    public DBClubBuzzPost getLastBuzzPost(int clubId) {
        try {
            QueryBuilder<DBClubBuzzPost, String> builder = getDao().queryBuilder();
            builder.limit(1l);
            builder.where().eq("club_id", clubId);
            builder.orderBy("ctime", false);
            List<DBClubBuzzPost> list = builder.query();
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            mLogger.exception(e);
        }
        return null;

    }

    /**
     * One page of a club's posts: buzzId strictly below maxBuzzId, highest first, at most count
     * rows. With stored ids 99, 97 and 90, maxBuzzId 100 and count 2 give 99 and 97, and passing
     * 97 as the next maxBuzzId gives 90.
     */
    public List<DBClubBuzzPost> getAllBuzzPost(int clubId, long maxBuzzId, int count) {
        List<DBClubBuzzPost> buzzs = null;
        try {
            QueryBuilder<DBClubBuzzPost, String> builder = getDao().queryBuilder();
            builder.limit((long) count);

            builder.where().eq("club_id", clubId).and().lt("buzzId", maxBuzzId);
            builder.orderBy("buzzId", false);
            buzzs = builder.query();
        } catch (Exception e) {
            mLogger.exception(e);
        }
        return buzzs;
    }


    public List<DBClubBuzzPost> getAllBuzzPost() {
        List<DBClubBuzzPost> buzzs = null;
        try {
            buzzs = getDao().queryForAll();
        } catch (Exception e) {
            mLogger.exception(e);
        }
        return buzzs;
    }

    /**
     * Deletes the messages of each post one post at a time, then removes all the posts in a single
     * delete(list) call. Returns the number of post rows deleted, 0 for null or empty input or
     * when that delete fails.
     */
    public int deleteBuzzPostList(List<DBClubBuzzPost> list) {
        int ret = 0;
        if (list != null && list.size() > 0) {
            ClubBuzzMyMessageDao myMessageDao = DatabaseManager.getInstance().getBuzzMyMessageDao();
            for (DBClubBuzzPost dbClubBuzzPost: list) {
                myMessageDao.removeForPost(dbClubBuzzPost.getClubId(), dbClubBuzzPost.getBuzzId());
            }
            try {
                ret = getDao().delete(list);
            } catch (Exception e) {
                mLogger.exception(e);
            }
        }
        return ret;
    }


    /**
     * Gives the post an empty foreign collection for the named field, so the collection can be
     * filled before the post is stored.
     */
    public void assignEmptyForeignCollection(DBClubBuzzPost dbClubBuzzPost, String fileName) {
        try {
            getDao().assignEmptyForeignCollection(dbClubBuzzPost,fileName);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

        /**
         * Reloads the post's fields from the stored row with the same id.
         */
        public void refresh(DBClubBuzzPost dbClubBuzzPost) {
            try {
                getDao().refresh(dbClubBuzzPost);
            } catch (SQLException e) {
                mLogger.exception(e);
            }
        }

        public long getMaxBuzzId(int clubId) {
            long maxBuzzId = 0L;
            try {
                // MAX yields one row even when the club has no posts, holding null, which the
                // check below turns into 0. Posts with buzzId 5, 9 and 12 give 12.
                String query = "select MAX(buzzId)  from db_club_buzz_post where club_id = " + clubId;
                GenericRawResults<String[]> rawResults = getDao().queryRaw(query);
                String[] rs = rawResults.getFirstResult();
                if (rs != null && rs[0] != null) {
                    maxBuzzId = Long.valueOf(rs[0]);
                }

            } catch (SQLException e) {
                mLogger.exception(e);
            }
            return maxBuzzId;
        }

    /**
     * maxBuzzId is exclusive and minBuzzId inclusive, with no row limit: max 100 and min 90 return
     * whatever of 99 down to 90 is stored, highest first.
     */
    public List<DBClubBuzzPost> getInRange(int clubId, long maxBuzzId, long minBuzzId) {
        List<DBClubBuzzPost> buzzs = null;
        try {
            QueryBuilder<DBClubBuzzPost, String> builder = getDao().queryBuilder();
            builder.where().eq("club_id", clubId).and().lt("buzzId", maxBuzzId)
                    .and().ge("buzzId", minBuzzId);
            builder.orderBy("buzzId", false);
            buzzs = builder.query();
        } catch (Exception e) {
            mLogger.exception(e);
        }
        return buzzs;

    }

    /**
     * Returns every post, across all clubs, whose status column equals 1.
     */
    public List<DBClubBuzzPost> getFailedItems() {
        List<DBClubBuzzPost> posts = null;

        try {
            posts = getDao().queryForEq("status", 1);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return posts;
    }

    /**
     * Same paging as getAllBuzzPost(int, long, int), restricted to rows whose is_public equals 2.
     */
    public List<DBClubBuzzPost> getPublicBuzzPost(int clubId, long maxBuzzId, int count) {
        List<DBClubBuzzPost> buzzs = null;
        try {
            QueryBuilder<DBClubBuzzPost, String> builder = getDao().queryBuilder();
            builder.limit((long) count);

            builder.where().eq("club_id", clubId).and().lt("buzzId", maxBuzzId)
                    .and().eq("is_public", 2);
            builder.orderBy("buzzId", false);
            buzzs = builder.query();
        } catch (Exception e) {
            mLogger.exception(e);
        }
        return buzzs;
    }

    /**
     * Same as getLastBuzzPost, but only posts whose is_public equals 2 are considered.
     */
    public DBClubBuzzPost getLastPublicBuzzPost(int clubId) {
        try {
            QueryBuilder<DBClubBuzzPost, String> builder = getDao().queryBuilder();
            builder.limit(1l);
          Where<DBClubBuzzPost, String> where = builder.where();
          where.eq("club_id", clubId).and().eq("is_public", 2);
          builder.orderBy("ctime", false);
          List<DBClubBuzzPost> list = builder.query();
            if (list.size() > 0) {
                return list.get(0);
            }
        } catch (Exception e) {
            mLogger.exception(e);
        }
        return null;
    }

}
