/*
 * Persists club chat messages keyed by msgid and answers the chat window's queries about them.
 * Deletion is soft: remove and markAsDelete set state to 9, most reads filter that state out, and
 * delete() later purges state-9 rows from the table. save fills in a display order from
 * BTClubChatManager when the message carries -1, and messages of type 1 also write their whisper
 * info through the ORM helper's whisper DAO. History paging sorts by display_order and then
 * createTime, both descending. SQL failures are logged and turned into null, 0, false or no
 * action.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.orm.main.OrmManager;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Data access operations for DBClubChatInfo object.
 */

public class ClubChatInfoDao extends BaseInfoDao<DBClubChatInfo, Long> {

    private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public ClubChatInfoDao(DatabaseHelper helper) {
        super(helper, DBClubChatInfo.class);
    }

    /**
     * Returns null both when the id is absent and when the message is soft-deleted.
     */
    public DBClubChatInfo get(long id) {
        DBClubChatInfo msg = null;
        try {
            msg = getDao().queryBuilder().where().idEq(id).and().ne("state", 9).queryForFirst();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return msg;
    }

    public void save(DBClubChatInfo msg) {
        try {
            // -1 is replaced by the value from the manager's incAndGetDisplayOrder before the row
            // is written, so the stored row always has an order that the display_order-based
            // queries can place.
            if (msg.getDisplayOrder() == -1) {
                msg.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
            }
            getDao().createOrUpdate(msg);
            // Type 1 messages also carry whisper info kept in a separate table; it is written
            // after the chat row.
            if (msg.getType() == 1) {
                OrmManager.getInstance().dbHelper.getWhisperInfoDao().createOrUpdate(msg.getWhisperInfo());
            }
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
    }

    /**
     * All writes run inside callBatchTasks. Any exception, including one from a whisper write,
     * stops the remaining items and is logged.
     */
    public void save(final List<DBClubChatInfo> msglist) {
        try {
            final Dao<DBClubChatInfo, Long> dao = getDao();
            final Dao whisperInfoDao = OrmManager.getInstance().dbHelper.getWhisperInfoDao();
            dao.callBatchTasks(new Callable<java.lang.Object>() {
                public Object call() throws Exception {
                    for (DBClubChatInfo msg : msglist) {
                        dao.createOrUpdate(msg);
                        if (msg.getType() == 1)
                            whisperInfoDao.createOrUpdate(msg.getWhisperInfo());
                    }
                    return null;
                }
            });
        } catch (Exception ex) {
            Logger.exception(ex);
        }
    }

    public int remove(Long msgid, boolean isBatch) {
        return remove(msgid);
    }

    /**
     * Soft delete that only touches a row not already in state 9. The result is 1 for a fresh
     * deletion and 0 for a missing or already deleted id.
     */
    public int remove(Long msgid){
        int rows = 0;
        try {
            UpdateBuilder<DBClubChatInfo, Long> t = getDao().updateBuilder();
            t.where().not().eq("state", 9).and().idEq(msgid);
            t.updateColumnValue("state", 9);
            rows = t.update();
            clearCache();
        }
        catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return rows;
    }

    public DBClubChatInfo getOrCreate(Long msgid) {
        DBClubChatInfo chatinfo = null;
        try {
            // createIfNotExists returns the stored row when the id already exists; otherwise it
            // inserts this blank message with only msgid set. The result is null on failure.
            chatinfo = new DBClubChatInfo();
            chatinfo.setMsgid(msgid);
            chatinfo = getDao().createIfNotExists(chatinfo);
        } catch (SQLException ex) {
            mLogger.exception(ex);
            chatinfo = null;
        }
        return chatinfo;
    }

    public List<DBClubChatInfo> getAllChats(int clubId) {
        List<DBClubChatInfo> clubChatList = null;
        try {
            QueryBuilder<DBClubChatInfo, Long> qb = getDao().queryBuilder();
            qb.where().eq("clubid", clubId).and().ne("state", 9);
            clubChatList = qb.query();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }

        return clubChatList;
    }

    /**
     * Returns the subset of requested ids present in the table, soft-deleted rows included because
     * getList applies no state filter. For example, requesting [1,2,3] with only 1 and 3 stored
     * gives {1,3}. The result is null if the lookup failed.
     */
    public Set<Long> getMsgIds(List<Long> msgids) {
        List<DBClubChatInfo> msgList = getList(msgids);
        return msgList == null ? null : ClubChatInfoDao.DBChatInfoToMsgIdSet(msgList);
    }

    private static Set<Long> DBChatInfoToMsgIdSet(List<DBClubChatInfo> dbClubChatInfoList) {
        Set<Long> msgIdSet = null;
        if (dbClubChatInfoList != null) {
            msgIdSet = new HashSet<Long>();
            for (DBClubChatInfo info : dbClubChatInfoList) {
                msgIdSet.add(info.getMsgid());
            }
        }
        return msgIdSet;
    }

    public List<DBClubChatInfo> getList(List<Long> msgids) {
        List<DBClubChatInfo> list = null;
        try {
            list = getDao().queryBuilder().where().in("msgid", msgids).query();
        } catch (SQLException ex) {
            Logger.exception(ex);
        }
        return list;
    }

    /**
     * Get a list of history chat messages for displaying on chat window.
     * If the display order is 0, the messages are filtered by create time instead.
     *
     * @param whisperToUserId if -1, messages from all senders are returned.
     * @param displayOrder if -1, no display order filter is applied.
     * @param timeStamp This time stamp is used for displayOrder = 0 chats.
     */
    public List<DBClubChatInfo> queryMoreChatHistory(int clubId, int whisperToUserId, int displayOrder, long timeStamp, int count) {
        List<DBClubChatInfo> list = null;
        try {
            // This base query is shared by all three branches. It matches the club, leaves out
            // deleted rows, puts the highest display order first and caps the result at count
            // rows.
            Where<DBClubChatInfo, Long> whereQuery = getDao().queryBuilder().limit((long) count).orderBy("display_order", false)
                    .orderBy("createTime", false).where()
                    .eq("clubid", clubId).and().ne("state", 9);
            if (whisperToUserId != -1) {
                whereQuery.and().eq("fromId", whisperToUserId);
            }
            if (displayOrder == -1) {
                list = whereQuery.query();
            }
            else if (displayOrder == 0) {
                // When displayOrder is 0 it gives no position to page from, so paging continues by
                // createTime instead. The query returns order-0 rows created before timeStamp.
                list = whereQuery.and().eq("display_order", displayOrder)
                        .and().lt("createTime", timeStamp).query();
            }
            else {
                // Otherwise it pages backwards. For example, displayOrder 50 returns up to count
                // rows with display_order below 50, highest first.
                list = whereQuery.and().lt("display_order", displayOrder).query();
            }
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return list;
    }

    public List<DBClubChatInfo> queryMoreChatHistory(int clubId, int displayOrder, long timeStamp, int count) {
        return queryMoreChatHistory(clubId, -1, displayOrder, timeStamp, count);
    }

    public List<DBClubChatInfo> queryRecentSendingClubChatItems() {
        List<DBClubChatInfo> sendingChatInfoList = null;
        try {
            // Selects rows in state 0 across all clubs, in no particular order.
            List<Object> sendingState = new ArrayList<>(1);
            sendingState.add(0);
            sendingChatInfoList = getDao().queryBuilder().where().in("state", sendingState).and()
                    .ne("state", 9).query();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return sendingChatInfoList;
    }

    public DBClubChatInfo queryClubChatItem(int clubId, long msgId) {
        DBClubChatInfo chatinfo = null;
        try {
            // Loads by primary key, then returns null if the row belongs to another club or
            // isDeleted() reports it deleted.
            chatinfo = getDao().queryForId(msgId);
            if (chatinfo != null && (chatinfo.getClubid() != clubId || chatinfo.isDeleted()))
                chatinfo = null;
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return chatinfo;
    }

    public void markAsDelete(int clubId) {
        try {
            // Soft-deletes every message of the club; the object cache is cleared only when at
            // least one row changed.
            UpdateBuilder<DBClubChatInfo, Long> t = getDao().updateBuilder();
            t.where().eq("clubid", clubId);
            t.updateColumnValue("state", 9);
            int numerOfRows = t.update();
            if(numerOfRows>0){
                                getDao().clearObjectCache();
                            }
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
    }

    public void markAsDeleteForAllClubs() {
        try {
            Dao<DBClubChatInfo, Long> clubChatInforDao = getDao();
            // Works like markAsDelete but without a club filter: every row in the table gets state
            // 9.
            UpdateBuilder<DBClubChatInfo, Long> t = clubChatInforDao.updateBuilder();
            t.updateColumnValue("state", 9);
            int numerOfRows = t.update();
            if(numerOfRows>0){
                clubChatInforDao.clearObjectCache();
            }
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
    }

    public void delete() {
        try {
            Dao<DBClubChatInfo, Long> dao = getDao();

            // Physically removes the soft-deleted rows. It is the only method in this DAO that
            // deletes from the table.
            DeleteBuilder<DBClubChatInfo, Long> t = dao.deleteBuilder();

            t.where().eq("state", 9);
            int numerOfRows = t.delete();
            if(numerOfRows>0){
                dao.clearObjectCache();
            }
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
    }

    public List<DBClubChatInfo> queryAllImages(int clubId) {
        List<DBClubChatInfo> list = null;
        try {
            Where<DBClubChatInfo, Long> whereQuery = getDao().queryBuilder()
                    .orderBy("display_order", false)
                    .orderBy("createTime", false)
                    .where();
            // Image messages have metatag img or img.r. Rows in state 9 or 8 are left out, and the
            // highest display order comes first.
            whereQuery.or(whereQuery.eq("metatag", "img"),
                    whereQuery.eq("metatag", "img.r")).and()
            .eq("clubid", clubId).and()
            .ne("state", 9).and().ne("state", 8);
            list = whereQuery.query();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return list;
    }

    public DBClubChatInfo queryLast(int clubId) {
        DBClubChatInfo lastChat = null;
        try {
            // Picks the highest display_order, with ties broken by the latest createTime, among
            // the club's non-deleted rows. Returns null when there are none.
            lastChat = getDao().queryBuilder()
                    .orderBy("display_order", false)
                    .orderBy("createTime", false)
                    .where().eq("clubid", clubId).and()
            .ne("state", 9).queryForFirst();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return lastChat;
    }

    public boolean isExists(long msgId) {
        boolean isExists = false;
        try{
            // Checks the primary key only, so a soft-deleted message still counts as existing.
            isExists = getDao().idExists(msgId);
        }catch (SQLException ex){
            mLogger.exception(ex);
        }
        return isExists;
    }

    public int getMessageCountInTime(int clubId, int time){
        int count = 0;
        try {
            // Counts the club's non-deleted rows with timestamp after now minus time. For example,
            // now 1000 and time 60 keep timestamps above 940. The rows are loaded and counted in
            // memory.
            List<DBClubChatInfo> list = getDao().queryBuilder().where().eq("clubid", clubId).and()
                    .gt("timestamp", TimeUtil.now()-time).and()
                    .ne("state", 9).query();
            count = list.size();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return count;
    }

    public int getMessageCountInTime(int time){
        int count = 0;
        try {
            // Uses the same time window across all clubs and leaves out rows whose fromId is 0.
            count = getDao().queryBuilder().where().gt("timestamp", TimeUtil.now() - time)
                    .and().ne("fromId", 0)
                    .and().ne("state", 9).query().size();
        } catch (SQLException ex) {
            mLogger.exception(ex);
        }
        return count;
    }

    public int getMaxDisplayOrder() {
        int maxDispOrder = 0;
        try {
            // Raw SQL on bb_club_chat_info that ignores soft-deleted rows. The long result is cast
            // to int, and 0 is returned on failure.
            maxDispOrder = (int) getDao().queryRawValue("select MAX(display_order) from bb_club_chat_info where state <> 9");
        } catch (SQLException ex) {
            Logger.exception(ex);
        }
        return maxDispOrder;
    }
}
