/*
 * Immutable Wire response message with a request id, an error code and a repeated list of Buzz
 * entries, under tags 1 to 3. The package-private constructor takes values from
 * ResponseBuzzContent$Builder. equals and hashCode both cover the same three fields.
 */
package bee.club.cmd;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzContent extends Message
{
    /**
     * Defaults for unset fields. The constructor leaves an unset scalar field null rather than
     * applying these.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final List<Buzz> DEFAULT_BUZZ = Collections.emptyList();

    @ProtoField(type=Message.Datatype.STRING, tag=1)
    public final String RequestId;

    @ProtoField(type=Message.Datatype.INT32, tag=2)
    public final Integer ErrorCode;

    @ProtoField(label=Message.Label.REPEATED, tag=3)
    public final List<Buzz> Buzz;

    ResponseBuzzContent(ResponseBuzzContent$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        // immutableCopyOf separates the stored list from the builder's list, so later builder
        // edits cannot change this message.
        this.Buzz = Message.immutableCopyOf(builder.Buzz);
    }

    @Override
    public final boolean equals(Object o) {
        boolean bool = true;
        if (o != this) {
            if (!(o instanceof ResponseBuzzContent)) {
                bool = false;
            }
            else
            {
                ResponseBuzzContent other = (ResponseBuzzContent)o;
                // Null-tolerant comparison of each field, and the first mismatch decides the
                // result.
                if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.ErrorCode, other.ErrorCode)) || (!equals(this.Buzz, other.Buzz))) {
                    bool = false;
                }
            }
        }
        return bool;
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited hashCode field, with 0 meaning not yet computed. Example:
        // RequestId null, ErrorCode 3 and an empty list give (0*37 + 3)*37 + 1 = 112.
        int i = this.hashCode;
        if (i == 0) {
            int k = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            i = ((this.ErrorCode != null ? this.ErrorCode.hashCode() : 0) + k) * 37
                    + (this.Buzz != null ? this.Buzz.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
