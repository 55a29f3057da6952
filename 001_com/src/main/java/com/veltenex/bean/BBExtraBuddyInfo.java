/*
 * ORMLite entity in bb_extra_buddy_info, keyed by user id, that stores request data about another
 * user: a version, the request message, a source, a distance and the last update time. Two
 * separate status values are kept: state holds the STATE_BUDDY_* values and remoteState holds the
 * R_STATE_BUDDY_* values. isRecommended reads state, and isInvited reads remoteState. The last
 * update column is indexed for queries by FIELD_LAST_UPDATE, and equals compares user ids only.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_extra_buddy_info")
public class BBExtraBuddyInfo {

    public static final String FIELD_USER_ID = "user_id";
    public static final String FIELD_LAST_UPDATE = "last_update";
    public static final String FIELD_STATE = "state";
    public static final String FIELD_REMOTE_STATE = "remote_state";

    // 从未更新过
    public static final int DEFAULT_UPDATE_TIME = 0;
    // 标记已经删除
    public static final int DELETED_MARK = -1;

    public static final int SOURCE_UNKNOWN = -1;

    @DatabaseField(columnName = FIELD_USER_ID, id = true)
    private int userId;

    // 更新版本
    @DatabaseField(defaultValue = "0")
    private int version;

    // 请求添加时的留言
    @DatabaseField(columnName = "request_message", defaultValue = "")
    private String requestMessage;

    /**
     * 本地状态,取值见STATE_BUDDY_*; 被邀请等远端状态存于remoteState
     */
    @DatabaseField(columnName = FIELD_STATE, defaultValue = "0")
    private int state;

    // 高位状态,标识被谁请求加为好友
    @DatabaseField(columnName = FIELD_REMOTE_STATE, defaultValue = "0")
    private int remoteState;

    // 最后更新时间
    @DatabaseField(columnName = FIELD_LAST_UPDATE, defaultValue = "0", index = true)
    private int lastUpdateTime;
    
    @DatabaseField(defaultValue = "-1")
    private float distance;

    public static final int R_STATE_BUDDY_UNKNOWN = 0;
    // 表示自己被邀请
    public static final int R_STATE_BUDDY_INVITED = 1;
    // 表示自己主动添加别人成功发出请求
    public static final int R_STATE_BUDDY_DONE = 2;
    // 表示自己被邀请
    public static final int R_STATE_BUDDY_INVITED_NEW = 3;
    // 表示双方都加了对方,两人变成了好友
    public static final int R_STATE_BUDDY_COMPLETED_VIA_INVITATION = 4;
    // 表示自己推荐别人添加好友,对方完成了这个添加动作
    public static final int R_STATE_BUDDY_COMPLETED_VIA_RECOMMENDATION = 5;
    // 已添加
    public static final int R_STATE_BUDDY_LIKE = 6;

    /**
     * The STATE_BUDDY_* values belong in state and the R_STATE_BUDDY_* values in remoteState. The
     * two ranges overlap (both run from 0), so a number alone does not show which set it comes
     * from.
     */
    public static final int STATE_BUDDY_UNKNOWN = 0;
    // 表示弹出提示被通过
    public static final int STATE_BUDDY_EXISTED = 1;
    // 表示自己被邀请
    public static final int STATE_BUDDY_INVITE = 2;
    // 表示自己被推荐
    public static final int STATE_BUDDY_RECOMMEND = 3;
    // 表示弹出提示被忽略
    public static final int STATE_BUDDY_IGNORE = 4;
    // 表示自己被邀请且已回复
    public static final int STATE_BUDDY_INVITE_REPLIED = 5;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getRemoteState() {
        return remoteState;
    }

    public void setRemoteState(int remoteState) {
        this.remoteState = remoteState;
    }

    public boolean isInvited() {
        // True for the two invitation values, 1 and 3; remote states 0, 2, 4, 5 and 6 give false.
        return remoteState == R_STATE_BUDDY_INVITED || remoteState == R_STATE_BUDDY_INVITED_NEW;
    }

    public boolean isRecommended() {
        return state == STATE_BUDDY_RECOMMEND;
    }

    public String getRequestMessage() {
        return requestMessage;
    }

    public void setRequestMessage(String msg) {
        requestMessage = msg;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int v) {
        version = v;
    }

    /**
     * Column default 0, and a new Java object also starts at 0.
     */
    @DatabaseField(defaultValue = "0")  
    private int source;
    public int getSource() {
    	return source;
    }
    public void setSource(int source) {
    	this.source = source;
    }

    public int getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(int time) {
        lastUpdateTime = time;
    }

    /**
     * Two objects are equal when their user ids match, whatever their state, version or times; any
     * other type, including null, gives false.
     */
    public boolean equals(Object obj) {
        if (obj instanceof BBExtraBuddyInfo) {
            return this.userId == ((BBExtraBuddyInfo)obj).getUserId();
        }

        return false;
    }

    /**
     * distance>0: 与当前用户关系
     *         =0: 当前用户(显示0M)
     *         =-1:没有经纬度信息
     *         =-2:没有经纬度权限
     */
    public void setDistance(float distance) {
    	this.distance = distance;
    }
    
    public float getDistance() {
    	return this.distance;
    }
    
    public boolean acceptingInvitation = false;
}
