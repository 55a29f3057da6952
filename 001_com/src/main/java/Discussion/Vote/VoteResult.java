/*
 * Holds the outcome of one vote as an immutable Wire message: vote id, status, a repeated list of
 * OptionResult messages, version, total, and MyOptions as a repeated int32 list. Values come from
 * VoteResult$Builder, a separate top-level class whose public fields the package-private
 * constructor reads once. Equality compares all six fields, and the hash is computed lazily and
 * cached in the inherited field.
 */
package Discussion.Vote;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 投票结果
 */
public final class VoteResult extends Message {

    /**
     * Defaults in tag order. The constructor does not substitute them, so unset builder fields
     * stay null.
     */
    public static final Integer DEFAULT_VOTEID = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final List<OptionResult> DEFAULT_RESULTS = Collections.emptyList();
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_TOTAL = 0;
    public static final List<Integer> DEFAULT_MYOPTIONS = Collections.emptyList();
    /**
     * 投票id
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer VoteId;/**
     * 投票状态
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer Status;/**
     * 投票数组结果
     */
    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<OptionResult> Results;/**
     * 数据版本号
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer Version;/**
     * 总票数
     */
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer Total;/**
     * 我的选项
     */
    @ProtoField(tag = 6, label = Message.Label.REPEATED, type = Message.Datatype.INT32)
    public final List<Integer> MyOptions;

    /**
     * Both list fields pass through immutableCopyOf instead of being assigned from the builder
     * directly; the scalar fields are taken as they are.
     */
    VoteResult(VoteResult$Builder voteResultBuilder) {
        super(voteResultBuilder);
        VoteId = voteResultBuilder.VoteId;
        Status = voteResultBuilder.Status;
        Results = immutableCopyOf(voteResultBuilder.Results);
        Version = voteResultBuilder.Version;
        Total = voteResultBuilder.Total;
        MyOptions = immutableCopyOf(voteResultBuilder.MyOptions);
    }

    /**
     * The result is true only when all six fields match through Message's equals helper. Any
     * object that is not a VoteResult, null included, gives false.
     */
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VoteResult)) {
            return false;
        }
        VoteResult voteResult = (VoteResult) obj;
        if (!(equals(VoteId, voteResult.VoteId) && equals(Status, voteResult.Status) && equals(Results, voteResult.Results) && equals(Version, voteResult.Version) && equals(Total, voteResult.Total) && equals(MyOptions, voteResult.MyOptions))) {
            z = false;
        }
        return z;
    }

    /**
     * Fields are folded in tag order as h = h * 37 + fieldHash, with null counting as 0. With
     * VoteId = 2 and every other field null, the result is 2 * 37^5 = 2 * 69343957 = 138687914. An
     * empty list hashes to 1, not 0. A zero total is never cached, so it is recomputed on each
     * call.
     */
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            i = ((((((((((VoteId != null ? VoteId.hashCode() : 0) * 37) + (Status != null ? Status.hashCode() : 0)) * 37) + (Results != null ? Results.hashCode() : 0)) * 37) + (Version != null ? Version.hashCode() : 0)) * 37) + (Total != null ? Total.hashCode() : 0)) * 37) + (MyOptions != null ? MyOptions.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
