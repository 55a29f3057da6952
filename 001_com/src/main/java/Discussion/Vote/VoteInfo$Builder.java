package Discussion.Vote;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder. Fields are public and may be set directly or through the chained setters, each
 * of which returns this.
 */
public final class VoteInfo$Builder extends Message.Builder<VoteInfo> {

    public List<VoteOption> Options;
    public String Title;
    public String Description;
    public Long Icon;
    public Integer Duration;
    public Integer Flag;
    public Integer Status;
    public Integer Creator;
    public Long DiscussionId;
    public Integer VoteId;
    public Integer Version;
    public Integer StartTime;

    public VoteInfo$Builder() {
    }

    /**
     * A null source leaves every field null. Otherwise fields are copied as they are, and Options
     * goes through copyOf.
     */
    public VoteInfo$Builder(VoteInfo voteInfo) {
        super(voteInfo);
        if (voteInfo != null) {
            this.Title = voteInfo.Title;
            this.Description = voteInfo.Description;
            this.Icon = voteInfo.Icon;
            this.Duration = voteInfo.Duration;
            this.Flag = voteInfo.Flag;
            this.Status = voteInfo.Status;
            this.Creator = voteInfo.Creator;
            this.DiscussionId = voteInfo.DiscussionId;
            this.Options = (voteInfo.Options == null ? null : new java.util.ArrayList<>(voteInfo.Options));
            this.VoteId = voteInfo.VoteId;
            this.Version = voteInfo.Version;
            this.StartTime = voteInfo.StartTime;
        }
    }

    public final VoteInfo$Builder Title(String title) {
        this.Title = title;
        return this;
    }

    public final VoteInfo$Builder Description(String description) {
        this.Description = description;
        return this;
    }

    public final VoteInfo$Builder Icon(Long icon) {
        this.Icon = icon;
        return this;
    }

    public final VoteInfo$Builder Duration(Integer duration) {
        this.Duration = duration;
        return this;
    }

    public final VoteInfo$Builder Flag(Integer flag) {
        this.Flag = flag;
        return this;
    }

    public final VoteInfo$Builder Status(Integer status) {
        this.Status = status;
        return this;
    }

    public final VoteInfo$Builder Creator(Integer creator) {
        this.Creator = creator;
        return this;
    }

    public final VoteInfo$Builder DiscussionId(Long discussionId) {
        this.DiscussionId = discussionId;
        return this;
    }

    /**
     * Stores the caller's list reference. The list passes through immutableCopyOf only when
     * build() runs.
     */
    public final VoteInfo$Builder Options(List<VoteOption> list) {
        this.Options = list;
        return this;
    }

    public final VoteInfo$Builder VoteId(Integer voteId) {
        this.VoteId = voteId;
        return this;
    }

    public final VoteInfo$Builder Version(Integer version) {
        this.Version = version;
        return this;
    }

    public final VoteInfo$Builder StartTime(Integer StartTime) {
        this.StartTime = StartTime;
        return this;
    }

    /**
     * No field is checked here, so any field of the result may be null.
     */
    public final VoteInfo build() {
        return new VoteInfo(this);
    }
}
