/*
 * Describes one user with a required UserId, an opaque Signature byte string, two nested user-info
 * messages, an int RequestId, a string UniqueId and a list of bound accounts. The package-private
 * constructor takes each field from the builder and passes BindAccounts through immutableCopyOf.
 * equals and hashCode cover all seven fields in tag order, recursing into the nested messages and
 * the list entries.
 */
package Auth.Buddy.S2C;

import AccountBinding.BoundAccount;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestUserInfoResult
        extends Message {

    /**
     * Defaults exist only for the scalar, byte and list fields, while UserInfo and UserInfo2 have
     * none. The constructor applies none of them, so any unset field stays null.
     */
    public static final String DEFAULT_UNIQUEID = "";
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;
    public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
    public static final List<BoundAccount> DEFAULT_BINDACCOUNTS = Collections.emptyList();
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer UserId;
    @ProtoField(type = Message.Datatype.BYTES, tag = 2)
    public final ByteString Signature;
    /**
     * Tags 3 and 7 carry two distinct nested types, UserInfo and UserInfo2. Both are optional, and
     * a message may hold both at once.
     */
    @ProtoField(tag = 3)
    public final UserInfo UserInfo;
    @ProtoField(type = Message.Datatype.INT32, tag = 4)
    public final Integer RequestId;
    @ProtoField(type = Message.Datatype.STRING, tag = 5)
    public final String UniqueId;
    @ProtoField(label = Message.Label.REPEATED, tag = 6)
    public final List<BoundAccount> BindAccounts;
    @ProtoField(tag = 7)
    public final UserInfo2 UserInfo2;

    RequestUserInfoResult(RequestUserInfoResult$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.Signature = builder.Signature;
        this.UserInfo = builder.UserInfo;
        this.RequestId = builder.RequestId;
        this.UniqueId = builder.UniqueId;
        this.BindAccounts = immutableCopyOf(builder.BindAccounts);
        this.UserInfo2 = builder.UserInfo2;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof RequestUserInfoResult)) {
            return false;
        }
        RequestUserInfoResult other = (RequestUserInfoResult) object;
        return equals(this.UserId, other.UserId) &&
                equals(this.Signature, other.Signature) &&
                equals(this.UserInfo, other.UserInfo) &&
                equals(this.RequestId, other.RequestId) &&
                equals(this.UniqueId, other.UniqueId) &&
                equals(this.BindAccounts, other.BindAccounts) &&
                equals(this.UserInfo2, other.UserInfo2);
    }

    @Override
    public final int hashCode() {
        // A stored zero means the hash is not cached yet. The running product may overflow and
        // wrap, which is harmless for a hash. For example, UserId 2 with every other field null
        // gives 2 × 37^6 = 5131452818, which wraps to 836485522.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        result = this.UserId != null ? this.UserId.hashCode() : 0;
        result = result * 37 + (this.Signature != null ? this.Signature.hashCode() : 0);
        result = result * 37 + (this.UserInfo != null ? this.UserInfo.hashCode() : 0);
        result = result * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
        result = result * 37 + (this.UniqueId != null ? this.UniqueId.hashCode() : 0);
        result = result * 37 + (this.BindAccounts != null ? this.BindAccounts.hashCode() : 0);
        result = result * 37 + (this.UserInfo2 != null ? this.UserInfo2.hashCode() : 0);
        this.hashCode = result;
        return result;
    }
}
