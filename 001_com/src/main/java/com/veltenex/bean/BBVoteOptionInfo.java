/*
 * Persists one poll option in table bb_group_vote_option_info, linked to its BBVoteInfo through
 * the vote_id column. Each row holds the option's count, its title and whether the user voted for
 * it, and its percentage is computed against the parent vote's total.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_group_vote_option_info")
public class BBVoteOptionInfo {
    public static final String FIELD_VOTE_ID = "vote_id";

    @DatabaseField(columnName = "vote_id", foreign = true, foreignAutoRefresh = true, foreignColumnName = FIELD_VOTE_ID)
    private BBVoteInfo voteInfo;

    @DatabaseField
    private int optionId;

    @DatabaseField
    private int voteCount = 0;

    @DatabaseField
    private String title = "";

    /**
     * This is the primary key, which generateId can build from the vote id and the option id.
     */
    @DatabaseField(columnName = "vote_option_id", id = true)
    private long voteOptionId;

    @DatabaseField(columnName = "has_voted")
    private boolean hasVoted;

    public BBVoteInfo getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(BBVoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public long getVoteOptionId() {
        return voteOptionId;
    }

    public void setVoteOptionId(long voteOptionId) {
        this.voteOptionId = voteOptionId;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    /**
     * Example: vote 7 with option 3 gives 703. Ids stay distinct per vote only while opId lies in
     * 0..99.
     */
    public static long generateId(long voteId, int opId) {

        return voteId * 100 + opId;
    }

    /**
     * Rounds this option's share of all votes cast in the parent vote, returning 0 when none are
     * cast. Example: 1 of 3 votes gives 33.3, which rounds to 33.
     */
    public int getPercentage() {
        int totalOptionsVoted = voteInfo.totalVotesCast();
        if (totalOptionsVoted == 0) {
            return 0;
        }

        float percentage = 100.0F * voteCount / totalOptionsVoted;
        return Math.round(percentage);
    }

    public boolean isHasVoted() {
        return hasVoted;
    }

    public void setHasVoted(boolean hasVoted) {
        this.hasVoted = hasVoted;
    }

}
