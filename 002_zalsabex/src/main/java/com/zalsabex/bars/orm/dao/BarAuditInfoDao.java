/*
 * Reads, writes and deletes audit info rows by integer id through the base DAO; each SQL failure
 * is logged and swallowed, so get returns null and save or delete leave the table unchanged
 * without telling the caller.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.veltenex.util.Logger;

import java.sql.SQLException;

public class BarAuditInfoDao extends BarBaseDao<DBBarAuditInfo, Integer>{
    public BarAuditInfoDao(DatabaseHelper helper) {
        super(helper, DBBarAuditInfo.class);
    }

    public DBBarAuditInfo get(Integer auditId) {
        DBBarAuditInfo auditInfo = null;
        try {
            auditInfo = getDao().queryForId(auditId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return auditInfo;
    }

    /**
     * Inserts a new row or replaces the one with the same id.
     */
    public void save(DBBarAuditInfo auditInfo) {
        try {
            getDao().createOrUpdate(auditInfo);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    public void delete(int auditId) {
        try {
            getDao().deleteById(auditId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }
}
