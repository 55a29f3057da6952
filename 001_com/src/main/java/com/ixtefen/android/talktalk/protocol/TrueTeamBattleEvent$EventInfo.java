/*
 * Immutable Wire protobuf message describing one team battle: start, end, name, description and
 * link strings, a repeated list of TrueTeamBattleEvent$TeamInfo and a uint32 BattleId, all
 * optional. It is built from TrueTeamBattleEvent$EventInfo$Builder or the public seven-argument
 * constructor. Both routes reach one package-private constructor that stores the fields. The
 * message compares and hashes by all seven fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class TrueTeamBattleEvent$EventInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * None of these defaults is filled in by the constructors; an absent field stays null rather
     * than taking these values.
     */
    public static final String DEFAULT_BATTLESTART = "";
    public static final String DEFAULT_BATTLEEND = "";
    public static final String DEFAULT_BATTLENAME = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_LINKURL = "";
    /**
     * Shared list from Collections.emptyList, which cannot be modified.
     */
    public static final List<TrueTeamBattleEvent$TeamInfo> DEFAULT_TEAMS = Collections.emptyList();
    public static final Integer DEFAULT_BATTLEID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String BattleStart;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String BattleEnd;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String BattleName;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Desc;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String LinkUrl;

    /**
     * Repeated field of nested messages; the list keeps the teams in the order given.
     */
    @ProtoField(tag = 6, label = Message.Label.REPEATED)
    public final List<TrueTeamBattleEvent$TeamInfo> Teams;

    /**
     * UINT32 in an Integer, so ids above 2147483647 read back negative in Java.
     */
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer BattleId;

    /**
     * Does not go through the builder's Teams setter, so this list gets no checkForNulls call.
     */
    public TrueTeamBattleEvent$EventInfo(String BattleStart, String BattleEnd, String BattleName, String Desc, String LinkUrl, List<TrueTeamBattleEvent$TeamInfo> Teams, Integer BattleId) {
        this(new TrueTeamBattleEvent$EventInfo$Builder(), BattleStart, BattleEnd, BattleName, Desc, LinkUrl, Teams, BattleId);
    }

    TrueTeamBattleEvent$EventInfo(TrueTeamBattleEvent$EventInfo$Builder builder, String BattleStart, String BattleEnd, String BattleName, String Desc, String LinkUrl, List<TrueTeamBattleEvent$TeamInfo> Teams, Integer BattleId) {
        super(builder);
        this.BattleStart = BattleStart;
        this.BattleEnd = BattleEnd;
        this.BattleName = BattleName;
        this.Desc = Desc;
        this.LinkUrl = LinkUrl;
        // The message keeps the result of Wire's immutableCopyOf, not the caller's list reference.
        this.Teams = immutableCopyOf(Teams);
        this.BattleId = BattleId;
    }

    TrueTeamBattleEvent$EventInfo(TrueTeamBattleEvent$EventInfo$Builder builder) {
        this(builder, builder.BattleStart, builder.BattleEnd, builder.BattleName, builder.Desc, builder.LinkUrl, builder.Teams, builder.BattleId);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrueTeamBattleEvent$EventInfo)) return false;
        TrueTeamBattleEvent$EventInfo o2 = (TrueTeamBattleEvent$EventInfo) o;
        // Two events are equal only when all seven fields match under the null-safe Message.equals
        // helper; Teams compares element by element through List.equals.
        return equals(BattleStart, o2.BattleStart)
                && equals(BattleEnd, o2.BattleEnd)
                && equals(BattleName, o2.BattleName)
                && equals(Desc, o2.Desc)
                && equals(LinkUrl, o2.LinkUrl)
                && equals(Teams, o2.Teams)
                && equals(BattleId, o2.BattleId);
    }

    @Override
    public final int hashCode() {
        // Cached in the base hashCode field, with 0 meaning unset; e.g. only BattleId 2 set gives
        // 0 through the five strings, then 0*37+1 = 1 for the null Teams, then 1*37+2 = 39.
        int result = hashCode;
        if (result == 0) {
            result = BattleStart != null ? BattleStart.hashCode() : 0;
            result = result * 37 + (BattleEnd != null ? BattleEnd.hashCode() : 0);
            result = result * 37 + (BattleName != null ? BattleName.hashCode() : 0);
            result = result * 37 + (Desc != null ? Desc.hashCode() : 0);
            result = result * 37 + (LinkUrl != null ? LinkUrl.hashCode() : 0);
            // A null Teams adds 1 rather than 0; an empty list's List.hashCode is also 1, so null
            // and empty Teams hash the same.
            result = result * 37 + (Teams != null ? Teams.hashCode() : 1);
            result = result * 37 + (BattleId != null ? BattleId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
