/*
 * Stores one club system event as an ORMLite row in bb_club_event, built from a server ClubSysMsg.
 * Every null field in the server message becomes 0, an empty user list or an empty comment. User
 * ids are kept as a JSON string of the form {"list":[...]}. Two flag fields record the enabled
 * state and the seen state.
 */
package com.zalsabex.club.orm.bean;

import com.zalsabex.club.protocol.ClubSysMsg;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "bb_club_event")
public class DBSystemEvent{
	
	/**
	 * Added to the server message code when a ClubSysMsg is converted, so stored event codes are
	 * shifted by 20.
	 */
	public static int CLUB_SYS_MSG_OFFSET = 20;
	
	@DatabaseField(columnName = "MsgId", id = true)
	private long msgId;
	
	@DatabaseField
	private int clubId;
	
	@DatabaseField
	private int opId;

	@DatabaseField
	private int eventCode;
	
	@DatabaseField
	private int timeStamp;
	
	@DatabaseField
	private String comment;
	
	@DatabaseField
	private int status;
	
	@DatabaseField
	private int viewStatus;
	
	@DatabaseField
	private double distance;
	
	@DatabaseField
	private String userIdsJson;
	
	/**
	 * An instance field that is not a column; each object fetches the logger when it is
	 * constructed.
	 */
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	
	public DBSystemEvent(){
		
	}
	
	public DBSystemEvent(long msgId){
		super();
		this.msgId = msgId;
	}
	
	public DBSystemEvent(ClubSysMsg serverSysMsg){
		super();
		setMsgId(serverSysMsg.MsgId==null?0L:serverSysMsg.MsgId);
		this.setClubId(serverSysMsg.ClubId==null?0:serverSysMsg.ClubId);
		this.setOpId(serverSysMsg.OpId==null?0:serverSysMsg.OpId);
		// Example: MsgCode 3 is stored as 23, while a null MsgCode is stored as 0 without the
		// offset.
		this.setEventCode(serverSysMsg.MsgCode==null?0:serverSysMsg.MsgCode+CLUB_SYS_MSG_OFFSET);
		this.setTimeStamp(serverSysMsg.Timestamp==null?0:serverSysMsg.Timestamp);
		this.setUserIds(serverSysMsg.UserIds==null?new ArrayList<Integer>():serverSysMsg.UserIds);
		this.setComment("");
		
	}

	/**
	 * Returns a boxed Long, and setMsgId unboxes its argument, so passing null there throws.
	 */
	public Long getMsgId() {
		return msgId;
	}

	public void setMsgId(Long msgId) {
		this.msgId = msgId;
	}

	public int getClubId() {
		return clubId;
	}

	public void setClubId(int clubId) {
		this.clubId = clubId;
	}

	public int getOpId() {
		return opId;
	}

	public void setOpId(int opId) {
		this.opId = opId;
	}

	public int getEventCode() {
		return eventCode;
	}

	public void setEventCode(int msgCode) {
		this.eventCode = msgCode;
	}

	
	public List<Integer> getUserIds() {
		List<Integer> uids=new ArrayList<Integer>();
		if (userIdsJson!=null){
			try {				
				JSONObject jsonObject = new JSONObject(userIdsJson);
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				for (int i=0;i<jsonArray.length();i++){ 
					uids.add((Integer)jsonArray.getInt(i));
				} 

			} catch (JSONException e) {
				// A parse error is logged and the ids read before the failure are returned.
				mLogger.exception(e);
			}  
		}
		return uids;
	}
	
	public void setUserIds(List<Integer> uids) {
		// A null list keeps the previously stored ids instead of clearing them.
		if (uids == null) return;
		JSONObject jobj;
		try {
			jobj = new JSONObject();
			JSONArray jsonArray = new JSONArray(uids);  
			jobj.put("list", jsonArray);
			this.userIdsJson=jobj.toString();
		} catch (JSONException e) {
			mLogger.exception(e);
		}
	}

	public int getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

	public void setEnabled(boolean enabled){
		// status 0 means enabled and 1 means disabled; isEnabled tests only for 0.
		this.status = enabled?0:1;
	}
	
	public boolean isEnabled(){
		return this.status==0;
	}
	
	public boolean isUnseen(){
		return viewStatus==0;
	}
	public boolean isSeen(){
		return viewStatus==1;
	}
	public void markSeen(boolean seen){
		// viewStatus 0 is unseen and 1 is seen; any other stored value makes both isUnseen and
		// isSeen false.
		this.viewStatus = seen?1:0;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}
	
}
