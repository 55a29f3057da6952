/*
 * Gathers a request id, an error code and a list of UserClub results through chained setters, and
 * build passes the builder to ResponseUserHasClub's constructor. The copy constructor seeds the
 * builder from an existing message.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseUserHasClub$Builder extends Message.Builder<ResponseUserHasClub> {
    public String RequestId;
    public Integer ErrorCode;
    public List<UserClub> Result;

    public ResponseUserHasClub$Builder() {
    }

    public ResponseUserHasClub$Builder(ResponseUserHasClub club) {
        super(club);
        if(club != null) {
            this.RequestId = club.RequestId;
            this.ErrorCode = club.ErrorCode;
            // The result list is copied so that changes made through the builder cannot reach the
            // source message's list.
            this.Result = (club.Result == null ? null : new java.util.ArrayList<>(club.Result));
        }

    }

    public final ResponseUserHasClub$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final ResponseUserHasClub$Builder ErrorCode(Integer errorCode) {
        this.ErrorCode = errorCode;
        return this;
    }

    /**
     * The list is kept by reference until build, where the message makes its own unmodifiable
     * copy.
     */
    public final ResponseUserHasClub$Builder Result(List<UserClub> result) {
        this.Result = result;
        return this;
    }

    @Override
    public final ResponseUserHasClub build() {
        return new ResponseUserHasClub(this);
    }
}
