/*
 * Collects the fields of a VoteResult and builds it. It is declared as a top-level class in the
 * same package, which lets it reach VoteResult's package-private constructor. Setters store their
 * argument as given, null included, and return this builder for chaining. build() can be called
 * repeatedly, and each call produces a new VoteResult from the current values.
 */
package Discussion.Vote;

import com.squareup.wire.Message;

import java.util.List;

public final class VoteResult$Builder extends Message.Builder<VoteResult> {

    public Integer VoteId;
    public Integer Status;
    public List<OptionResult> Results;
    public Integer Version;
    public Integer Total;
    public List<Integer> MyOptions;

    public VoteResult$Builder() {
    }

    /**
     * Seeds from an existing result. Both lists are placed in fresh ArrayLists, so editing them
     * here leaves the source's lists alone. A null list, or a null result, leaves the field null.
     */
    public VoteResult$Builder(VoteResult voteResult) {
        super(voteResult);
        if (voteResult != null) {
            this.VoteId = voteResult.VoteId;
            this.Status = voteResult.Status;
            this.Results = (voteResult.Results == null ? null : new java.util.ArrayList<>(voteResult.Results));
            this.Version = voteResult.Version;
            this.Total = voteResult.Total;
            this.MyOptions = (voteResult.MyOptions == null ? null : new java.util.ArrayList<>(voteResult.MyOptions));
        }
    }

    public final VoteResult$Builder VoteId(Integer voteId) {
        this.VoteId = voteId;
        return this;
    }

    public final VoteResult$Builder Status(Integer status) {
        this.Status = status;
        return this;
    }

    public final VoteResult$Builder Results(List<OptionResult> list) {
        this.Results = list;
        return this;
    }

    public final VoteResult$Builder Version(Integer version) {
        this.Version = version;
        return this;
    }

    public final VoteResult$Builder Total(Integer total) {
        this.Total = total;
        return this;
    }

    /**
     * Stores the list itself; it is passed through immutableCopyOf only when build() runs the
     * VoteResult constructor.
     */
    public final VoteResult$Builder MyOptions(List<Integer> list) {
        this.MyOptions = list;
        return this;
    }

    public final VoteResult build() {
        return new VoteResult(this);
    }
}
