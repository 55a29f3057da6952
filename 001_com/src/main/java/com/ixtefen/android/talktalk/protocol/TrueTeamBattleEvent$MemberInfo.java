/*
 * Immutable Wire protobuf message holding a member's UserId, TeamId and UserPoint as optional
 * uint32 values. It is nested in TrueTeamBattleEvent as HostInfo and is built through its builder
 * or the public constructor. It compares and hashes by the three fields in declaration order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TrueTeamBattleEvent$MemberInfo extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are exposed but not applied; the constructors store nulls as given.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_TEAMID = 0;
    public static final Integer DEFAULT_USERPOINT = 0;

    /**
     * All three fields are UINT32 carried in Integer, so values over 2147483647 show up negative
     * in Java.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32)
    public final Integer TeamId;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer UserPoint;

    public TrueTeamBattleEvent$MemberInfo(Integer UserId, Integer TeamId, Integer UserPoint) {
        this(new TrueTeamBattleEvent$MemberInfo$Builder(), UserId, TeamId, UserPoint);
    }

    TrueTeamBattleEvent$MemberInfo(TrueTeamBattleEvent$MemberInfo$Builder builder, Integer UserId, Integer TeamId, Integer UserPoint) {
        super(builder);
        this.UserId = UserId;
        this.TeamId = TeamId;
        this.UserPoint = UserPoint;
    }

    TrueTeamBattleEvent$MemberInfo(TrueTeamBattleEvent$MemberInfo$Builder builder) {
        this(builder, builder.UserId, builder.TeamId, builder.UserPoint);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TrueTeamBattleEvent$MemberInfo)) return false;
        TrueTeamBattleEvent$MemberInfo o2 = (TrueTeamBattleEvent$MemberInfo) o;
        // Equality goes field by field with the null-safe Message.equals helper, so two members
        // with all fields null are equal.
        return equals(UserId, o2.UserId)
                && equals(TeamId, o2.TeamId)
                && equals(UserPoint, o2.UserPoint);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode is the value itself: UserId 1, TeamId 2 and UserPoint 3 hash to
        // (1*37+2)*37+3 = 1446. The result is cached after the first call unless it comes out as
        // 0.
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            result = result * 37 + (TeamId != null ? TeamId.hashCode() : 0);
            result = result * 37 + (UserPoint != null ? UserPoint.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
