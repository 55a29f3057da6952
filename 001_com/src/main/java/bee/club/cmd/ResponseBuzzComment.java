/*
 * Immutable Wire response message holding a request id, an error code and a repeated list of
 * comments, under tags 1 to 3. Instances are made by ResponseBuzzComment$Builder.build(), which
 * hands the builder to the package-private constructor. equals and hashCode both cover the same
 * three fields, so equal messages hash alike.
 */
package bee.club.cmd;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzComment extends Message
{
    /**
     * Defaults for unset fields. The constructor does not apply them, so a field never set on the
     * builder stays null in the message.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final List<BuzzComment> DEFAULT_BUZZCOMMENT = Collections.emptyList();

    @ProtoField(type=Message.Datatype.STRING, tag=1)
    public final String RequestId;

    @ProtoField(type=Message.Datatype.INT32, tag=2)
    public final Integer ErrorCode;

    @ProtoField(label=Message.Label.REPEATED, tag=3)
    public final List<BuzzComment> BuzzComment;

    ResponseBuzzComment(ResponseBuzzComment$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        // The list passes through Message.immutableCopyOf, so later changes to the builder's list
        // do not reach this message.
        this.BuzzComment = Message.immutableCopyOf(builder.BuzzComment);
    }

    @Override
    public final boolean equals(Object o) {
        boolean bool = true;
        if (o != this) {
            if (!(o instanceof ResponseBuzzComment)) {
                bool = false;
            }
            else
            {
                ResponseBuzzComment other = (ResponseBuzzComment)o;
                // Uses the inherited two-argument equals helper, which tolerates nulls, so two
                // null fields count as equal.
                if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.ErrorCode, other.ErrorCode)) || (!equals(this.BuzzComment, other.BuzzComment))) {
                    bool = false;
                }
            }
        }
        return bool;
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose real hash is 0 is therefore recomputed on every call. Example: RequestId
        // null, ErrorCode 1 and an empty list give (0*37 + 1)*37 + 1 = 38, because an empty List
        // hashes to 1.
        int i = this.hashCode;
        if (i == 0) {
            int k = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
            i = ((this.ErrorCode != null ? this.ErrorCode.hashCode() : 0) + k) * 37
                    + (this.BuzzComment != null ? this.BuzzComment.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
