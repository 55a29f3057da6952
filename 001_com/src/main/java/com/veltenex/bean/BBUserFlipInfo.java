/*
 * ORMLite entity that keeps one row per user id in bb_user_flip_info, holding a timestamp, a
 * status, a reason, a post status and a profile_images value. The public constants provide column
 * names for queries and the allowed int codes. Writing and reading are plain setters and getters
 * with no checks, so the codes are not enforced here.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_user_flip_info")
public class BBUserFlipInfo {

	/**
	 * FIELD_STATUS names the status column through ORMLite's default, the field name, since that
	 * field sets no columnName.
	 */
	public final static String FIELD_UID = "user_id";
	public final static String FIELD_STATUS = "status";
	public final static String FIELD_POST_STATUS = "post_status";

	/**
	 * Codes for the reason column.
	 */
	public final static int REASON_BEING_LIKED = 1;
	public final static int REASON_RECOMMENDATION = 2;

	/**
	 * Codes for the post_status column, which can be set here but has no getter.
	 */
	public final static int POST_PENDING = 0;
	public final static int POST_SUCCESS = 1;

	/**
	 * Codes for the status column; STATUS_NEW equals the column default 0, so new rows start as
	 * new.
	 */
	public final static int STATUS_NEW = 0;
	public final static int STATUS_LIKE = 1;
	public final static int STATUS_DISLIKE = 2;

	@DatabaseField(columnName = FIELD_UID, id = true)
	private int userId;

	@DatabaseField(defaultValue = "0")
	private int timestamp;

	@DatabaseField(defaultValue = "0")
	private int status;

	@DatabaseField(defaultValue = "0")
	private int reason;

	@DatabaseField(columnName = FIELD_POST_STATUS, defaultValue = "0")
	private int postStatus;

	@DatabaseField(columnName = "profile_images", defaultValue = "0")
	private int profileImages;

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getTimeStamp() {
		return timestamp;
	}

	public void setTimeStamp(int timestamp) {
		this.timestamp = timestamp;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setReason(int reason) {
		this.reason = reason;
	}

	public int getReason() {
		return reason;
	}

	public int getProfileImages() {
		return profileImages;
	}

	public void setProfileImages(int profileImages) {
		this.profileImages = profileImages;
	}

	public void setPostStatus(int postStatus) {
		this.postStatus = postStatus;
	}

}
