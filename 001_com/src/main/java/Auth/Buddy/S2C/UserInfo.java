/*
 * Holds one immutable user record of eleven protobuf fields, tags 1 to 11, created only through
 * UserInfo$Builder and the package-private constructor. Tags 1 to 6 are REQUIRED and tags 7 to 11
 * optional. Equality and hashing cover exactly these eleven fields, and the hash is computed once
 * and cached in the inherited hashCode field.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserInfo extends Message {

    /**
     * The DEFAULT_ constants name the value meant for an absent field. The constructor does not
     * substitute them, so an unset field stays null on the message.
     */
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_NICKNAME = "";

    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_EXP = 0;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_GENDER = 0;
    public static final Integer DEFAULT_BIRTHDAY = 0;
    public static final Integer DEFAULT_TYPE = 0;
    public static final Long DEFAULT_COVER = 0L;
    public static final Integer DEFAULT_RELATIONSHIP = 0;
    public static final Integer DEFAULT_BUZZSTATE = 0;

    /**
     * Tag numbers, datatypes and labels fix the protobuf encoding, so changing any of them breaks
     * compatibility with data already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Nickname;
    @ProtoField(tag = 2, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long Icon;
    @ProtoField(tag = 3, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Exp;
    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Version;
    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Gender;
    @ProtoField(tag = 6, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer Birthday;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer Type;
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long Cover;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String Description;
    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer Relationship;
    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer BuzzState;

    /**
     * Copies each builder field by reference. The required-field check lives in the builder's
     * build(), not in this constructor.
     */
    UserInfo(UserInfo$Builder UserInfo$Builder) {
        super(UserInfo$Builder);
        this.Nickname = UserInfo$Builder.Nickname;
        this.Icon = UserInfo$Builder.Icon;
        this.Exp = UserInfo$Builder.Exp;
        this.Version = UserInfo$Builder.Version;
        this.Gender = UserInfo$Builder.Gender;
        this.Birthday = UserInfo$Builder.Birthday;
        this.Type = UserInfo$Builder.Type;
        this.Cover = UserInfo$Builder.Cover;
        this.Description = UserInfo$Builder.Description;
        this.Relationship = UserInfo$Builder.Relationship;
        this.BuzzState = UserInfo$Builder.BuzzState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        // Because UserInfo is final, passing instanceof means the exact same class. Only the
        // eleven declared fields are compared, each through the inherited two-argument equals
        // helper.
        if (!(obj instanceof UserInfo)) return false;
        UserInfo o = (UserInfo) obj;
        return equals(Nickname, o.Nickname)
                && equals(Icon, o.Icon)
                && equals(Exp, o.Exp)
                && equals(Version, o.Version)
                && equals(Gender, o.Gender)
                && equals(Birthday, o.Birthday)
                && equals(Type, o.Type)
                && equals(Cover, o.Cover)
                && equals(Description, o.Description)
                && equals(Relationship, o.Relationship)
                && equals(BuzzState, o.BuzzState);
    }

    @Override
    public final int hashCode() {
        // A cached value of zero means the hash has not been computed yet. A record whose fields
        // all hash to 0, for example all null, is therefore recomputed on every call, though it
        // still yields 0.
        int result = hashCode;
        if (result == 0) {
            result = Nickname != null ? Nickname.hashCode() : 0;
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. With only Exp set to 3, the value is 3 after Exp and 3*37 = 111
            // after Version. It keeps growing by a factor of 37, and int overflow wraps silently.
            result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
            result = result * 37 + (Exp != null ? Exp.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (Gender != null ? Gender.hashCode() : 0);
            result = result * 37 + (Birthday != null ? Birthday.hashCode() : 0);
            result = result * 37 + (Type != null ? Type.hashCode() : 0);
            result = result * 37 + (Cover != null ? Cover.hashCode() : 0);
            result = result * 37 + (Description != null ? Description.hashCode() : 0);
            result = result * 37 + (Relationship != null ? Relationship.hashCode() : 0);
            result = result * 37 + (BuzzState != null ? BuzzState.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
