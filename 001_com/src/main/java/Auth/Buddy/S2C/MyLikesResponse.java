/*
 * Immutable Wire message holding a request id, a repeated list of user ids, an error code and a
 * version, created only from MyLikesResponse$Builder. Equality and hashing cover exactly these
 * four fields, and the hash is kept on the instance once it comes out nonzero.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MyLikesResponse extends Message {
    /**
     * The constructor does not apply these defaults, so a field left unset in the builder stays
     * null here.
     */
    public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
    public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
    public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
    public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString RequestId;
    @ProtoField(label = Message.Label.REPEATED, tag = 2, type = Message.Datatype.INT32)
    public final List<Integer> UserIds;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ErrorCode;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer Version;

    MyLikesResponse(MyLikesResponse$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        // Copies the builder's list into an immutable one, so later changes to the builder or to
        // the caller's list don't reach this message.
        this.UserIds = immutableCopyOf(builder.UserIds);
        this.ErrorCode = builder.ErrorCode;
        this.Version = builder.Version;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal = true;
        if (other == this) {
            return true;
        }
        if (!(other instanceof MyLikesResponse)) {
            return false;
        }
        MyLikesResponse o = (MyLikesResponse) other;
        if (!(equals(this.RequestId, o.RequestId) && equals(this.UserIds, o.UserIds) && equals(this.ErrorCode, o.ErrorCode) && equals(this.Version, o.Version))) {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a message whose fields fold to zero is recomputed on
        // every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int fieldHash;
        // Folds the fields in tag order as ((RequestId*37 + UserIds)*37 + ErrorCode)*37 + Version,
        // with nulls counting as 0 and int overflow wrapping silently; e.g. only ErrorCode 5 and
        // Version 1 set gives (0+5)*37 = 185, then 186.
        int result = ((this.RequestId != null ? this.RequestId.hashCode() : 0) * 37) + (this.UserIds != null ? this.UserIds.hashCode() : 0);
        int partial = ((result * 37) + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0)) * 37;
        if (this.Version != null) {
            fieldHash = this.Version.hashCode();
        } else {
            fieldHash = 0;
        }
        result = partial + fieldHash;
        this.hashCode = result;
        return result;
    }
}
