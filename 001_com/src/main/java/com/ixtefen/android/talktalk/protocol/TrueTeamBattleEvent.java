/*
 * Immutable Wire protobuf message for a team battle event. It combines a nested host
 * TrueTeamBattleEvent$MemberInfo, a nested TrueTeamBattleEvent$EventInfo that in turn holds the
 * teams, a uint32 Ratio and a TimeNow string, all optional. It is built through
 * TrueTeamBattleEvent$Builder or the public constructor. Its equals and hashCode recurse into the
 * nested messages' own equals and cached hashCode.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TrueTeamBattleEvent extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The nested message fields have no DEFAULT_ constant; like the others, absent fields stay
     * null.
     */
    public static final Integer DEFAULT_RATIO = 0;
    public static final String DEFAULT_TIMENOW = "";

    @ProtoField(tag = 1)
    public final TrueTeamBattleEvent$MemberInfo HostInfo;

    @ProtoField(tag = 2)
    public final TrueTeamBattleEvent$EventInfo Event;

    /**
     * UINT32 in an Integer, so a Ratio over 2147483647 reads negative.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer Ratio;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String TimeNow;

    public TrueTeamBattleEvent(TrueTeamBattleEvent$MemberInfo HostInfo, TrueTeamBattleEvent$EventInfo Event, Integer Ratio, String TimeNow) {
        this(new TrueTeamBattleEvent$Builder(), HostInfo, Event, Ratio, TimeNow);
    }

    TrueTeamBattleEvent(TrueTeamBattleEvent$Builder builder, TrueTeamBattleEvent$MemberInfo HostInfo, TrueTeamBattleEvent$EventInfo Event, Integer Ratio, String TimeNow) {
        super(builder);
        this.HostInfo = HostInfo;
        this.Event = Event;
        this.Ratio = Ratio;
        this.TimeNow = TimeNow;
    }

    TrueTeamBattleEvent(TrueTeamBattleEvent$Builder builder) {
        this(builder, builder.HostInfo, builder.Event, builder.Ratio, builder.TimeNow);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrueTeamBattleEvent)) return false;
        TrueTeamBattleEvent o2 = (TrueTeamBattleEvent) o;
        // Nested messages compare through their own equals, so two events are equal when host,
        // event details, Ratio and TimeNow all match by value, not by identity.
        return equals(HostInfo, o2.HostInfo)
                && equals(Event, o2.Event)
                && equals(Ratio, o2.Ratio)
                && equals(TimeNow, o2.TimeNow);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each nested message supplies its own cached hash; e.g. HostInfo null, Event null,
            // Ratio 4 and TimeNow null give (0*37+0)*37+4 = 4, then 4*37+0 = 148.
            result = HostInfo != null ? HostInfo.hashCode() : 0;
            result = result * 37 + (Event != null ? Event.hashCode() : 0);
            result = result * 37 + (Ratio != null ? Ratio.hashCode() : 0);
            result = result * 37 + (TimeNow != null ? TimeNow.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
