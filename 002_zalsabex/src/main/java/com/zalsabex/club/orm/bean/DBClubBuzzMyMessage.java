/*
 * Maps one row of the bb_club_buzz_my_message table through ORMLite annotations, holding fields
 * that getters and setters read and write, with FIELD_NAME constants naming columns for queries.
 */
package com.zalsabex.club.orm.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_club_buzz_my_message")
public class DBClubBuzzMyMessage {
	
	/**
	 * Each constant equals its field's column name: clubId, commentId and timestamp set it through
	 * columnName, and the others match because ORMLite defaults a column name to the field name.
	 */
	public static final String FIELD_NAME_CLUB_ID = "clubId";
	public static final String FIELD_NAME_BUZZ_ID = "buzzId";
	public static final String FIELD_NAME_OP_ID = "opId";
	public static final String FIELD_NAME_TIMESTAMP = "timestamp";
	public static final String FIELD_NAME_COMMENT_ID = "commentId";
	public static final String FIELD_NAME_VIEW_STATUS = "viewStatus";
	
	/**
	 * The database assigns this when the row is created, so a new object holds 0 until inserted.
	 */
	@DatabaseField(generatedId=true)
    private long id;
	
	@DatabaseField
	private long buzzId;
	
	@DatabaseField(columnName=FIELD_NAME_CLUB_ID)
	private int clubId;
	
	@DatabaseField
	private int opId;
	
	/**
	 * Stored as a raw blob column.
	 */
	@DatabaseField(dataType=DataType.BYTE_ARRAY)
	private byte[] content;
	
	@DatabaseField(columnName=FIELD_NAME_COMMENT_ID)
	private long commentId;
	
	@DatabaseField
	private int commentType;
	
	@DatabaseField
	private int type;
	
	@DatabaseField
	private int replyUserId;
	
	/**
	 * The column is "timestamp" while the field is timeStamp, so queries must use
	 * FIELD_NAME_TIMESTAMP, not the field name.
	 */
	@DatabaseField(columnName = FIELD_NAME_TIMESTAMP)
	private int timeStamp;
	
	@DatabaseField
	private int viewStatus;
	
	/**
	 * ORMLite needs a no-argument constructor to build objects from query results.
	 */
	public DBClubBuzzMyMessage() {
		super();
	}
	
	public int getCommentType() {
		return commentType;
	}

	public void setCommentType(int commentType) {
		this.commentType = commentType;
	}
	public long getCommentId() {
		return commentId;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public  int getClubId() {
		return clubId;
	}

	public void setClubId(int clubId) {
		this.clubId = clubId;
	}

	public long getBuzzId() {
		return buzzId;
	}

	public void setBuzzId(long buzzId) {
		this.buzzId = buzzId;
	}

	public int getOpId() {
		return opId;
	}

	public void setOpId(int opId) {
		this.opId = opId;
	}

	public int getTimestamp() {
		return timeStamp;
	}

	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

	public int getViewStatus() {
		return viewStatus;
	}

	public void setViewStatus(int viewStatus) {
		this.viewStatus = viewStatus;
	}
	
	public int getReplyUserId() {
		return replyUserId;
	}

	public void setReplyUserId(int replyUserId) {
		this.replyUserId = replyUserId;
	}

}
