/*
 * Persists a group poll in table bb_group_vote_info, with its options held as an eagerly loaded
 * foreign collection of BBVoteOptionInfo rows. Both the constructor and getVoteOptions ask the
 * vote DAO of UserDatabase to initialise that collection. Options can also sit in an in-memory
 * list, m_options, which addOption fills and which is never saved. The tallies read only the
 * persisted options: getMaxVoteOptions finds the leaders, totalVotesCast sums the counts, and
 * BBVoteOptionInfo.getPercentage divides by that sum.
 */
package com.veltenex.bean;

import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.orm.main.UserDatabase;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "bb_group_vote_info")
public class BBVoteInfo {

    public static final String FIELD_NAME_VOTE_OPTION_INFO = "vote_options";
    public static final String FIELD_NAME_DISCUSSION_ID    = "discussionid";
    public static final String FIELD_NAME_USER_ID          = "user_id";

    /**
     * This is the primary key. BBVoteOptionInfo rows join on it through their vote_id column, and
     * setVoteOptionVoterCount looks options up by it.
     */
    @DatabaseField(columnName = "vote_id", id = true)
    private int voteId;
    
    @DatabaseField
    private boolean allowMultiple;        // allow multiple choices

    @DatabaseField
    private long coverId;

    @DatabaseField
    private int createTimestamp;

    @DatabaseField
    private String detail;      // Description of the vote

    @DatabaseField
    private int duration;

    @DatabaseField
    private String topic;       // Topic (question) of the poll

    @DatabaseField
    private int version;

    @DatabaseField
    private int voterCount;
    
    /**
     * Only 0 counts as active and editable, since isActive and isEditable both test for it.
     */
    @DatabaseField(defaultValue = "0")
    private int status;          // 0: active

    @DatabaseField(columnName = "user_id", index = true)
    private int userId;    

    @DatabaseField
    private long discussionid;

    @DatabaseField(columnName = "msg_id", defaultValue = "0")
    private long chatMsgId;

    @DatabaseField
    private boolean hasVoted;
    
    /**
     * The column name equals FIELD_NAME_VOTE_OPTION_INFO, which is the name the DAO calls pass
     * when they initialise this collection.
     */
    @ForeignCollectionField(eager = true, columnName = "vote_options")
    private ForeignCollection<BBVoteOptionInfo> voteOptions;

    /**
     * Holds options that are never written to the database. Once the persisted collection is
     * non-empty, getOptions replaces this list with a copy of that collection, and anything added
     * here is dropped.
     */
    private ArrayList<BBVoteOptionInfo> m_options;

    public int getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(int createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    /**
     * A stored 0 is reported as -1, so version 0 gives -1 and version 5 gives 5.
     */
    public int getVersion() {
        if (version == 0) {
            return -1;
        }

        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVoterCount() {
        return voterCount;
    }

    public void setVoterCount(int voterCount) {
        this.voterCount = voterCount;
    }

    public int getStatus() {
        return status;
    }
    
    /**
     * Has the vote DAO initialise voteOptions, so creating any instance reaches UserDatabase.
     */
    public BBVoteInfo() {
        UserDatabase.getInstance().voteDao.initForeignCollection(this, FIELD_NAME_VOTE_OPTION_INFO);
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userID) {
        this.userId = userID;
    }

    public long getDiscussionID() {
        return discussionid;
    }

    public void setDiscussionID(long id) {
        this.discussionid = id;
    }

    /**
     * Initialises the collection again if it is still null, then returns it. The counting methods
     * below go through here.
     */
    public ForeignCollection<BBVoteOptionInfo> getVoteOptions() {
        if (voteOptions == null) {
            UserDatabase.getInstance().voteDao.initForeignCollection(this, FIELD_NAME_VOTE_OPTION_INFO);
        }
        return voteOptions;
    }

    /**
     * When persisted options exist, returns a fresh copy of them. Otherwise returns m_options,
     * creating an empty list once so the result is never null.
     */
    public ArrayList<BBVoteOptionInfo> getOptions() {
        if (getVoteOptions().size() == 0) {
            if (m_options == null) {
                m_options = new ArrayList<BBVoteOptionInfo>();
            }
        } else {
            m_options = new ArrayList<BBVoteOptionInfo>(voteOptions);
        }
        return m_options;
    }

    /**
     * Adds to the in-memory list only. Nothing is saved, and a later getOptions call that finds
     * persisted options discards it.
     */
    public void addOption(BBVoteOptionInfo opt) {
        if (m_options == null) {
            m_options = new ArrayList<BBVoteOptionInfo>();
        }
        m_options.add(opt);
    }

    /**
     * Unlike addOption, this adds through the ORMLite foreign collection, which also inserts the
     * option row into the database.
     */
    public void addAndPersistVoteOption(BBVoteOptionInfo opt) {
        if (voteOptions == null) {
            UserDatabase.getInstance().voteDao.initForeignCollection(this, FIELD_NAME_VOTE_OPTION_INFO);
        }
        voteOptions.add(opt);
    }

    public int getVoteId() {
        return voteId;
    }

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public long getCoverId() {
        return coverId;
    }

    public void setCoverId(long coverId) {
        this.coverId = coverId;
    }

    public boolean isAllowMultiple() {
        return allowMultiple;
    }

    public void setAllowMultiple(boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }

    public boolean isHasVoted() {
        return hasVoted;
    }

    public void setHasVoted(boolean hasVoted) {
        this.hasVoted = hasVoted;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getChatMsgId() {
        return chatMsgId;
    }

    public void setChatMsgId(long chatMsgId) {
        this.chatMsgId = chatMsgId;
    }

    /**
     * Loads the option by vote id and option id from the DAO, updates its count and voted flag,
     * and saves it. If no such option exists, the call does nothing.
     */
    public void setVoteOptionVoterCount(int optId, int voterCount, boolean hasVoted) {
        BBVoteOptionInfo opt = UserDatabase.getInstance().voteDao.getVoteOption(voteId, optId);
        if (opt != null) {
            opt.setVoteCount(voterCount);
            opt.setHasVoted(hasVoted);
            UserDatabase.getInstance().voteDao.saveVoteOption(opt);
        }
    }

    @Override
    public String toString() {
        return "BBVoteInfo {"
                + "+ voteId " + voteId 
                + "allowMultiple " + allowMultiple 
                + "coverId " + coverId 
                + "createTimestamp " + createTimestamp 
                + "detail " + detail 
                + "duration " + duration 
                + "topic " + topic
                + "version " + version 
                + "voterCount " + voterCount 
                + "status " + status  
                + "userId " + userId 
                + "discussionid " + discussionid 
                + "chatMsgId " + chatMsgId 
                + "hasVoted " + hasVoted
                + "voteOptions" + voteOptions.toString()
                + "}";
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Compares by vote id with the discussion's current vote, so a different instance with the
     * same id still counts as active.
     */
    public boolean isActiveInDiscussion() {
        BBVoteInfo groupVote = DiscussionInfoManager.getInstance().getItem(getDiscussionID()).getCurrentVote();
        if (groupVote != null && getVoteId() == groupVote.getVoteId()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isActive() {
        return getStatus() == 0;
    }

    /**
     * Returns every option tied for the highest count, in collection order. The list is empty when
     * there are no options or when every count is zero.
     */
    public List<BBVoteOptionInfo> getMaxVoteOptions() {
        List<BBVoteOptionInfo> opts = new ArrayList<BBVoteOptionInfo>();
        if (getVoteOptions().size() == 0) 
        {
            return opts;
        }       
        
        int maxVotes = -1;
        for (BBVoteOptionInfo o : getVoteOptions()) 
        {
            // Example: counts 2, 5, 5 raise the maximum to 2 and then to 5, clearing the list on
            // each rise, and the method returns both options with 5.
            if (o.getVoteCount() > maxVotes) 
            {
                opts.clear();
                maxVotes = o.getVoteCount();
            }
           
            // The non-zero check keeps options with no votes out of the result.
            if (o.getVoteCount() == maxVotes && maxVotes != 0) 
            {
                opts.add(o);
            }
        }

        return opts;
    }

    /**
     * Sums the counts of the persisted options only and returns 0 when there are none.
     */
    public int totalVotesCast() {
        int total = 0;
        if (getVoteOptions().size() == 0) {
            return total;
        }
        
        for (BBVoteOptionInfo o : getVoteOptions()) {
            total += o.getVoteCount();
        }

        return total;
    }

    public boolean isEditable() {
        return status == 0;
    }

}
