/*
 * Immutable Wire protobuf message with a request id, a name string, a Deleted flag and an integer
 * error code. Here ErrorCode is tag 4 and Name is tag 2. The public four-argument constructor and
 * Builder.build() both end in the private constructor, which stores each value as given. equals
 * and hashCode cover the same four fields, and hashCode caches its result in the field inherited
 * from Message. Builder(message) seeds a builder from an existing message.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseUpdatePoi extends Message
{

    /**
     * No constructor uses these defaults; an unset field stays null and readers substitute these
     * values themselves.
     */
    public static final String DEFAULT_REQUESTID = "";
    public static final String DEFAULT_NAME = "";
    public static final Boolean DEFAULT_DELETED = Boolean.valueOf(false);
    public static final Integer DEFAULT_ERRORCODE = 0;
    /**
     * Tags, not declaration order, place these fields on the wire. Name must stay tag 2 and
     * ErrorCode tag 4 to match the peer's schema.
     */
    @ProtoField(tag=1, type=Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String Name;
    /**
     * An unset Deleted stays null, which is distinct from false. hashCode gives 0 for null and
     * 1237 for false.
     */
    @ProtoField(tag=3, type=Message.Datatype.BOOL)
    public final Boolean Deleted;
    @ProtoField(tag=4, type=Message.Datatype.INT32)
    public final Integer ErrorCode;
    private static final long serialVersionUID = 0L;

    public ResponseUpdatePoi(String requestId, String name, Boolean deleted, Integer errorCode) {
        // A fresh Builder is passed on, so the message starts without any earlier builder state.
        this(new Builder(), requestId, name, deleted, errorCode);
    }

    /**
     * All four values are immutable types, so storing them directly keeps the message
     * unchangeable.
     */
    private ResponseUpdatePoi(Builder builder, String requestId, String name, Boolean deleted, Integer errorCode) {
        super(builder);
        RequestId = requestId;
        Name = name;
        Deleted = deleted;
        ErrorCode = errorCode;
    }

    ResponseUpdatePoi(Builder builder)
    {
        this(builder, builder.RequestId, builder.Name, builder.Deleted, builder.ErrorCode);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag;
        if(obj == this)
        {
            flag = true;
        } else
        if(!(obj instanceof ResponseUpdatePoi))
        {
            flag = false;
        } else
        {
            ResponseUpdatePoi other = (ResponseUpdatePoi)obj;
            // The same four fields feed hashCode, so equal messages always share a hash.
            if(equals(RequestId, other.RequestId) && equals(Name, other.Name) && equals(Deleted, other.Deleted) && equals(ErrorCode, other.ErrorCode))
                flag = true;
            else
                flag = false;
        }
        return flag;
    }

    @Override
    public final int hashCode()
    {
        // Computed once and cached in the inherited hashCode field
        int result = hashCode;
        // Zero means "not computed yet"; a hash that really is 0 is recomputed on every call, with
        // the same value.
        if(result == 0)
        {
            int requestIdHash;
            int afterRequestId;
            int nameHash;
            int afterName;
            int deletedHash;
            int afterDeleted;
            int errorCodeHash;
            int combined;
            if(RequestId != null)
                requestIdHash = RequestId.hashCode();
            else
                requestIdHash = 0;
            afterRequestId = requestIdHash * 37;
            if(Name != null)
                nameHash = Name.hashCode();
            else
                nameHash = 0;
            // Name is the second field, so it is added onto RequestId's hash, which was already
            // multiplied by 37. Each later field multiplies by 37 first.
            afterName = nameHash + afterRequestId;
            if(Deleted != null)
                deletedHash = Deleted.hashCode();
            else
                deletedHash = 0;
            afterDeleted = deletedHash + afterName * 37;
            if(ErrorCode != null)
                errorCodeHash = ErrorCode.hashCode();
            else
                errorCodeHash = 0;
            // Example: only Deleted set, to true, gives 0, 0, 1231, then 0 + 1231*37 = 45547.
            combined = errorCodeHash + afterDeleted * 37;
            result = combined;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ResponseUpdatePoi>
    {

        public String RequestId;
        public String Name;
        public Boolean Deleted;
        public Integer ErrorCode;

        public final Builder RequestId(String requestId)
        {
            RequestId = requestId;
            return this;
        }

        public final Builder Name(String name)
        {
            Name = name;
            return this;
        }

        public final Builder Deleted(Boolean deleted)
        {
            // Passing null here clears the flag back to unset rather than setting it to false.
            Deleted = deleted;
            return this;
        }

        public final Builder ErrorCode(Integer errorCode)
        {
            ErrorCode = errorCode;
            return this;
        }

        @Override
        public final ResponseUpdatePoi build()
        {
            // build only reads the builder's current fields, so the builder can be edited and
            // built again.
            return new ResponseUpdatePoi(this);
        }

        public Builder()
        {
        }

        public Builder(ResponseUpdatePoi message)
        {
            super(message);
            // A null message leaves every field null; otherwise all four immutable values are
            // shared with the source.
            if(message != null)
            {
                RequestId = message.RequestId;
                Name = message.Name;
                Deleted = message.Deleted;
                ErrorCode = message.ErrorCode;
            }
        }
    }
}
