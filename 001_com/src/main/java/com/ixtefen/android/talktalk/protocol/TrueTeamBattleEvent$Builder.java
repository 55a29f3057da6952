/*
 * Mutable builder for TrueTeamBattleEvent holding the host member, the event details, Ratio and
 * TimeNow. Setters chain by returning this, and build() hands the current fields to the message
 * constructor without any required-field check, since none of the message's fields is required.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class TrueTeamBattleEvent$Builder extends Message.Builder<TrueTeamBattleEvent> {

    public TrueTeamBattleEvent$MemberInfo HostInfo;
    public TrueTeamBattleEvent$EventInfo Event;
    public Integer Ratio;
    public String TimeNow;

    public TrueTeamBattleEvent$Builder() {
    }

    public TrueTeamBattleEvent$Builder(TrueTeamBattleEvent message) {
        super(message);
        // A null source yields an empty builder; otherwise the nested HostInfo and Event messages
        // are shared by reference, not copied.
        if (message == null) return;
        this.HostInfo = message.HostInfo;
        this.Event = message.Event;
        this.Ratio = message.Ratio;
        this.TimeNow = message.TimeNow;
    }

    public final TrueTeamBattleEvent$Builder HostInfo(TrueTeamBattleEvent$MemberInfo HostInfo) {
        this.HostInfo = HostInfo;
        return this;
    }

    public final TrueTeamBattleEvent$Builder Event(TrueTeamBattleEvent$EventInfo Event) {
        this.Event = Event;
        return this;
    }

    public final TrueTeamBattleEvent$Builder Ratio(Integer Ratio) {
        this.Ratio = Ratio;
        return this;
    }

    public final TrueTeamBattleEvent$Builder TimeNow(String TimeNow) {
        this.TimeNow = TimeNow;
        return this;
    }

    @Override
    public final TrueTeamBattleEvent build() {
        // Fields left unset arrive in the built message as null.
        return new TrueTeamBattleEvent(this);
    }

}
