/*
 * ORMLite entity for bb_discussion_id_info that stores only a discussion id as its primary key.
 * The full BBDiscussionInfo is fetched from UserDatabase on the first getDiscussionInfo call and
 * cached in a field that is not persisted.
 */
package com.veltenex.bean;

import com.veltenex.orm.main.UserDatabase;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_discussion_id_info")  
public class BBDiscussionIdInfo {
	
	@DatabaseField(id = true, columnName = "discussionid")  
	private long discussionId;
	
	private BBDiscussionInfo discussionInfo;
	
	/////////////////////////////////////////////////////////////////
	
	public long getDiscussionId() {
		return discussionId;
	}

	public void setDiscussionId(long discussionId) {
		this.discussionId = discussionId;
	}

	public BBDiscussionInfo getDiscussionInfo() {
		// setDiscussionId does not clear this cache, so an earlier lookup stays in use.
		if(discussionInfo == null) {
			discussionInfo = UserDatabase.getInstance().getDiscussionInfo(this.discussionId);
		}
		
		return discussionInfo;
	}
	
	/**
	 * Printing the object runs the database lookup if it has not happened yet.
	 */
	public String toString() {
		return "BBDiscussionIdInfo{discussionId=" + discussionId 
				+ ", __discussionInfo=" + this.getDiscussionInfo()
				+ '}';
	}

}
