package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A settings document kept under a key (the session it belongs to). */
@DatabaseTable(tableName = "bb_config_info")
public class BBConfigInfo {

    @DatabaseField(columnName = "session_id", id = true)
    private String sessionId;

    @DatabaseField
    private String content;

    public BBConfigInfo() {
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
