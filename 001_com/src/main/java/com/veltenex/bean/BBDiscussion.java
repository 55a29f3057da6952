/*
 * Maps a group discussion to a row of bb_discussion_info through ORMLite, keyed by discussionid,
 * with a lazily loaded foreign collection of member rows. The stored version and memberver columns
 * are compared with server versions that are held only in memory and set through setServerVersion
 * and setServerMemberVersion. isValid, isMemberValid and needRefresh combine these comparisons to
 * decide whether the stored data must be fetched again. getReadonlyMemberList copies the members
 * into a cached list, and addMember discards that list.
 */
package com.veltenex.bean;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@DatabaseTable(tableName = "bb_discussion_info")
public class BBDiscussion {

    @DatabaseField(columnName = "discussionid", id = true)
    private long discussionId;

    @DatabaseField
    private String title;

    @DatabaseField
    private long icon;
    
    @DatabaseField
    private String topic;
    
    @DatabaseField(columnName = "topic_icon")
    private int topicIcon;
    
    @DatabaseField
    private int version;

    @DatabaseField
    private int memberver;

    @DatabaseField
    private int option;
    
    @DatabaseField(columnName = "my_option")
    private int myOption;

    /** 此时为服务器版本 */
    private int serverVersion = 0;
    
    /**
     * 此时为服务器版本
     */
    private int serverMemberVersion;

    /**
     * With eager false, ORMLite reads the member rows from the database only when the collection
     * is iterated.
     */
    @ForeignCollectionField(eager = false)
    private ForeignCollection<BBDiscussionMemberInfo> members;

    public final static String GROUP_DEFAULT_NAME = "GROUP";
    
    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public int getTopicIcon() {
        return topicIcon;
    }

    public void setTopicIcon(int topicIcon) {
        this.topicIcon = topicIcon;
    }

    public List<BBDiscussionMemberInfo> getReadonlyMemberList() {
    
        // The copy is made on the first call and reused afterwards; the returned ArrayList is the
        // cached instance itself, shared by all callers until addMember clears it.
        if(this.memberList == null) {
            this.memberList = new ArrayList<BBDiscussionMemberInfo>();
            this.memberList.addAll(Collections.unmodifiableCollection(members));
        }
        
        return this.memberList;
        
    }
    
    public void addMember(BBDiscussionMemberInfo member) {
        // The cache is dropped before adding, so the next getReadonlyMemberList call copies the
        // collection again with the new member included.
        memberList = null;
        this.members.add(member);
    }
    
    private List<BBDiscussionMemberInfo> memberList;
    
    public int getServerVersion() {
        return serverVersion;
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

    public void setMemberVersion(int memberVersion) {
        this.memberver = memberVersion;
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

    public boolean isValid() {
        // Returns false when both versions are 0, or when the server version is nonzero and
        // differs. For example, 5 and 5 give true, 5 and 6 give false, 0 and 0 give false, and 5
        // with server 0 gives true.
        return (((version == serverVersion && version == 0) || (version != serverVersion && serverVersion != 0)) == false);
    }

    public void setServerVersion(int version) {
        serverVersion = version;
    }

    public String getDisplayName() {
        return title;
    }

    @Override
    public String toString() {
        return "BBDiscussion:@" + hashCode() + "{discussionId=" + discussionId + ", title='" + title + '\'' + ", icon=" + icon + ", version=" + version + ", memberver=" + memberver + ", option=" + option + ", myoption=" + myOption + ", m_nServerVersion=" + serverVersion + '}';
    }

    public void setServerMemberVersion(int version) {
        serverMemberVersion = version;

    }

    public boolean isMemberValid() {
        // Stays false until a nonzero server member version is set; after that it is true only on
        // an exact match, so memberver 3 against server 3 is valid.
        return (serverMemberVersion == 0) ? false : (serverMemberVersion == memberver);
    }

    public boolean needRefresh() {
        // A freshly loaded discussion always needs a refresh, because its server member version is
        // still 0 and isMemberValid therefore returns false.
        return (isValid() == false) || (isMemberValid() == false);
    }

    @DatabaseField(columnName = "active_vote_id", defaultValue = "0")
    private int activeVoteId;

    public int getActiveVoteId() {
        return activeVoteId;
    }

    public void setActiveVoteId(int id) {
        activeVoteId = id;
    }
}
