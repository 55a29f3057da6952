/*
 * Maps one one-to-one chat message to a row of bb_chat_msg_info through ORMLite, keyed by msgid,
 * with a foreign link to the sender's user row. Beside the stored columns it keeps per-instance
 * state that is never persisted: an override payload for sending, a free tag object, an app key
 * cached from submetatag, and a whisper record fetched on demand. The whisper status, timer and
 * start-time accessors all pass through checkWhisperInfo, which loads or creates that record
 * through UserDatabase with kind 0 on first use. When setState receives 2 on a type-1 message, it
 * stamps the whisper start time and starts a timer keyed by getWhisperMessageKey.
 */
package com.veltenex.bean;

import com.veltenex.app.BuildSwitches;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtils;
import com.veltenex.media.TimerManager;
import com.veltenex.orm.main.UserDatabase;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_chat_msg_info")
public class BBBuddyChat {

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;
    
    @DatabaseField
    private int fromId;
    
    @DatabaseField
    private String metatag;
    
    @DatabaseField(id = true)
    private long msgid;
    
    @DatabaseField
    private String submetatag = "";

    /**
     * Set to wall-clock milliseconds when the object is built; the class has no setter, so only
     * this default or a loaded column supplies it.
     */
    @DatabaseField
    private long createtime = System.currentTimeMillis();
    
    /**
     * Starts at -1 to match the column default, so a fresh object and a row stored without a state
     * agree; isInitState treats 0 as the unsent state.
     */
    @DatabaseField(defaultValue = "-1")
    private int state = -1;
    
    /**
     * Held in seconds, since isExpiry compares it with TimeUtils.getCurrentSeconds.
     */
    @DatabaseField
    private int timestamp;
    
    @DatabaseField
    private int type;
    
    public final static String FIELD_FROM_ID = "fromId";
    public final static String FIELD_META_TAG = "metatag";
    /**
     * Unlike the neighbouring constants, this names the column of the foreign userInfo field
     * rather than a Java field.
     */
    public final static String FIELD_USER_ID = "userid";
    public final static String FIELD_STATE = "state";
    public final static String FIELD_CREATE_TIME = "createtime";
    
    /**
     * The column stores the user's id under "userid"; foreignAutoRefresh makes ORMLite fill in the
     * whole user row whenever this message is read.
     */
    @DatabaseField(columnName = FIELD_USER_ID, foreign = true, foreignAutoRefresh = true)
    private BBUserInfo userInfo;

    private static final int EXPIRY_INTERVAL = 300; // 300秒 = 5分钟

    /**
     * Not a DatabaseField, so it lives only on this instance and is lost when the row is reloaded.
     */
    private byte[] sendContent;

    public BBBuddyChat() {
    }

    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long msgId) {
        this.msgid = msgId;
    }

    @Override
    public String toString() {

        return "hashcode=" + super.toString() + ", msgId=" + msgid + ", fromId=" + fromId + ", metaTag='"
                + metatag + ", state=" + state + ", timestamp=" + timestamp + ", userInfo=" + userInfo + "}";

    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public int getFromId() {
        return fromId;
    }

    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    public String getMetatag() {
        return metatag;
    }

    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

    public int getState() {
        return state;
    }

    /**
     * On a type-1 message with state 2, checkWhisperInfo may hit the database, then the start time
     * is set and a timer is started under a key such as "42;0;7" for its whisper timer; each
     * repeated call with 2 repeats both steps.
     */
    public void setState(int state) {
        this.state = state;
        if (isWhisperType() == true && state == 2) {
            setWhisperStartTime(TimeUtils.getCurrentTime());
            TimerManager.getInstance().startTimer(getWhisperMessageKey(), getWhisperTimer());
        }
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timeStamp) {
        this.timestamp = timeStamp;
    }

    public BBUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public int getUserId() {
        BBUserInfo userInfo = getUserInfo();
        // Yields 0 when no user is linked, which then appears as the last part of the whisper key.
        return userInfo == null ? 0 : userInfo.getUserId();
    }

    /**
     * 用于实际发送过程中
     * 
     * @return 返回本地用来发送的数据，如果为空返回 content 字段数据
     */
    public byte[] getSendContent() {
        return sendContent != null ? sendContent : getContent();
    }

    public void setSendContent(byte[] content) {
        sendContent = content;
    }

    public long getCreateTime() {
        return createtime;
    }

    /**
     * 是否是还未发送成功 的消息
     * @return
     */
    public boolean isInitState() {
        return fromId == 0 && state == 0;
    }

    /**
     * 判断这条消息， 是否已经过期，需要删除
     * 
     * @return
     */
    public boolean isExpiry() {
        // The sum is computed in int before the cast; for example, timestamp 1000 counts as
        // expired once the current seconds reach 1300.
        return (TimeUtils.getCurrentSeconds() >= (long) (timestamp + EXPIRY_INTERVAL)) ? true : false;
    }

    /**
     * Not persisted; a slot that callers can attach any object to.
     */
    private Object tag;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSubMetaTag() {
        return TextUtil.extractDefault(submetatag);
    }

    private String mCachedAppKey;
    
    /**
     * Parses submetatag on the first call and caches the result; if extractApp returns null, the
     * cache stays null and the parse repeats on every call.
     */
    public String getAppKey() {
        String key;
        
        if(mCachedAppKey != null) {
            key = mCachedAppKey;
        } else {
            mCachedAppKey = TextUtil.extractApp(submetatag);
            key = mCachedAppKey;
        }
        
        return key;
    }

    /**
     * @param appKey new AppKey
     * */
    public void setAppKey(final String appKey) {
        // The cache is updated first so that withAppPath receives the new key together with the
        // current submetatag.
        mCachedAppKey = appKey;
        
        submetatag = TextUtil.withAppPath(mCachedAppKey, submetatag);
    }

    public void setSubMetaTag(String s) {
        // Rebuilds the stored string from s alone and leaves mCachedAppKey untouched, so getAppKey
        // keeps returning any key cached earlier.
        submetatag = TextUtil.buildDefault(s);
    }
    
    private void checkWhisperInfo() {
        // Throws only for type 0 and only when BuildSwitches.enabled is set; types other than 0
        // and 1 pass. The record is then fetched once with kind 0 and kept for the life of this
        // instance.
        if (type == 0 && BuildSwitches.enabled) {
            throw new RuntimeException("Trying to access whisper properties of non-whisper msg");
        }
        if (whisperInfo == null) {
            whisperInfo = UserDatabase.getInstance().getOrCreateWhisper(msgid, 0);
        }
    }

    public BBWhisperInfo getWhisperInfo() {
        checkWhisperInfo();
        return whisperInfo;
    }

    // 阅后即焚相关接口
    private BBWhisperInfo whisperInfo;

    public int getWhisper() {
        checkWhisperInfo();
        return whisperInfo.getStatus();
    }

    public void setWhisper(int status) {
        checkWhisperInfo();
        whisperInfo.setStatus(status);
    }

    public int getWhisperTimer() {
        checkWhisperInfo();
        return whisperInfo.getTimer();
    }

    public void setWhisperTimer(int timer) {
        checkWhisperInfo();
        whisperInfo.setTimer(timer);
    }

    public void setWhisperStartTime(long startTime) {

        checkWhisperInfo();
        whisperInfo.setStartTime(startTime);
    }

    /**
     * Combines msgid, kind 0 and the user id; msgid 42 with user 7 gives "42;0;7".
     */
    public String getWhisperMessageKey() {
        // 一对一会话
        return getMsgid() +
                ";0;" +
                getUserId();
    }

    public boolean isWhisperType() {
        return type == 1;
    }

    @Override
    public boolean equals(Object other) {
        // Equality rests on msgid alone, so two objects with different content but the same id
        // compare equal.
        if (other instanceof BBBuddyChat) {
            return (msgid == ((BBBuddyChat) other).msgid);
        } else {
            return false;
        }
    }
    
    public boolean isGameMessageCenterMessage() {
        // True for either of two metatag values, "ex.gamemsg.r" or "ex.gamemsg".
        return "ex.gamemsg.r".equals(getMetatag()) || "ex.gamemsg".equals(getMetatag());
    }

    public long getCreatetime() {
    	
    	// Returns the same value as getCreateTime.
    	return this.createtime;
    }
}
