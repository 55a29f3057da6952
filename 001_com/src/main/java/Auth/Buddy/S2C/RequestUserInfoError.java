/*
 * Carries an ExistenceStatus as the error for a user-info request, tagged with an optional int
 * RequestId. Outside the package, instances come only from the builder. equals and hashCode cover
 * both fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestUserInfoError
        extends Message {

    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    /**
     * This is the value readers should use for an unset Error, although any message made by
     * build() already has Error set, because the field is required.
     */
    public static final ExistenceStatus DEFAULT_ERROR = ExistenceStatus.NOT_EXISTS;
    @ProtoField(type = Message.Datatype.INT32, tag = 1)
    public final Integer RequestId;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.ENUM, tag = 2)
    public final ExistenceStatus Error;

    RequestUserInfoError(RequestUserInfoError$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Error = builder.Error;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RequestUserInfoError)) {
            return false;
        }
        RequestUserInfoError other = (RequestUserInfoError) object;
        return equals(this.RequestId, other.RequestId) &&
                equals(this.Error, other.Error);
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Enum hashCode is identity-based, so this cached value can differ between JVM runs even
        // for equal messages.
        result = this.RequestId != null ? this.RequestId.hashCode() : 0;
        result = result * 37 + (this.Error != null ? this.Error.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
