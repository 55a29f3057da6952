/*
 * Immutable error reply that names a user by 32-bit id (required, tag 1) and carries an optional
 * ExistenceStatusB enum value (tag 2). equals compares both fields with nulls handled, and
 * hashCode combines them into a cached int.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.ENUM;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class DeleteBuddyError extends Message {

    public static final Integer DEFAULT_USERID = 0;
    /**
     * The default constant is NOT_EXISTS, but the constructor does not apply it, so an unset Error
     * stays null.
     */
    public static final ExistenceStatusB DEFAULT_ERROR = ExistenceStatusB.NOT_EXISTS;

    @ProtoField(label = REQUIRED, tag = 1, type = INT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = ENUM)
    public final ExistenceStatusB Error;

    /**
     * The constructor is package-private and relies on the builder's build() to have rejected a
     * null UserId.
     */
    DeleteBuddyError(DeleteBuddyError$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.Error = builder.Error;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DeleteBuddyError)) return false;
        DeleteBuddyError o = (DeleteBuddyError) other;
        return equals(UserId, o.UserId) && equals(Error, o.Error);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = UserId != null ? UserId.hashCode() : 0;
            // An enum's hashCode is identity-based, so this hash can differ between JVM runs even
            // for equal messages. It is still consistent within one run, which is all that equals
            // and hashCode require.
            result = result * 37 + (Error != null ? Error.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
