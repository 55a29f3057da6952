package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Changed user info; any of the five parts may be null when not sent.
 */
public final class MyInfoChanged$MyInfo extends Message {
    public static final String DEFAULT_UNIQUEID = "";
    public static final ByteString DEFAULT_SIGNATURE = ByteString.EMPTY;

    @ProtoField(
            tag = 1
    )
    public final UserInfo UserInfo;
    @ProtoField(
            tag = 2
    )
    public final UserStatusInfo StatusInfo;
    /**
     * Signature is kept as immutable bytes and compared by content.
     */
    @ProtoField(
            tag = 3,
            type = Message.Datatype.BYTES
    )
    public final ByteString Signature;
    @ProtoField(
            tag = 4,
            type = Message.Datatype.STRING
    )
    public final String UniqueId;
    @ProtoField(
            tag = 5
    )
    public final UserInfo2 UserInfo2;

    MyInfoChanged$MyInfo(MyInfoChanged$MyInfo$Builder builder) {
        super(builder);
        this.UserInfo = builder.UserInfo;
        this.StatusInfo = builder.StatusInfo;
        this.Signature = builder.Signature;
        this.UniqueId = builder.UniqueId;
        this.UserInfo2 = builder.UserInfo2;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        } else {
            if(object instanceof MyInfoChanged$MyInfo) {
                MyInfoChanged$MyInfo message = (MyInfoChanged$MyInfo)object;
                return this.equals(this.UserInfo, message.UserInfo) && this.equals(this.StatusInfo, message.StatusInfo) && this.equals(this.Signature, message.Signature) && this.equals(this.UniqueId, message.UniqueId) && this.equals(this.UserInfo2, message.UserInfo2);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited field; zero means not yet computed.
        int i = this.hashCode;
        if(i == 0) {
            // Hash folds five fields with multiplier 37 in declaration order, null adding 0.
            i = ((i = ((i = (this.UserInfo != null?this.UserInfo.hashCode():0) * 37 + (this.StatusInfo != null?this.StatusInfo.hashCode():0)) * 37 + (this.Signature != null?this.Signature.hashCode():0)) * 37 + (this.UniqueId != null?this.UniqueId.hashCode():0)) * 37 + (this.UserInfo2 != null?this.UserInfo2.hashCode():0));
            this.hashCode = i;
        }

        return i;
    }
}
