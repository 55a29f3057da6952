/*
 * Immutable Wire protobuf message for one team in a battle: uint32 TeamId and TeamPoints, string
 * TeamName and uint64 TeamAvatarId, all optional. Instances fill TrueTeamBattleEvent$EventInfo's
 * Teams list. They come from the builder or the public constructor and compare and hash by all
 * four fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TrueTeamBattleEvent$TeamInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The constructors never substitute these defaults; missing fields remain null.
     */
    public static final Integer DEFAULT_TEAMID = 0;
    public static final String DEFAULT_TEAMNAME = "";
    public static final Long DEFAULT_TEAMAVATARID = 0L;
    public static final Integer DEFAULT_TEAMPOINTS = 0;

    /**
     * UINT32 in an Integer, so values above 2147483647 appear negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer TeamId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String TeamName;

    /**
     * UINT64 in a Long, so values above 9223372036854775807 appear negative in Java.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT64)
    public final Long TeamAvatarId;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer TeamPoints;

    public TrueTeamBattleEvent$TeamInfo(Integer TeamId, String TeamName, Long TeamAvatarId, Integer TeamPoints) {
        this(new TrueTeamBattleEvent$TeamInfo$Builder(), TeamId, TeamName, TeamAvatarId, TeamPoints);
    }

    TrueTeamBattleEvent$TeamInfo(TrueTeamBattleEvent$TeamInfo$Builder builder, Integer TeamId, String TeamName, Long TeamAvatarId, Integer TeamPoints) {
        super(builder);
        this.TeamId = TeamId;
        this.TeamName = TeamName;
        this.TeamAvatarId = TeamAvatarId;
        this.TeamPoints = TeamPoints;
    }

    TrueTeamBattleEvent$TeamInfo(TrueTeamBattleEvent$TeamInfo$Builder builder) {
        this(builder, builder.TeamId, builder.TeamName, builder.TeamAvatarId, builder.TeamPoints);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrueTeamBattleEvent$TeamInfo)) return false;
        TrueTeamBattleEvent$TeamInfo o2 = (TrueTeamBattleEvent$TeamInfo) o;
        // Each field is compared in turn with the null-safe helper, and the first mismatch ends
        // the check.
        return equals(TeamId, o2.TeamId)
                && equals(TeamName, o2.TeamName)
                && equals(TeamAvatarId, o2.TeamAvatarId)
                && equals(TeamPoints, o2.TeamPoints);
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the high and low halves, so a small id such as 7 hashes to 7. TeamId
        // 1, TeamName null, TeamAvatarId 7 and TeamPoints 0 give ((1*37+0)*37+7)*37+0 = 50912,
        // cached in the base hashCode field.
        int result = hashCode;
        if (result == 0) {
            result = TeamId != null ? TeamId.hashCode() : 0;
            result = result * 37 + (TeamName != null ? TeamName.hashCode() : 0);
            result = result * 37 + (TeamAvatarId != null ? TeamAvatarId.hashCode() : 0);
            result = result * 37 + (TeamPoints != null ? TeamPoints.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
