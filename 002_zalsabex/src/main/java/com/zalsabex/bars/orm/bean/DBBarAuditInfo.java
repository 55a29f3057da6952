package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A bar change waiting for review, keyed by bar_id: who submitted it, when, and the submitted
 * name and extra payload.
 */
@DatabaseTable(tableName = "bb_bar_audit_info")
public class DBBarAuditInfo {
    @DatabaseField(columnName = "bar_id", id = true)
    private int barId;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(columnName = "add_time")
    private int addTime;

    @DatabaseField(columnName = "name")
    private String name;

    @DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
    private byte[] protoInfo;

    public DBBarAuditInfo() {
    }

    public DBBarAuditInfo(int barId) {
        this.barId = barId;
    }

    /** The change as the server holds it under review. */
    public DBBarAuditInfo(BarInfo bar) {
        if (bar.barid != null) barId = bar.barid;
        if (bar.userid != null) userId = bar.userid;
        if (bar.addtime != null) addTime = bar.addtime;
        name = bar.name;
        if (bar.protoinfo != null) protoInfo = bar.protoinfo.toByteArray();
    }

    public int getBarId() {
        return barId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAddTime() {
        return addTime;
    }
}
