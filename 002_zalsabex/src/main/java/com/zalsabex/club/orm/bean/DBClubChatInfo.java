/*
 * Maps one club chat message to an ORMLite row in bb_club_chat_info and adds helpers around its
 * state, metatag and whisper data. Rows are built from a BBBuddyChat, or by ORMLite through the
 * no-argument constructor, and then read by state, type and metatag checks. Whisper details are
 * not columns of this table; they are loaded on first use from UserDatabase into whisperInfo.
 * Moving a whisper-type message to state 2 also stamps its start time and starts a TimerManager
 * countdown under getWhisperMessageKey. getOptions packs the app key and whisper duration into a
 * LocalMessageOptionsInfo for sending.
 */
package com.zalsabex.club.orm.bean;

import LocalApp.AuthCache.LocalMessageOptionsInfo;

import android.text.TextUtils;

import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBBuddyChat;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.util.TextUtil;
import com.veltenex.util.TimeUtil;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.TimerManager;
import com.veltenex.orm.main.UserDatabase;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = DBClubChatInfo.TABLE_NAME)
public class DBClubChatInfo {

	public static final String TABLE_NAME = "bb_club_chat_info";
	public static final String FIELD_MSG_ID = "msgid";
	public static final String FIELD_FROM_ID = "fromId";
	public static final String FIELD_CLUB_ID = "clubid";
	public static final String FIELD_META_TAG = "metatag";
	public static final String FIELD_STATE = "state";
	public static final String FIELD_TIMESTAMP = "timestamp";
	public static final String FIELD_CREATE_TIME = "createTime";
	public static final String FIELD_DISPLAY_ORDER = "display_order";


	/**
	 * Seconds added to timestamp by isExpiry, so a message expires five minutes after its
	 * timestamp.
	 */
	private static final int EXPIRY_INTERVAL = 60 * 5;

	/**
	 * Not a column: filled on the first getAppKey call or by setAppKey; setSubMetaTag does not
	 * clear it.
	 */
	private String mCachedAppKey;

	@DatabaseField(id = true)
	private long msgid;

	@DatabaseField
	private int fromId;

	@DatabaseField
	private String metatag;

	@DatabaseField
	private int clubid;

	@DatabaseField(dataType = DataType.BYTE_ARRAY)
	private byte[] content;

	@DatabaseField
	private int type;

	@DatabaseField(defaultValue = "")
	private String submetatag = "";

	@DatabaseField
	private int timestamp;

	@DatabaseField
	private long createTime = TimeUtil.currentTimeMillis();

	@DatabaseField(columnName = "userid", foreign = true, foreignAutoRefresh = true)
	private BBUserInfo userInfo;

	/**
	 * Not a column; loaded by __checkWhisperInfo on the first whisper accessor call.
	 */
	private BBWhisperInfo whisperInfo;

	@DatabaseField(defaultValue = "-1")
	private int state;

	@DatabaseField(columnName = "display_order", defaultValue = "0")
	private int displayOrder;

	/**
	 * Optional outgoing payload; when it is null, getSendContent returns content instead.
	 */
	private byte[] m_sendContent;

	public DBClubChatInfo() {
		// -1 is the state that isInitState tests for.
		state = -1;
		displayOrder = -1;
	}

	public DBClubChatInfo(BBBuddyChat msg) {
		setMsgid(msg.getMsgid());
		setFromId(msg.getFromId());
		setMetatag(msg.getMetatag());
		setContent(msg.getContent());
		// setState runs before setType here, so type is still 0 and the whisper countdown branch
		// in setState does not fire for this call.
		setState(msg.getState());
		setType(msg.getType());
		if (msg.isWhisperType()) {
			// This runs after setType, so __checkWhisperInfo sees the message's own type, and
			// msgid is already set for the whisper lookup.
			setWhisper(msg.getWhisper());
		}
		setTimestamp(msg.getTimestamp());
		setUserInfo(msg.getUserInfo());
		setSubMetaTag(msg.getSubMetaTag());
		displayOrder = -1;
	}

	public long getMsgid() {
		return msgid;
	}

	public void setMsgid(long msgid) {
		this.msgid = msgid;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("msgId=");
		sb.append(msgid);
		sb.append(", fromId=");
		sb.append(fromId);
		sb.append(", order=");
		sb.append(displayOrder);
		sb.append(", metatag=");
		sb.append(metatag);
		sb.append(", state=");
		sb.append(state);
		sb.append(", timestamp=");
		sb.append(timestamp);
		sb.append(", userInfo=");
		sb.append(userInfo);
		return sb.toString();
	}

	public void setDisplayOrder(int order) {
		displayOrder = order;
	}

	public int getDisplayOrder() {
		return displayOrder;
	}

	public boolean isReceiveIdOnly() {
		return getState() == 8;
	}

	public boolean isDeleted() {
		return getState() == 9;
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
		return metatag == null ? "" : metatag;
	}

	public void setMetatag(String metatag) {
		this.metatag = metatag;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
		// a whisper starts its countdown once it is being read
		if (isWhisperType() && state == 2) {
			setWhisperStartTime(TimeUtil.currentTimeMillis());
			TimerManager.getInstance().startTimer(getWhisperMessageKey(), getWhisperTimer());
		}
	}

	public int getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public BBUserInfo getUserInfo() {
		// Looks the user up by fromId in UserInfoManager instead of returning the userInfo field
		// set by setUserInfo.
		return UserInfoManager.getInstance().getUserInfo(fromId);
	}

	public void setUserInfo(BBUserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public int getUserId() {
		BBUserInfo userInfo = getUserInfo();
		// Returns 0 when no user is found for fromId.
		return userInfo == null ? 0 : userInfo.getUserId();
	}

	public byte[] getSendContent() {
		return m_sendContent != null ? m_sendContent : getContent();
	}

	public void setSendContent(byte[] content) {
		this.m_sendContent = content;
	}

	public boolean isInitState() {
		return state == -1;
	}

	public boolean isInSendingState() {
		return state == 0;
	}

	public boolean isExpiry() {
		// Example: with timestamp 1000 this turns true once the current time in seconds reaches
		// 1300.
		return TimeUtil.currentTimeSeconds() >= timestamp + EXPIRY_INTERVAL;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSubMetaTag() {
		// The stored value is in TextUtil's combined format; this extracts the default part, while
		// getAppKey extracts the app part.
		return TextUtil.extractDefault(submetatag);
	}

	public String getAppKey() {
		if (mCachedAppKey != null) {
			return mCachedAppKey;
		}
		mCachedAppKey = TextUtil.extractApp(this.submetatag);
		return mCachedAppKey;
	}

	public void setAppKey(String appKey) {
		mCachedAppKey = appKey;
		// Writes the key into the stored submetatag as well, so it is kept when the row is saved.
		this.submetatag = TextUtil.withAppPath(appKey, submetatag);
	}

	public void setSubMetaTag(String submetatag) {
		this.submetatag = TextUtil.buildDefault(submetatag);
	}

	public int getClubid() {
		return clubid;
	}

	public void setClubid(int clubid) {
		this.clubid = clubid;
	}

	private void __checkWhisperInfo() {
		// In debug builds, using whisper accessors on a type 0 message throws instead of creating
		// a whisper record.
		if (getType() == 0 && BuildSwitches.isDebug) {
			throw new RuntimeException("Trying to access whisper properties of non-whisper msg");
		}

		if (whisperInfo == null) {
			// msgid must already be set, because the record is fetched or created under that id.
			whisperInfo = UserDatabase.getInstance().getOrCreateWhisper(msgid, 0);
		}
	}
	
	public BBWhisperInfo getWhisperInfo() {
		__checkWhisperInfo();
		return whisperInfo;
	}

	public int getWhisper() {
		__checkWhisperInfo();
		return whisperInfo.getStatus();
	}

	public void setWhisper(int whisper) {
		__checkWhisperInfo();
		whisperInfo.setStatus(whisper);
	}

	public int getWhisperTimer() {
		__checkWhisperInfo();
		return whisperInfo.getTimer();
	}

	public void setWhisperTimer(int timer) {
		__checkWhisperInfo();
		whisperInfo.setTimer(timer);
	}

	public void setWhisperStartTime(long time) {
		__checkWhisperInfo();
		whisperInfo.setStartTime(time);
	}

	public String getWhisperMessageKey() {
		// Example: msgid 77 in club 5 gives the key "77;2;5", which setState passes to
		// TimerManager.
		return getMsgid() + ";2;" + getClubid();
	}

	public boolean isWhisperType() {
		return type == 1;
	}
	
	@Override
	public boolean equals(Object other){
		if ( !(other instanceof DBClubChatInfo) ){			
			return false;
		}
		// Two rows are equal when they share msgid, whatever their content or state.
		return msgid == ((DBClubChatInfo)other).msgid;
	}
	
	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	// type wrappers
	public boolean isMetaTagImage() {
		// getMetatag maps null to "", so none of these checks throws on a row with no metatag.
		return getMetatag().equals("img");
	}
	
	public boolean isMetaTagGameImage() {
		return getMetatag().equals("game.image");
	}
	
	public boolean isMetaTagGameMessage(){
		return getMetatag().equals("game.formatted");
	}
	
	public boolean isVoiceNote(){
		return getMetatag().equals("vn");
	}
	
	public boolean isVote() {
		return getMetatag().startsWith("vote");
	}
	
	public boolean isScreenshot() {
		return getMetatag().equals("screenshot");
	}
		
	public void setSendingError() {
		this.setState(3);
	}
	
	public void setUploadingError() {
		this.setState(4);
	}
	
	public boolean isImageChat() {
		// Unlike isMetaTagImage, this also matches metatags that only begin with "img".
		return getMetatag().startsWith("img");
	}
	
	public byte[] getOptions() {
		LocalMessageOptionsInfo.Builder builder = new LocalMessageOptionsInfo.Builder();
		if (isWhisperType()) {
			builder.WhisperDuration(getWhisperInfo().getTimer());
		}

		if (!TextUtils.isEmpty(getAppKey())) {
			builder.AppKey = getAppKey();
		}
		
		// Returns null when neither an app key nor a whisper duration was set, so no options bytes
		// go out.
		if (builder.AppKey == null && builder.WhisperDuration == null) {			
			return null;
		}
		return builder.build().toByteArray();
	}
}
