package TOKEN.S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The signed-in user's own info in the login reply (LoginUserInfo.MyInfo). UserId, Name, UserType,
 * ClientType, Status, Icon and NickName keep the tags of the same fields in the channel protocol's
 * UserInfo; Gender, Birthday and Exp follow them.
 */
public final class UserInfo extends Message {
    public static final Integer DEFAULT_USERID = 0;
    public static final String DEFAULT_NAME = "";
    public static final Integer DEFAULT_USERTYPE = 0;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final Integer DEFAULT_STATUS = 0;
    public static final Long DEFAULT_ICON = 0L;
    public static final String DEFAULT_NICKNAME = "";
    public static final Integer DEFAULT_GENDER = 0;
    public static final Integer DEFAULT_BIRTHDAY = 0;
    public static final Integer DEFAULT_EXP = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Name;

    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer UserType;

    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public final Integer ClientType;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer Status;

    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long Icon;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String NickName;

    @ProtoField(tag = 10, type = Message.Datatype.INT32)
    public final Integer Gender;

    @ProtoField(tag = 11, type = Message.Datatype.INT32)
    public final Integer Birthday;

    @ProtoField(tag = 12, type = Message.Datatype.INT32)
    public final Integer Exp;

    UserInfo(UserInfo$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.Name = builder.Name;
        this.UserType = builder.UserType;
        this.ClientType = builder.ClientType;
        this.Status = builder.Status;
        this.Icon = builder.Icon;
        this.NickName = builder.NickName;
        this.Gender = builder.Gender;
        this.Birthday = builder.Birthday;
        this.Exp = builder.Exp;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserInfo)) {
            return false;
        }
        UserInfo o = (UserInfo) other;
        return equals(UserId, o.UserId) && equals(Name, o.Name) && equals(UserType, o.UserType)
                && equals(ClientType, o.ClientType) && equals(Status, o.Status) && equals(Icon, o.Icon)
                && equals(NickName, o.NickName) && equals(Gender, o.Gender) && equals(Birthday, o.Birthday)
                && equals(Exp, o.Exp);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            Object[] fields = {UserId, Name, UserType, ClientType, Status, Icon, NickName, Gender, Birthday, Exp};
            for (Object field : fields) {
                result = result * 37 + (field != null ? field.hashCode() : 0);
            }
            hashCode = result;
        }
        return result;
    }
}
