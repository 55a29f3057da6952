/*
 * An immutable Wire protobuf message for an update-POI response: a request id, a name, a deleted
 * flag and an error code, with tags 1 to 4. Only ResponseUpdatePoi$Builder.build creates it, and
 * equals and hashCode cover exactly these four fields in tag order.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseUpdatePoi extends Message {
    /**
     * These are defaults for readers of unset fields; the constructor does not put them in place
     * of nulls.
     */
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_DELETED = Boolean.valueOf(false);
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    @ProtoField(
            tag = 1,
            type = Message.Datatype.STRING
    )
    public final String RequestId;
    @ProtoField(
            tag = 2,
            type = Message.Datatype.STRING
    )
    public final String Name;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.BOOL
    )
    public final Boolean Deleted;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.INT32
    )
    public final Integer ErrorCode;

    /**
     * All four values are immutable boxed types or Strings, so copying their references is enough
     * to keep the message fixed.
     */
    ResponseUpdatePoi(ResponseUpdatePoi$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Name = builder.Name;
        this.Deleted = builder.Deleted;
        this.ErrorCode = builder.ErrorCode;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if(other == this) {
            equal = true;
        } else if(!(other instanceof ResponseUpdatePoi)) {
            equal = false;
        } else {
            ResponseUpdatePoi poi = (ResponseUpdatePoi)other;
            if(!this.equals(this.RequestId, poi.RequestId) || !this.equals(this.Name, poi.Name) || !this.equals(this.Deleted, poi.Deleted) || !this.equals(this.ErrorCode, poi.ErrorCode)) {
                equal = false;
            }
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning "not computed", so
        // a genuine hash of 0 is recomputed on every call.
        int result = this.hashCode;
        if(result == 0) {
            int errorCodeHash = 0;
            int partial;
            int fieldHash;
            if(this.RequestId != null) {
                fieldHash = this.RequestId.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            if(this.Name != null) {
                fieldHash = this.Name.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = (partial + fieldHash) * 37;
            if(this.Deleted != null) {
                fieldHash = this.Deleted.hashCode();
            } else {
                fieldHash = 0;
            }

            // The running total is kept in fieldHash and the ErrorCode hash is kept apart, but the
            // result has the same shape as the other messages: the last field is added without a
            // further *37.
            fieldHash = (partial + fieldHash) * 37;
            if(this.ErrorCode != null) {
                errorCodeHash = this.ErrorCode.hashCode();
            }

            // For example, RequestId and Name null, Deleted false (Boolean.FALSE hashes to 1237)
            // and ErrorCode 0 give 0, 0, then (0+1237)*37=45769, then 45769+0=45769.
            result = fieldHash + errorCodeHash;
            this.hashCode = result;
        }

        return result;
    }
}
