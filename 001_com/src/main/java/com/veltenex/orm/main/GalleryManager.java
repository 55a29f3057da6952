/*
 * Records the images attached to a conversation session, each row holding the session id, a file
 * id, a thumb id, a creation time and an optional meta tag. Both public save methods feed
 * addGalleryImage, which inserts a new row on each call, so saving the same image twice stores two
 * rows. Images are read back per session, newest first. They are removed either one at a time by
 * exact match on four values or all at once for a session.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBCommunicationImageInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public final class GalleryManager {

    final UserDatabase dbHelper;

    public GalleryManager(UserDatabase db) {
        dbHelper = db;
    }

    /** An image shown in a chat: thumb is the image key, path its file; imageId goes in the meta tag. */
    public final void saveRecord(String sessionId, String path, String thumb, long createTime, String imageId) {
        addGalleryImage(sessionId, path, thumb, createTime, imageId);
    }

    /** An image of a conversation, stored under its key with no meta tag. */
    public final void addImage(String sessionId, String path, String key, long createTime) {
        addGalleryImage(sessionId, path, key, createTime, null);
    }

    public final void addGalleryImage(String sessionId, String fileId, String thumbId, long createTime, String metaTag) {
        try {
            Dao<BBCommunicationImageInfo, Integer> dao = dbHelper.ormHelper
                    .getGalleryDao();
            BBCommunicationImageInfo info = new BBCommunicationImageInfo();

            info.setFileid(fileId);
            info.setSessionid(sessionId);
            info.setCreateTime(createTime);
            info.setThumbid(thumbId);
            info.setMetaTag(metaTag);
            // create, not createOrUpdate, so there is no duplicate check; on SQLException the
            // error is logged and the row is not stored.
            dao.create(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final List<BBCommunicationImageInfo> getImages(String sessionId) {
        try {
            Dao<BBCommunicationImageInfo, Integer> dao = dbHelper.ormHelper
                    .getGalleryDao();
            QueryBuilder<BBCommunicationImageInfo, Integer> queryBuilder = dao
                    .queryBuilder();

            // false sorts createTime in descending order, so the newest image comes first; the
            // method returns null on error.
            queryBuilder.orderBy("createTime", false);

            Where<BBCommunicationImageInfo, Integer> where = queryBuilder.where();
            where.eq("sessionid", sessionId);

            return queryBuilder.query();
        } catch (SQLException e) {
            AppLog.error("queryList:%s", e.toString());
        }
        return null;
    }

    /**
     * Removes only rows where the session, file id, thumb id and createTime all match; if any one
     * differs, nothing is deleted. Catching Exception means any failure during the delete is
     * logged and ignored.
     */
    public final void deleteGalleryImage(String sessionId, String fileId, String thumbId, long createTime) {
        try {
            Dao<BBCommunicationImageInfo, Integer> dao = dbHelper.ormHelper
                    .getGalleryDao();
            DeleteBuilder<BBCommunicationImageInfo, Integer> deleteBuilder = dao
                    .deleteBuilder();

            Where<BBCommunicationImageInfo, Integer> where = deleteBuilder
                    .where();

            where.eq("sessionid", sessionId).and().eq("fileid", fileId).and()
                    .eq("thumbid", thumbId).and().eq("createTime", createTime);
            deleteBuilder.delete();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Removes every image row of the session in one DELETE; other sessions are untouched.
     */
    public final void deleteImages(String sessionId) {
        try {
            Dao<BBCommunicationImageInfo, Integer> dao = dbHelper.ormHelper
                    .getGalleryDao();
            DeleteBuilder<BBCommunicationImageInfo, Integer> deleteBuilder = dao
                    .deleteBuilder();

            Where<BBCommunicationImageInfo, Integer> where = deleteBuilder
                    .where();

            where.eq("sessionid", sessionId);
            deleteBuilder.delete();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }
}
