/*
 * Holds one immutable Wire protobuf message whose only field is the optional int32 Type, filled in
 * by RequestToken$Builder. Equality compares Type alone.
 */
package Auth.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestToken extends Message
{
    public static final Integer DEFAULT_TYPE;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Type;
    
    RequestToken(final RequestToken$Builder builder) {
        super(builder);
        this.Type = builder.Type;
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof RequestToken && this.equals(this.Type, ((RequestToken)o).Type));
    }
    
    /**
     * The hash is Type's own hash, so Type 5 gives 5. A Type of 0 or null gives 0, which marks the
     * cache as empty, so it is recomputed on each call.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int dataHashCode = 0;
            if (this.Type != null) {
                dataHashCode = this.Type.hashCode();
            }
            this.hashCode = dataHashCode;
            hashCode = this.hashCode;
        }
        return hashCode;
    }
    
    static {
        DEFAULT_TYPE = 0;
    }
}
