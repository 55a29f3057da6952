/*
 * Immutable wire reply carrying a request id, an int32 error code and a repeated list of Buzz
 * messages. It is created only through ResponseBuzz$Builder, and equals and hashCode cover all
 * three fields in declaration order.
 */
package bee.club.cmd;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzz extends Message
{

    public static final String DEFAULT_REQUESTID = "";
    public static final Integer DEFAULT_ERRORCODE = 0;
    
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer ErrorCode;

    public static final List<Buzz> DEFAULT_BUZZ = Collections.emptyList();
    /**
     * Unlike the scalar fields, this annotation gives no datatype, and the constructor fills the
     * list through Wire's immutableCopyOf.
     */
    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<Buzz> Buzz;

    ResponseBuzz(final ResponseBuzz$Builder builder)
    {
        super(builder);
        this.RequestId = builder.RequestId;
        this.ErrorCode = builder.ErrorCode;
        this.Buzz = immutableCopyOf(builder.Buzz);
    }

    @Override
    public final boolean equals(final Object o)
    {
        if (o == this)
        {
            return true;
        }
        if ( ! (o instanceof ResponseBuzz))
        {
            return false;
        }
        final ResponseBuzz other = (ResponseBuzz) o;
        return equals(this.RequestId, other.RequestId) && equals(this.ErrorCode, other.ErrorCode) && equals(this.Buzz, other.Buzz);
    }

    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = result * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0);
            // Example: RequestId null, ErrorCode 2 and an empty Buzz list give 2, then 2*37+1 =
            // 75, since an empty list hashes to 1.
            result = result * 37 + (this.Buzz != null ? this.Buzz.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
