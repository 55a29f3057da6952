/*
 * Holds one immutable set of match counters keyed by a type, as a Wire protobuf message with tags
 * 1 to 4. Instances come from MatchStat$Builder.build, which first checks that the required type
 * field is present, or from the public constructor, which skips that check. equals and hashCode
 * compare only the four fields, and the hash is cached after it is first computed.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Match Statistic
 */
public final class MatchStat extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors do not apply these defaults, so an optional field left unset stays null
     * rather than 0.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final Integer DEFAULT_WINS = 0;
    public static final Integer DEFAULT_LOSTS = 0;
    public static final Integer DEFAULT_LEAVES = 0;

    /**
     * UINT32 values are carried in a signed Integer, so a wire value above 2147483647 reads back
     * as a negative number.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)
    public final Integer type;

    @ProtoField(type = Message.Datatype.UINT32, tag = 2)
    public final Integer wins;

    @ProtoField(type = Message.Datatype.UINT32, tag = 3)
    public final Integer losts;

    @ProtoField(type = Message.Datatype.UINT32, tag = 4)
    public final Integer leaves;
    public MatchStat(Integer type, Integer wins, Integer losts, Integer leaves) {
        // A fresh builder carries no unknown fields, and no required-field check runs, so a null
        // type is accepted here.
        this(new MatchStat$Builder(), type, wins, losts, leaves);
    }

    MatchStat(MatchStat$Builder builder, Integer type, Integer wins, Integer losts, Integer leaves) {
        super(builder);
        this.type = type;
        this.wins = wins;
        this.losts = losts;
        this.leaves = leaves;
    }

    /**
     * super(builder) keeps the builder's unknown fields, so values with unrecognised tags survive a
     * round trip.
     */
    MatchStat(MatchStat$Builder builder) {
        this(builder, builder.type, builder.wins, builder.losts, builder.leaves);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof MatchStat)) return false;
        MatchStat o = (MatchStat) other;
        return equals(type, o.type)
                && equals(wins, o.wins)
                && equals(losts, o.losts)
                && equals(leaves, o.leaves);
    }

    @Override
    public int hashCode() {
        // A stored 0 means the hash has not been computed yet, and reusing it works because every
        // field is final. Example: type 1, wins 2, losts 0 and leaves null give 1, then 39, then
        // 1443, then 53391.
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            result = result * 37 + (wins != null ? wins.hashCode() : 0);
            result = result * 37 + (losts != null ? losts.hashCode() : 0);
            result = result * 37 + (leaves != null ? leaves.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
