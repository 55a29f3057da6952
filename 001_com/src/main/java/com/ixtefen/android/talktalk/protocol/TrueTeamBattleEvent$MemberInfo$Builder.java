/*
 * Mutable builder for TrueTeamBattleEvent$MemberInfo with three Integer fields, UserId, TeamId and
 * UserPoint. Setters return this for chaining, the copy constructor preloads the fields from a
 * message, and build() creates the message with no required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TrueTeamBattleEvent$MemberInfo$Builder extends Message.Builder<TrueTeamBattleEvent$MemberInfo> {

    public Integer UserId;
    public Integer TeamId;
    public Integer UserPoint;

    public TrueTeamBattleEvent$MemberInfo$Builder() {
    }

    public TrueTeamBattleEvent$MemberInfo$Builder(TrueTeamBattleEvent$MemberInfo message) {
        super(message);
        // A null source gives a builder with all three fields null.
        if (message == null) return;
        this.UserId = message.UserId;
        this.TeamId = message.TeamId;
        this.UserPoint = message.UserPoint;
    }

    public final TrueTeamBattleEvent$MemberInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final TrueTeamBattleEvent$MemberInfo$Builder TeamId(Integer TeamId) {
        this.TeamId = TeamId;
        return this;
    }

    public final TrueTeamBattleEvent$MemberInfo$Builder UserPoint(Integer UserPoint) {
        this.UserPoint = UserPoint;
        return this;
    }

    @Override
    public final TrueTeamBattleEvent$MemberInfo build() {
        // Unset fields reach the message as null, not as the DEFAULT_ zeros.
        return new TrueTeamBattleEvent$MemberInfo(this);
    }

}
