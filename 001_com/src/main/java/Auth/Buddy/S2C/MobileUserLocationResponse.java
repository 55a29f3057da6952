package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Response carrying user locations, plain and in the crypto form, plus an optional request id and
 * a paging cursor.
 */
public final class MobileUserLocationResponse extends Message {
    public static final String DEFAULT_ACTION = "";
    public static final List<MobileUserLocationResponse$MobileUserLocationInfo> DEFAULT_USER = Collections.emptyList();
    public static final String DEFAULT_REQUESTID = "";
    /**
     * Assigned in the static block below; both defaults are only the values reported for absent
     * fields, not values put into a message.
     */
    public static final ByteString DEFAULT_CURSOR;
    public static final List<MobileUserLocationResponse$MobileUserLocationCryptoInfo> DEFAULT_CRYPTOUSER;

    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.STRING
    )
    public final String Action;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 2
    )
    public final List<MobileUserLocationResponse$MobileUserLocationInfo> User;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.STRING
    )
    public final String RequestId;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.BYTES
    )
    public final ByteString Cursor;
    @ProtoField(
            label = Message.Label.REPEATED,
            tag = 5
    )
    public final List<MobileUserLocationResponse$MobileUserLocationCryptoInfo> CryptoUser;

    MobileUserLocationResponse(MobileUserLocationResponse$Builder builder) {
        super(builder);
        this.Action = builder.Action;
        // Both lists are copied into unmodifiable lists, so later builder edits cannot change this
        // message.
        this.User = immutableCopyOf(builder.User);
        this.RequestId = builder.RequestId;
        // Cursor is shared rather than copied; ByteString is immutable, so sharing is harmless.
        this.Cursor = builder.Cursor;
        this.CryptoUser = immutableCopyOf(builder.CryptoUser);
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        } else {
            if(object instanceof MobileUserLocationResponse) {
                MobileUserLocationResponse message = (MobileUserLocationResponse)object;
                return this.equals(this.Action, message.Action) && this.equals(this.User, message.User) && this.equals(this.RequestId, message.RequestId) && this.equals(this.Cursor, message.Cursor) && this.equals(this.CryptoUser, message.CryptoUser);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if(i == 0) {
            // Folds the five field hashes with multiplier 37, a null field adding 0; int overflow
            // just wraps. Example with every field null except Action: the result is
            // Action.hashCode() * 37^4.
            i = (((i = ((i = this.Action != null?this.Action.hashCode():0) * 37 + (this.User != null?this.User.hashCode():0)) * 37 + (this.RequestId != null?this.RequestId.hashCode():0)) * 37 + (this.Cursor != null?this.Cursor.hashCode():0)) * 37 + (this.CryptoUser != null?this.CryptoUser.hashCode():0));
            this.hashCode = i;
        }

        return i;
    }

    static {
        DEFAULT_CURSOR = ByteString.EMPTY;
        DEFAULT_CRYPTOUSER = Collections.emptyList();
    }
}
