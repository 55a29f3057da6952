/*
 * ORMLite entity for a discussion row in bb_discussion_info, keyed by discussion id and holding
 * the title, icon, version counters, option values, topic and active vote id. Its members are rows
 * of bb_discussion_member_info, reached through a lazy foreign collection. getReadonlyMemberList
 * copies them once into a cached list, and addMember drops that cache before it adds a member. Two
 * server versions are kept only in memory and are compared with the stored version and memberver
 * by isValid and isMemberValid; needRefresh combines both checks.
 */
package com.veltenex.bean;

import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@DatabaseTable(tableName = "bb_discussion_info")
public class BBDiscussionInfo {
	
	@DatabaseField(columnName = "discussionid", id = true)  
	private long discussionId;
	
	@DatabaseField  
	private String title;
	
	@DatabaseField  
	private long icon;
	
	@DatabaseField  
	private int version;
	
	@DatabaseField  
	private int memberver;

    @DatabaseField
    private int option;

    @DatabaseField(columnName = "my_option")  
    private int myOption;
    
    @DatabaseField(columnName = "active_vote_id", defaultValue = "0")  
    private int activeVoteId;
    
    /**
     * Not a column, so every loaded object starts at 0, which isValid treats as no known server
     * version.
     */
    private int m_nServerVersion = 0;
    
    @DatabaseField
    private String topic;
    
    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    @DatabaseField(columnName = "topic_icon")
    private int topicIcon;
    
    public int getTopicIcon() {
        return topicIcon;
    }

    public void setTopicIcon(int topicIcon) {
        this.topicIcon = topicIcon;
    }
    
    @ForeignCollectionField(eager = false)  
    private ForeignCollection<BBDiscussionMemberInfo> members;
       
    private List<BBDiscussionMemberInfo> m_memberList;
    
    //////////////////////////////////////////////////////////////

    public List<BBDiscussionMemberInfo> getReadonlyMemberList()
    {
        // Built once from the lazy collection, which reads the member rows at this point. The
        // result is a plain ArrayList copy, so edits to it do not reach the database.
        if(m_memberList == null)
        {
            m_memberList = new ArrayList<BBDiscussionMemberInfo>();
            m_memberList.addAll(Collections.unmodifiableCollection(members));

        }
        return m_memberList;
    }
    public void addMember(BBDiscussionMemberInfo dmi)
    {
        m_memberList = null;
        // Adding to an ORMLite foreign collection also inserts the row. The cache was cleared just
        // before this, so the next read rebuilds the list with the new member.
        members.add(dmi);        
    }
    public int getServerVersion()
    {
        return m_nServerVersion;
    }
    public long getDiscussionId() {
		return discussionId;
	}

	public void setDiscussionId(long discussionId) {
		this.discussionId = discussionId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public long getIcon() {
		return icon;
	}

	public void setIcon(long icon) {
		this.icon = icon;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public int getMemberVersion() {
		return memberver;
	}

	public void setMemberVersion(int memberver) {
		this.memberver = memberver;
	}
	
	public int getOption() {
		return option;
	}
	
	public void setOption(int option) {
		this.option = option;
	}
	
	public int getMyOption() {
		return myOption;
	}
	
	public void setMyOption(int myOption) {
		this.myOption = myOption;
	}
	
	/**
	 * Returns false when both versions are 0. Otherwise it returns true when they are equal or the
	 * server version is 0. For example, stored 3 with server 0 gives true, stored 3 with server 5
	 * gives false and logs both values, and stored 0 with server 5 gives false.
	 */
	public boolean isValid()
	{
	    boolean bVersionMatch = false;
	    if (version != m_nServerVersion || version != 0)
        {
	        bVersionMatch = (version == m_nServerVersion) || (m_nServerVersion == 0);
            if (!bVersionMatch)
            {
                AppLog.d("version:%d server version:%d", version, m_nServerVersion);
            }
        }
	    return bVersionMatch;
	}
	public void setServerVersion(int nServerVersion)
	{
	    m_nServerVersion = nServerVersion;
	}

    public String getDisplayName() {
        return title;
    }
    
    public String toString() {
        return "BBDiscussionInfo:@" + hashCode() + "{"
            + "discussionId=" + discussionId
            + ", title='" + title + '\''
            + ", icon=" + icon
            + ", version=" + version
            + ", memberver=" + memberver
            + ", option=" + option
            + ", myoption=" + myOption
            + ", m_nServerVersion=" + m_nServerVersion +
        '}';
    }
    
    /**
     * Held only in memory, like m_nServerVersion; it stays 0 until setServerMemberVersion is
     * called.
     */
    private int serverMemberVersion;
    public void setServerMemberVersion(int serverMemberVersion) {
        this.serverMemberVersion = serverMemberVersion;
    }
    /**
     * Valid only when a non-zero server member version equals the stored memberver; server 0 is
     * never valid.
     */
    public boolean isMemberValid() {
        return (serverMemberVersion != 0) && (serverMemberVersion == memberver);
    }
    /**
     * True when either the discussion version check or the member version check fails.
     */
    public boolean needRefresh() {
        return (!isValid() || !isMemberValid());
    }
    
    public static final String GROUP_DEFAULT_NAME = "GROUP";
    
    public int getActiveVoteId()
    {
        return activeVoteId;
    }
    
    public void setActiveVoteId(int activeVoteId)
    {
        this.activeVoteId = activeVoteId;
    }
}
