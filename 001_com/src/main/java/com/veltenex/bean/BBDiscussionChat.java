/*
 * Maps one group discussion message to a row of bb_discussion_chat_msg_info through ORMLite, keyed
 * by msgid, with the sender id and discussion id stored as plain columns. The sender's user info
 * is not persisted; getUserInfo resolves it through UserInfoManager and caches it. The whisper
 * accessors load or create a record through UserDatabase with kind 1 on first use. Calling
 * setState(2) on a type-1 message records the start time and starts a timer keyed
 * "msgid;1;discussionid". isExpiry treats a message as expired 300 seconds after its timestamp.
 */
package com.veltenex.bean;

import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtils;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.TimerManager;
import com.veltenex.orm.main.UserDatabase;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = BBDiscussionChat.TABLE_NAME)
public class BBDiscussionChat {

    public final static String TABLE_NAME = "bb_discussion_chat_msg_info";
    @DatabaseField(id = true)
    private long msgid;

    @DatabaseField
    private int userId;

    @DatabaseField
    private long discussionid;

    @DatabaseField
    private String metatag;

    @DatabaseField
    private String submetatag;
    
    @DatabaseField(defaultValue = "-1")
    private int state = -1;

    /**
     * The Java initializer is -1 while the column default is 0, so a new object holds -1 until it
     * is set, but a row stored without this column reads back as 0.
     */
    @DatabaseField(columnName = FIELD_DISPLAY_ORDER, defaultValue = "0")
    private int displayOrder = -1;

    /**
     * Has no default here and stays 0 until setCreatetime is called.
     */
    @DatabaseField
    private long createtime;

    @DatabaseField
    private int timestamp;

    @DatabaseField
    private int type;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] content;

    public final static String FIELD_MSGID = "msgid";

    public final static String FIELD_META_TAG = "metatag";
    public final static String FIELD_USER_ID = "userId";
    public final static String FIELD_DISCUSSION_ID = "discussionid";

    public final static String FIELD_CREATETIME = "createtime";
    public final static String FIELD_TIMESTAMP = "timestamp";
    public final static String FIELD_DISPLAY_ORDER = "display_order";
    public final static String FIELD_STATE = "state";

    /**
     * Not a DatabaseField; it is filled on demand by getUserInfo.
     */
    private BBUserInfo userInfo;

    public BBDiscussionChat() {

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "msgid=" + msgid + ", discussionid=" + discussionid + ", metatag=" + metatag + ", state=" + state + ", createtime=" + createtime + ", timestamp=" + timestamp + ", userId=" + userId;
    }

    public BBUserInfo getUserInfo() {
        // The lookup runs only while the cache is null, so a null result is retried on the next
        // call; setUserId does not clear the cache, so after an id change the old user is still
        // returned.
        if (userInfo == null) {
            userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        }
        return userInfo;
    }

    public void setDisplayOrder(int displayOrder) {
        this.displayOrder = displayOrder;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }



    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getDiscussionid() {
        return discussionid;
    }

    public void setDiscussionid(long d) {
        discussionid = d;
    }

    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long msgId) {
        this.msgid = msgId;
    }

    public String getMetatag() {
        return metatag;
    }

    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Same side effect as for one-to-one messages, but the timer key uses kind 1 and the
        // discussion id, for example "42;1;9".
        if (isWhisperType() == true && state == 2) {
            setWhisperStartTime(TimeUtils.getCurrentTime());
            TimerManager.getInstance().startTimer(getWhisperMessageKey(),
                    getWhisperTimer());
        }
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timeStamp) {
        this.timestamp = timeStamp;
    }

    public byte[] getSendContent() {
        // There is no separate send buffer here, so the stored content is always sent.
        return getContent();
    }

    public boolean isInSendingState() {
        // A message with no sender id and state 0 is treated as still being sent.
        return userId == 0 && state == 0;
    }

    public boolean isReceiveIdOnly() {
        // Decided by the state value 8 alone.
        return state == 8;
    }

    /**
     * 判断这条消息， 是否已经过期，需要删除
     * 
     * @return
     */
    public boolean isExpiry() {
        // The int sum is widened after it is added; a timestamp of 2000 expires once the current
        // seconds reach 2300.
        return (TimeUtils.getCurrentSeconds() >= (long) (timestamp + EXPIRY_INTERVAL)) ? true : false;
    }

    private String mCachedAppKey;
    
    public String getSubMetaTag() {
        return TextUtil.extractDefault(submetatag);
    }

    public String getAppKey() {
        
        String key;
        
        if(mCachedAppKey != null) {
            key = mCachedAppKey;
        } else {
            // Parsed once and cached; a null result leaves the cache empty, so parsing repeats on
            // every call.
            mCachedAppKey = TextUtil.extractApp(submetatag);
            key = mCachedAppKey;
        }
        
        return key;
        
    }

    /**
     * @param appKey new AppKey
     * */
    public void setAppKey(final String appKey) {
        mCachedAppKey = appKey;
        
        // The cache is set first so that withAppPath builds the new value from the new key and the
        // current submetatag.
        submetatag = TextUtil.withAppPath(mCachedAppKey, submetatag);
    }

    public void setSubMetaTag(String s) {
        // The app key cached earlier is left as it is, even though the stored string is rebuilt.
        submetatag = TextUtil.buildDefault(s);
    }

    // 阅后即焚相关属性
    private BBWhisperInfo whisperInfo;

    private void checkWhisperInfo() {
        // No type check is made here, so accessing whisper data on any message creates or loads a
        // kind-1 record, which is then kept for the life of the instance.
        if (whisperInfo == null) {
            whisperInfo = UserDatabase.getInstance().getOrCreateWhisper(msgid,
                    1);
        }
    }

    public BBWhisperInfo getWhisperInfo() {
        checkWhisperInfo();
        return whisperInfo;
    }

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

    public String getWhisperMessageKey() {
        // 多人会话
        return getMsgid() + ";1;" + getDiscussionid();
    }

    public boolean isWhisperType() {
        return (type == 1);
    }

    /**
     * Measured in seconds and added to timestamp by isExpiry.
     */
    private final static int EXPIRY_INTERVAL = 300; // 300秒 = 5分钟

}
