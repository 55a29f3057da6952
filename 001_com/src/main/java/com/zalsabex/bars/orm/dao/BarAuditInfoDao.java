/*
 * Reads, saves and deletes audit rows keyed by bar id through the DAO from the BarBaseDao parent.
 * Each method passes any SQLException to Logger.logException instead of throwing it.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.veltenex.util.Logger;

import java.sql.SQLException;

/**
 * Bar审核相关的Dao
 */
public class BarAuditInfoDao extends BarBaseDao<DBBarAuditInfo, Integer>{

    public BarAuditInfoDao(DatabaseHelper helper) {
        super(helper, DBBarAuditInfo.class);
    }

    public DBBarAuditInfo get(Integer barId) {
        DBBarAuditInfo dbBarAuditInfo = null;
        try {
            // queryForId yields null when no row has this id, and a failed query also leaves the
            // result null, so callers cannot tell the two cases apart.
            dbBarAuditInfo = getDao().queryForId(barId);
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return dbBarAuditInfo;
    }

    public void save(DBBarAuditInfo auditInfo) {
        try {
            getDao().createOrUpdate(auditInfo);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public void delete(int barId) {
        try {
            getDao().deleteById(barId);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }
}
