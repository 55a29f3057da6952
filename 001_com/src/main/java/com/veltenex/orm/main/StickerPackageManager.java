package com.veltenex.orm.main;

import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.util.AppLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/** The sticker packages (bb_sticker_pkg_info), in their position order. */
public final class StickerPackageManager {

    final UserDatabase helper;

    public StickerPackageManager(UserDatabase parent) {
        this.helper = parent;
    }

    public final List<BBStickerPackageInfo> getAllPackages() {
        try {
            return this.helper.ormHelper.getStickerPackageInfoDao().queryBuilder().orderBy("position", true).query();
        } catch (SQLException e) {
            AppLog.logException(e);
            return new ArrayList<BBStickerPackageInfo>();
        }
    }

    public final BBStickerPackageInfo getPackageById(int packageId) {
        try {
            return this.helper.ormHelper.getStickerPackageInfoDao().queryForId(packageId);
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    public final BBStickerPackageInfo getPackageByName(String packageName) {
        try {
            return this.helper.ormHelper.getStickerPackageInfoDao().queryBuilder().where().eq("package_name", packageName).queryForFirst();
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    public final void save(BBStickerPackageInfo info) {
        try {
            this.helper.ormHelper.getStickerPackageInfoDao().createOrUpdate(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void updatePackage(BBStickerPackageInfo info) {
        save(info);
    }

    public final void deletePackage(BBStickerPackageInfo info) {
        try {
            this.helper.ormHelper.getStickerPackageInfoDao().delete(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }
}
