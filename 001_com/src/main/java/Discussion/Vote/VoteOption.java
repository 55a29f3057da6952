/*
 * Holds one vote option as an immutable Wire message with an int32 id (tag 1) and a string title
 * (tag 2), created through the nested Builder. Equality requires both fields to match, and the
 * hash is cached after its first non-zero computation.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 选项类
 */
public final class VoteOption extends Message {

    /**
     * These defaults are not applied by the constructor, so unset builder fields stay null.
     */
    public static final Integer DEFAULT_OPTIONID = 0;
    public static final String DEFAULT_TITLE = "";
    /**
     * 选项id
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer OptionId;/**
     * 选项内容
     */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Title;

    VoteOption(Builder voteOptionBuilder) {
        super(voteOptionBuilder);
        OptionId = voteOptionBuilder.OptionId;
        Title = voteOptionBuilder.Title;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VoteOption)) {
            return false;
        }
        VoteOption voteOption = (VoteOption) obj;
        // Both fields go through Message's two-argument equals helper, so null values are compared
        // by that helper rather than dereferenced here.
        return equals(OptionId, voteOption.OptionId) && equals(Title, voteOption.Title);
    }

    /**
     * The hash is the OptionId hash * 37 + the Title hash, with null counting as 0; for example,
     * OptionId = 1 with no title gives 37. A zero result is not cached and is recomputed on each
     * call.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = ((OptionId != null ? OptionId.hashCode() : 0) * 37) + (Title != null ? Title.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends Message.Builder<VoteOption> {

        public Integer OptionId;
        public String Title;

        public Builder() {
        }

        /**
         * Copies both fields from an existing option; a null argument leaves the builder empty.
         */
        public Builder(VoteOption voteOption) {
            super(voteOption);
            if (voteOption != null) {
                this.OptionId = voteOption.OptionId;
                this.Title = voteOption.Title;
            }
        }

        public final Builder OptionId(Integer optionId) {
            this.OptionId = optionId;
            return this;
        }

        public final Builder Title(String title) {
            this.Title = title;
            return this;
        }

        public final VoteOption build() {
            return new VoteOption(this);
        }
    }
}
