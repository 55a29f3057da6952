/*
 * Immutable Wire response message with a request id, an error code, a boolean UnderReview flag and
 * a repeated ClubInfo list, under tags 1 to 4. The package-private constructor copies values from
 * ResponseClubInfo$Builder. equals and hashCode cover the same four fields, so equal messages hash
 * alike.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseClubInfo extends Message
{
    /**
     * Defaults for unset fields. The constructor does not substitute them, so an unset UnderReview
     * stays null rather than false.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Boolean DEFAULT_UNDERREVIEW = Boolean.valueOf(false);
    public static final List<ClubInfo> DEFAULT_CLUBS = Collections.emptyList();

    @ProtoField(type=Message.Datatype.STRING, tag=1)
    public final String RequestId;

    @ProtoField(type=Message.Datatype.INT32, tag=2)
    public final Integer ErrorCode;

    @ProtoField(type=Message.Datatype.BOOL, tag=3)
    public final Boolean UnderReview;

    @ProtoField(label=Message.Label.REPEATED, tag=4)
    public final List<ClubInfo> Clubs;

    ResponseClubInfo(ResponseClubInfo$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.UnderReview = builder.UnderReview;
        // immutableCopyOf detaches Clubs from the builder's list, so the message is unaffected by
        // later builder edits.
        this.Clubs = Message.immutableCopyOf(builder.Clubs);
    }

    @Override
    public final boolean equals(Object o) {
        boolean bool = true;
        if (o != this) {
            if (!(o instanceof ResponseClubInfo)) {
                bool = false;
            }
            else
            {
                ResponseClubInfo other = (ResponseClubInfo)o;
                // All four fields must match under the inherited null-tolerant equals, and the
                // first mismatch ends the check.
                if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.ErrorCode, other.ErrorCode)) || (!equals(this.UnderReview, other.UnderReview)) || (!equals(this.Clubs, other.Clubs))) {
                    bool = false;
                }
            }
        }
        return bool;
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field, where 0 means not computed. Boolean hashes to
        // 1231 for true and 1237 for false. Example: RequestId null, ErrorCode 0, UnderReview
        // false and an empty list give (1237 + 0)*37 + 1 = 45770.
        int i = this.hashCode;
        if (i == 0) {
            int k = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            k = ((this.ErrorCode != null ? this.ErrorCode.hashCode() : 0) + k) * 37;
            i = ((this.UnderReview != null ? this.UnderReview.hashCode() : 0) + k) * 37
                    + (this.Clubs != null ? this.Clubs.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
