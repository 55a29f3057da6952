package Discussion.Vote;

import com.squareup.wire.Message;

public final class VoteOption$Builder extends Message.Builder<VoteOption> {

    public Integer OptionId;
    public String Title;

    public VoteOption$Builder() {
    }

    /**
     * A null source leaves both fields null.
     */
    public VoteOption$Builder(VoteOption voteOption) {
        super(voteOption);
        if (voteOption != null) {
            this.OptionId = voteOption.OptionId;
            this.Title = voteOption.Title;
        }
    }

    public final VoteOption$Builder OptionId(Integer optionId) {
        this.OptionId = optionId;
        return this;
    }

    public final VoteOption$Builder Title(String title) {
        this.Title = title;
        return this;
    }

    /**
     * Builds without checking fields, so OptionId and Title may be null.
     */
    public final VoteOption build() {
        return new VoteOption(this);
    }
}
