/*
 * Mutable builder for TrueTeamBattleEvent$TeamInfo, the element type of EventInfo's Teams list,
 * with TeamId, TeamName, TeamAvatarId and TeamPoints. Setters chain, the copy constructor preloads
 * the fields from a message, and build() applies no required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TrueTeamBattleEvent$TeamInfo$Builder extends Message.Builder<TrueTeamBattleEvent$TeamInfo> {

    public Integer TeamId;
    public String TeamName;
    /**
     * A Long because the message field is UINT64.
     */
    public Long TeamAvatarId;
    public Integer TeamPoints;

    public TrueTeamBattleEvent$TeamInfo$Builder() {
    }

    public TrueTeamBattleEvent$TeamInfo$Builder(TrueTeamBattleEvent$TeamInfo message) {
        super(message);
        // A null source leaves every field null.
        if (message == null) return;
        this.TeamId = message.TeamId;
        this.TeamName = message.TeamName;
        this.TeamAvatarId = message.TeamAvatarId;
        this.TeamPoints = message.TeamPoints;
    }

    public final TrueTeamBattleEvent$TeamInfo$Builder TeamId(Integer TeamId) {
        this.TeamId = TeamId;
        return this;
    }

    public final TrueTeamBattleEvent$TeamInfo$Builder TeamName(String TeamName) {
        this.TeamName = TeamName;
        return this;
    }

    public final TrueTeamBattleEvent$TeamInfo$Builder TeamAvatarId(Long TeamAvatarId) {
        this.TeamAvatarId = TeamAvatarId;
        return this;
    }

    public final TrueTeamBattleEvent$TeamInfo$Builder TeamPoints(Integer TeamPoints) {
        this.TeamPoints = TeamPoints;
        return this;
    }

    @Override
    public final TrueTeamBattleEvent$TeamInfo build() {
        // Any unset field is passed on as null.
        return new TrueTeamBattleEvent$TeamInfo(this);
    }

}
