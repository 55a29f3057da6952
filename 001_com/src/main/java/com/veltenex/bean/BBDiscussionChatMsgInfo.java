/*
 * ORMLite entity for a discussion chat message in bb_discussion_chat_msg_info, keyed by msgid and
 * holding the discussion id, sender userId, type, metatag, state, times and raw byte content. Some
 * related data is fetched lazily and kept in fields without @DatabaseField, so it is never
 * persisted: the sender's BBUserInfo comes from UserInfoManager, the BBWhisperInfo comes from
 * UserDatabase through checkWhisperInfo, and the app key is parsed from submetatag. For type 1
 * (whisper) messages, setting state 2 records the whisper start time and starts a TimerManager
 * timer named by getWhisperMessageKey, using the whisper timer value. submetatag is written only
 * through TextUtil builders and read back through getSubMetaTag and getAppKey.
 */
package com.veltenex.bean;

import com.veltenex.media.TimerManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_discussion_chat_msg_info")  
public class BBDiscussionChatMsgInfo {
    public static final String FIELD_NAME_DISCUSSION_ID = "discussionid";
    public static final String FIELD_NAME_FROM_ID = "fromId";
    public static final String FIELD_NAME_STATE = "state";
    /**
     * Column names for queries; each equals the default column name ORMLite derives from the
     * matching field.
     */
    public static String FIELD_NAME_USER_ID = "userId";

	@DatabaseField(id = true)  
	private long msgid;
	
	@DatabaseField(columnName = FIELD_NAME_DISCUSSION_ID)  
	private long discussionid;
	
	@DatabaseField  
	private int type;
	
	@DatabaseField  
	private String metatag;
	
	/**
	 * The column default and the Java initial value are both -1, so a new or unset message is
	 * neither sending (0) nor 2.
	 */
	@DatabaseField(defaultValue = "-1")  
	private int state = -1;
	
	@DatabaseField  
	private long createtime;
	
	@DatabaseField(dataType = DataType.BYTE_ARRAY)  
	private byte[] content;

    @DatabaseField
    private int userId;
    
    @DatabaseField
    private String submetatag;
    
    /**
     * The fields from here to whisperInfo are not columns; they only cache lookups for this
     * object.
     */
    private String mCachedAppKey;
	
	private BBUserInfo userInfo;
	
    private BBWhisperInfo whisperInfo;
    
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @DatabaseField  
	private int timestamp;
    
    private Object tag;
	
	//////////////////////////////////////////////////////////////

	
	public String toString() {
		return "BBDiscussionChatMsgInfo{"
				+ "msgid=" + msgid 
				+ ", discussionid=" + discussionid 
				+ ", metatag='" + metatag + '\''
                + ", state=" + state
		        + ", createtime=" + createtime
				+ ", timestamp=" + timestamp
				+ ", userId=" + userId + '}';
	}
	
	public BBUserInfo getUserInfo() {
		// The user is fetched once, on the first call, and cached; setUserId does not clear the
		// cache, so a changed id keeps returning the earlier user.
		if(userInfo == null) {
			userInfo = UserInfoManager.getInstance().getUserInfo(userId);
			userInfo.getVersion();
		}
		return userInfo;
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

	public void setDiscussionid(long discussionid) {
		this.discussionid = discussionid;
	}

	public long getMsgid() {
		return msgid;
	}

	public void setMsgid(long msgid) {
		this.msgid = msgid;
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

    /**
     * 状态改变，可能会启动定时
     * @param state
     */
    public void setState(int state) {
        this.state = state;

        // Only whisper messages react here. ORMLite fills fields directly when it loads a row, so
        // this timer side effect runs only on explicit setState calls.
        if (this.isWhisperType()) {
            // The start time is written to the whisper info before the timer starts, and the timer
            // length comes from the same lazily loaded whisper info.
            if (state == 2) {
                setWhisperStartTime(TimeUtils.getCurrentMillis());
                TimerManager.getInstance().startTimer(getWhisperMessageKey(), getWhisperTimer());
            }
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

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	/**
	 * The bytes are sent exactly as stored; no encoding is added here.
	 */
	public byte[] getSendContent() {
		return this.getContent();
	}
	
	public Object getTag() {
		return tag;
	}
	public void setTag(Object tag) {
		this.tag = tag;
	}
	
	// 该消息是正在发送的消息	
	public boolean isInSendingState() {
	    // A message counts as being sent only when no sender id is set yet (0) and its state is 0.
	    return userId == 0 && state == 0;
	}
	
	private static int EXPIRY_INTERVAL = 300; // 5min
	/**
	 * Expired once the current time in seconds reaches timestamp + 300. For example, timestamp
	 * 1000 is expired at 1300 and later, and not at 1299.
	 */
	public boolean isExpiry() {
        return TimeUtils.getCurrentSeconds() >= timestamp + EXPIRY_INTERVAL;
    }

    public String getSubMetaTag() {
        return TextUtil.extractDefault(submetatag);
    }
    
    /**
     * The key is parsed from submetatag on the first call and cached. A null result is not cached,
     * so it is parsed again on the next call. setSubMetaTag does not touch this cache.
     */
    public String getAppKey() {
        if(mCachedAppKey != null)
            return mCachedAppKey;
        else {
            mCachedAppKey = TextUtil.extractApp(submetatag);
            return mCachedAppKey;
        }
    }
    
    /**
     * Sets the cache and rewrites submetatag through TextUtil.withAppPath, so the column carries
     * the key that getAppKey returns.
     */
    public void setAppKey(String appKey) {
        mCachedAppKey = appKey;
        this.submetatag = TextUtil.withAppPath(appKey, submetatag);
    }

    public void setSubMetaTag(String tag) {
        this.submetatag = TextUtil.buildDefault(tag);
    }
    
    /**
     * Every whisper accessor calls this first. It asks UserDatabase for the whisper record of this
     * msgid with the constant 1, only while none is held, and then keeps it.
     */
    private void checkWhisperInfo() {
        if (this.whisperInfo == null) {
            // load info from DB (maybe null)
            this.whisperInfo = UserDatabase.getInstance().getOrCreateWhisper(this.msgid, 1);
        }
    }

    public BBWhisperInfo getWhisperInfo() {
        checkWhisperInfo();
        return this.whisperInfo;
    }

    public int getWhisper() {
        checkWhisperInfo();
        return this.whisperInfo.getStatus();
    }

    public void setWhisper(int whisper) {
        checkWhisperInfo();
        this.whisperInfo.setStatus(whisper);
    }

    public int getWhisperTimer() {
        checkWhisperInfo();
        return this.whisperInfo.getTimer();
    }

    public void setWhisperTimer(int whisperTimer) {
        checkWhisperInfo();
        this.whisperInfo.setTimer(whisperTimer);
    }

    public void setWhisperStartTime(long time) {
        checkWhisperInfo();
        this.whisperInfo.setStartTime(time);
    }
    
    public long getWhisperStartTime() {
        checkWhisperInfo();
        return this.whisperInfo.getStartTime();
    }

    /**
     * 得到定时器key
     * @return
     */
    public String getWhisperMessageKey() {
        // The key joins msgid, the constant 1 and the discussion id; msgid 42 in discussion 7
        // gives "42;1;7".
        return getMsgid() + ";1;" + getDiscussionid();
    }

    public boolean isWhisperType() {
        return type == 1;
    }

    public boolean isImageChat() {
        // Calls startsWith on metatag, so metatag must not be null; any tag that begins with "img"
        // counts.
        return getMetatag().startsWith("img");
    }    

}
