/*
 * Collects the four match-statistic values and turns them into an immutable MatchStat with build.
 * Values come through chained setters, the public fields, or a copy of an existing message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MatchStat$Builder extends Message.Builder<MatchStat> {

    public Integer type;
    public Integer wins;
    public Integer losts;
    public Integer leaves;

    public MatchStat$Builder() {
    }

    public MatchStat$Builder(com.ixtefen.android.talktalk.protocol.MatchStat message) {
        super(message);
        // A null message leaves every field null, which is the same state the no-argument
        // constructor gives.
        if (message == null) return;
        this.type = message.type;
        this.wins = message.wins;
        this.losts = message.losts;
        this.leaves = message.leaves;
    }

    public MatchStat$Builder type(Integer type) {
        this.type = type;
        return this;
    }

    public MatchStat$Builder wins(Integer wins) {
        this.wins = wins;
        return this;
    }

    public MatchStat$Builder losts(Integer losts) {
        this.losts = losts;
        return this;
    }

    public MatchStat$Builder leaves(Integer leaves) {
        this.leaves = leaves;
        return this;
    }

    @Override
    public com.ixtefen.android.talktalk.protocol.MatchStat build() {
        // Throws if type, the only REQUIRED field, is still null; wins, losts and leaves may stay
        // null.
        checkRequiredFields();
        return new com.ixtefen.android.talktalk.protocol.MatchStat(this);
    }
}
