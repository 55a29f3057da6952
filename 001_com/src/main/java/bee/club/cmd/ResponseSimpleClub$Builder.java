/*
 * Holds the five fields of a club-summary response (request id, error code, a list of
 * ClubSimpleInfo, JoinLimit and Userid) in public fields set through chained setters. build hands
 * the builder to ResponseSimpleClub's constructor, which copies each field, and the copy
 * constructor starts a builder from an existing message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseSimpleClub$Builder extends Message.Builder<ResponseSimpleClub> {
    public String RequestId;
    public Integer ErrorCode;
    public List<ClubSimpleInfo> ClubSimpleInfo;
    public Integer JoinLimit;
    public Integer Userid;

    public ResponseSimpleClub$Builder() {
    }

    public ResponseSimpleClub$Builder(ResponseSimpleClub club) {
        super(club);
        if(club != null) {
            this.RequestId = club.RequestId;
            this.ErrorCode = club.ErrorCode;
            // Copying the list keeps additions or removals made on the builder out of the source
            // message.
            this.ClubSimpleInfo = (club.ClubSimpleInfo == null ? null : new java.util.ArrayList<>(club.ClubSimpleInfo));
            this.JoinLimit = club.JoinLimit;
            this.Userid = club.Userid;
        }

    }

    public final ResponseSimpleClub$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final ResponseSimpleClub$Builder ErrorCode(Integer errorCode) {
        this.ErrorCode = errorCode;
        return this;
    }

    /**
     * The caller's list is stored itself rather than copied; the copy happens only when build
     * runs, so changes to that list before build will appear in the message.
     */
    public final ResponseSimpleClub$Builder ClubSimpleInfo(List<ClubSimpleInfo> clubSimpleInfo) {
        this.ClubSimpleInfo = clubSimpleInfo;
        return this;
    }

    public final ResponseSimpleClub$Builder JoinLimit(Integer joinLimit) {
        this.JoinLimit = joinLimit;
        return this;
    }

    public final ResponseSimpleClub$Builder Userid(Integer userid) {
        this.Userid = userid;
        return this;
    }

    @Override
    public final ResponseSimpleClub build() {
        return new ResponseSimpleClub(this);
    }
}
