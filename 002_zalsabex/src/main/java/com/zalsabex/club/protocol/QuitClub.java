/*
 * Immutable request to leave a club, carrying a request id and an INT32 club id taken unchanged
 * from QuitClub$Builder.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class QuitClub extends Message {

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_CLUBID = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    /**
     * Encoded as INT32 under tag 2; DEFAULT_CLUBID supplies 0 for readers that need a fallback
     * when the field is null.
     */
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ClubId;

    QuitClub(QuitClub$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ClubId = builder.ClubId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof QuitClub)) return false;
        QuitClub o = (QuitClub) other;
        return equals(RequestId, o.RequestId)
                && equals(ClubId, o.ClubId);
    }

    @Override
    public int hashCode() {
        // The cached value is used when it is non-zero. Otherwise, with RequestId null and ClubId
        // 7, the result is 0*37 + 7 = 7, which is then stored.
        int result = hashCode;
        if (result == 0) {
            result = RequestId != null ? RequestId.hashCode() : 0;
            result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
