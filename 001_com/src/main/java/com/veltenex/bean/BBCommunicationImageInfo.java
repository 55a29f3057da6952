package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** An image sent or received in a chat, kept for the chat's gallery. */
@DatabaseTable(tableName = "bb_communication_image_info")
public class BBCommunicationImageInfo {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String fileid;

    @DatabaseField
    private String thumbid;

    @DatabaseField(index = true)
    private String sessionid;

    @DatabaseField
    private String metaTag;

    @DatabaseField
    private long createTime;

    public BBCommunicationImageInfo() {
    }

    public String getFileid() {
        return fileid;
    }

    public void setFileid(String fileid) {
        this.fileid = fileid;
    }

    public String getThumbid() {
        return thumbid;
    }

    public void setThumbid(String thumbid) {
        this.thumbid = thumbid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getMetaTag() {
        return metaTag;
    }

    public void setMetaTag(String metaTag) {
        this.metaTag = metaTag;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
