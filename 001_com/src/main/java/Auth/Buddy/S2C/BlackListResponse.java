/*
 * Immutable Wire message carrying an optional byte-string request id (tag 1) and a repeated int32
 * list of user ids (tag 2), filled through BlackListResponse$Builder. Equality compares both
 * fields null-safely. The hash is cached after its first computation, with 0 meaning not yet
 * computed.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BlackListResponse extends Message
{
    /**
     * Wire-style defaults. The constructor copies builder values directly, so an unset RequestId
     * stays null rather than taking this default.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
    @ProtoField(tag=1, type=Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(label=Message.Label.REPEATED, tag=2, type=Message.Datatype.INT32)
    public final List<Integer> UserId;

    BlackListResponse(final BlackListResponse$Builder builder) 
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.UserId = immutableCopyOf(builder.UserId);
    }

    @Override
    public final boolean equals(final Object object) {
        return object == this || (object instanceof BlackListResponse && this.equals(this.RequestId, ((BlackListResponse)object).RequestId) && this.equals(this.UserId, ((BlackListResponse)object).UserId));
    }

    @Override
    public final int hashCode() {
        int hashCode;
        if ((hashCode = this.hashCode) == 0) {
            int hashCode2;
            if (this.RequestId != null) {
                hashCode2 = this.RequestId.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            // The hash is the RequestId hash times 37 plus the list hash. With no RequestId and
            // UserId [7], this gives 0*37 + (31*1 + 7) = 38.
            final int n = hashCode2 * 37;
            int hashCode3;
            if (this.UserId != null) {
                hashCode3 = this.UserId.hashCode();
            }
            else {
                hashCode3 = 0;
            }
            this.hashCode = (hashCode = n + hashCode3);
        }
        return hashCode;
    }
    
}
