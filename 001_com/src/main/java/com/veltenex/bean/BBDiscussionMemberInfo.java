/*
 * ORMLite entity that links a member id to a BBDiscussionInfo through the discussionid foreign
 * column, with a generated local key and an option value. Because foreignAutoRefresh is set,
 * reading a member also loads its discussion row.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 群成员数据库bean
 * 
 */
@DatabaseTable(tableName = "bb_discussion_member_info")  
public class BBDiscussionMemberInfo {
    private static final int OWNER_OPTION = 0x10;

	@DatabaseField(generatedId = true)  
	private int localid;
	
	@DatabaseField(foreign = true, foreignAutoRefresh = true,columnName = "discussionid", foreignColumnName = "discussionid")    
    private BBDiscussionInfo discussion;
	
	@DatabaseField(columnName = "memberid")  
	private int memberid;

    @DatabaseField(defaultValue="0")
    private int option;
    
    public void setDiscussion(BBDiscussionInfo discussion) {
        this.discussion = discussion;
    }

	public int getMemberid() {
		return memberid;
	}

	public void setMemberid(int memberid) {
		this.memberid = memberid;
	}

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }
    
    /**
     * Exact comparison, not a bit test: option 0x10 gives true, while 0x11 or 0 gives false.
     */
    public boolean isOwner() {
        return (option == OWNER_OPTION);
    }
}
