/*
 * Defines the GetMyLikes protobuf message of two optional fields, an int32 Version and a bytes
 * RequestId, with a nested Builder that sets them by chained calls or copies them from an existing
 * message. build passes the builder to the package-private constructor without any field check,
 * and the fields are fixed afterward; equals and hashCode use both fields.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetMyLikes extends Message
{
    public static final Integer DEFAULT_VERSION = 0;
    /**
     * Neither default is applied by the constructor, so an unset RequestId is null, not the empty
     * ByteString.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer Version;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString RequestId;

    GetMyLikes(Builder builder)
    {
        super(builder);
        this.Version = builder.Version;
        this.RequestId = builder.RequestId;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GetMyLikes))
        {
            return false;
        }
        GetMyLikes getMyLikes = (GetMyLikes) obj;
        return equals(this.Version, getMyLikes.Version) && equals(this.RequestId, getMyLikes.RequestId);
    }

    @Override
    public final int hashCode()
    {
        // Zero means not yet computed. Example: Version 2 and RequestId null give 2, then 0 + 2*37
        // = 74.
        int i = this.hashCode;
        if (i == 0)
        {
            i = (this.Version != null) ? this.Version.hashCode() : 0;
            i = ((this.RequestId != null) ? this.RequestId.hashCode() : 0) + i * 37;
            this.hashCode = i;
        }
        return i;
    }

    public static final class Builder extends Message.Builder<GetMyLikes>
    {
        public Integer Version;
        public ByteString RequestId;

        public Builder()
        {
        }

        /**
         * A null message leaves both fields null; otherwise the Integer and ByteString references
         * are shared.
         */
        public Builder(GetMyLikes message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.Version = message.Version;
            this.RequestId = message.RequestId;
        }

        public final Builder Version(Integer value)
        {
            this.Version = value;
            return this;
        }

        public final Builder RequestId(ByteString value)
        {
            this.RequestId = value;
            return this;
        }

        @Override
        public final GetMyLikes build()
        {
            // Both fields are optional, so no checkRequiredFields call comes before construction.
            return new GetMyLikes(this);
        }
    }
}
