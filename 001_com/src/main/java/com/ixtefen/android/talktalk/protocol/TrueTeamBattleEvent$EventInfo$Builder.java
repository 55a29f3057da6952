/*
 * Mutable builder for TrueTeamBattleEvent$EventInfo covering the battle's text fields, its id and
 * its list of teams. Values go in through chained setters or are copied from an existing message.
 * build() passes them all to the message constructor, which stores the team list through
 * immutableCopyOf.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class TrueTeamBattleEvent$EventInfo$Builder extends Message.Builder<TrueTeamBattleEvent$EventInfo> {

    public String BattleStart;
    public String BattleEnd;
    public String BattleName;
    public String Desc;
    public String LinkUrl;
    /**
     * Public list; assigning it directly skips the checkForNulls call that the Teams setter makes.
     */
    public List<TrueTeamBattleEvent$TeamInfo> Teams;
    public Integer BattleId;

    public TrueTeamBattleEvent$EventInfo$Builder() {
    }

    public TrueTeamBattleEvent$EventInfo$Builder(TrueTeamBattleEvent$EventInfo message) {
        super(message);
        if (message == null) return;
        this.BattleStart = message.BattleStart;
        this.BattleEnd = message.BattleEnd;
        this.BattleName = message.BattleName;
        this.Desc = message.Desc;
        this.LinkUrl = message.LinkUrl;
        // The team list is copied into a new ArrayList, so edits through this builder cannot
        // change the source message's list; a null list stays null.
        this.Teams = (message.Teams == null ? null : new java.util.ArrayList<>(message.Teams));
        this.BattleId = message.BattleId;
    }

    public final TrueTeamBattleEvent$EventInfo$Builder BattleStart(String BattleStart) {
        this.BattleStart = BattleStart;
        return this;
    }

    public final TrueTeamBattleEvent$EventInfo$Builder BattleEnd(String BattleEnd) {
        this.BattleEnd = BattleEnd;
        return this;
    }

    public final TrueTeamBattleEvent$EventInfo$Builder BattleName(String BattleName) {
        this.BattleName = BattleName;
        return this;
    }

    public final TrueTeamBattleEvent$EventInfo$Builder Desc(String Desc) {
        this.Desc = Desc;
        return this;
    }

    public final TrueTeamBattleEvent$EventInfo$Builder LinkUrl(String LinkUrl) {
        this.LinkUrl = LinkUrl;
        return this;
    }

    public final TrueTeamBattleEvent$EventInfo$Builder Teams(List<TrueTeamBattleEvent$TeamInfo> Teams) {
        // checkForNulls from the Wire builder base checks the list for null elements before it is
        // stored.
        this.Teams = checkForNulls(Teams);
        return this;
    }

    public final TrueTeamBattleEvent$EventInfo$Builder BattleId(Integer BattleId) {
        this.BattleId = BattleId;
        return this;
    }

    @Override
    public final TrueTeamBattleEvent$EventInfo build() {
        // No required-field check runs, so an empty builder still builds.
        return new TrueTeamBattleEvent$EventInfo(this);
    }

}
