package com.veltenex.orm.main;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The stickers of the packages (bb_sticker_info), one row per package and file name. */
public final class StickerInfoManager {

    final UserDatabase helper;

    public StickerInfoManager(UserDatabase parent) {
        this.helper = parent;
    }

    public final List<BBStickerInfo> getStickersByPackage(String packageName) {
        try {
            return this.helper.ormHelper.getStickerInfoDao().queryBuilder().orderBy("item_id", true).where().eq("package_name", packageName).query();
        } catch (SQLException e) {
            AppLog.logException(e);
            return new ArrayList<BBStickerInfo>();
        }
    }

    public final List<BBStickerInfo> getStickers(String packageName) {
        return getStickersByPackage(packageName);
    }

    /**
     * Stores the sticker of that package and file name at that version. Gives 1 when it is new or
     * of a newer version (its file is to be downloaded), 0 when it was up to date, -1 on failure.
     */
    public final int upsertSticker(int internalId, String packageName, String fileName, int version) {
        try {
            Dao<BBStickerInfo, String> dao = this.helper.ormHelper.getStickerInfoDao();
            String stickerId = packageName + "/" + fileName;
            BBStickerInfo sticker = dao.queryForId(stickerId);
            if (sticker != null && sticker.getVersion() >= version) {
                return 0;
            }
            if (sticker == null) {
                sticker = new BBStickerInfo();
                sticker.setStickerId(stickerId);
                sticker.setPackageName(packageName);
                sticker.setFileName(fileName);
            }
            sticker.setInternalId(internalId);
            sticker.setVersion(version);
            dao.createOrUpdate(sticker);
            return 1;
        } catch (SQLException e) {
            AppLog.logException(e);
            return -1;
        }
    }

    public final void deleteStickers(Collection<BBStickerInfo> stickers) {
        try {
            this.helper.ormHelper.getStickerInfoDao().delete(stickers);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void deleteStickersByPackage(String packageName) {
        try {
            DeleteBuilder<BBStickerInfo, String> builder = this.helper.ormHelper.getStickerInfoDao().deleteBuilder();
            builder.where().eq("package_name", packageName);
            builder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /** Marks the sticker whose id ("package/file") is tag as used now, for the "recent" tab. */
    public final void setLastUsed(String tag) {
        try {
            BBStickerInfo sticker = this.helper.ormHelper.getStickerInfoDao().queryForId(tag);
            if (sticker != null) {
                sticker.setLast_used(TimeUtils.getCurrentSeconds());
                this.helper.ormHelper.getStickerInfoDao().update(sticker);
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /** The stickers used so far, the most recently used first (the "recent" tab). */
    public final List<BBStickerInfo> getAll() {
        try {
            return this.helper.ormHelper.getStickerInfoDao().queryBuilder()
                    .orderBy(BBStickerInfo.FIELD_NAME_LAST_USED, false)
                    .where().gt(BBStickerInfo.FIELD_NAME_LAST_USED, Integer.valueOf(0)).query();
        } catch (SQLException e) {
            AppLog.logException(e);
            return new ArrayList<BBStickerInfo>();
        }
    }
}
