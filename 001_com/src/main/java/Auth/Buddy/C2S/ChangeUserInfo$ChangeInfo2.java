package Auth.Buddy.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Both fields default to an empty ByteString, but an unset field stays null rather than empty.
 */
public final class ChangeUserInfo$ChangeInfo2 extends Message {
    public static final ByteString DEFAULT_EXTRAINFO = ByteString.EMPTY;
    public static final ByteString DEFAULT_ICONLIST = ByteString.EMPTY;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString ExtraInfo;
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString IconList;

    ChangeUserInfo$ChangeInfo2(ChangeUserInfo$ChangeInfo2$Builder builder) {
        super(builder);
        this.IconList = builder.IconList;
        this.ExtraInfo = builder.ExtraInfo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChangeUserInfo$ChangeInfo2)) {
            return false;
        }
        ChangeUserInfo$ChangeInfo2 changeInfo2 = (ChangeUserInfo$ChangeInfo2) obj;
        // Null and ByteString.EMPTY are not equal here, so an empty value and an absent value
        // compare as different.
        if (equals(this.IconList, changeInfo2.IconList) && equals(this.ExtraInfo, changeInfo2.ExtraInfo)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A cached zero is treated as not computed.
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            // Hash is IconList * 37 + ExtraInfo, with null counted as 0; for example, 2 and 5 give
            // 79.
            i = (this.IconList != null ? this.IconList.hashCode() : 0) * 37;
            if (this.ExtraInfo != null) {
                i2 = this.ExtraInfo.hashCode();
            } else {
                i2 = 0;
            }
            i += i2;
            this.hashCode = i;
        }
        return i;
    }
}
