/*
 * Immutable message of three optional fields: IconList at tag 1 and ExtraInfo at tag 2 as raw
 * bytes, and Version at tag 3 as int32. It is made only through UserInfo2$Builder. Equality and
 * the cached hash use just these three fields.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInfo2 extends Message {

    /**
     * Defaults describe an absent field. The constructor does not apply them, so an unset field
     * stays null.
     */
    public static final ByteString DEFAULT_ICONLIST = ByteString.EMPTY;
    public static final ByteString DEFAULT_EXTRAINFO = ByteString.EMPTY;
    public static final Integer DEFAULT_VERSION = 0;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString IconList;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString ExtraInfo;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer Version;

    UserInfo2(UserInfo2$Builder UserInfo2$Builder) {
        super(UserInfo2$Builder);
        this.IconList = UserInfo2$Builder.IconList;
        this.ExtraInfo = UserInfo2$Builder.ExtraInfo;
        this.Version = UserInfo2$Builder.Version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof UserInfo2)) return false;
        UserInfo2 o = (UserInfo2) obj;
        return equals(IconList, o.IconList)
                && equals(ExtraInfo, o.ExtraInfo)
                && equals(Version, o.Version);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Worked example: with IconList and ExtraInfo null and Version 5, the value goes 0,
            // then 0, then 0*37+5 = 5, which is then cached.
            result = IconList != null ? IconList.hashCode() : 0;
            result = result * 37 + (ExtraInfo != null ? ExtraInfo.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
