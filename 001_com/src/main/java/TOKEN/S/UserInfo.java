package TOKEN.S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * The signed-in user's own info in the login reply (LoginUserInfo.MyInfo). UserId, Name, UserType,
 * ClientType, Status, Icon and NickName keep the tags of the same fields in the channel protocol's
 * UserInfo; Gender, Birthday, Exp and HasPassword follow them.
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
    public static final Boolean DEFAULT_HASPASSWORD = false;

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

    /** Whether the account has a password set (LoginHandler turns the password lock on from it). */
    @ProtoField(tag = 13, type = Message.Datatype.BOOL)
    public final Boolean HasPassword;

    UserInfo(Builder builder) {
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
        this.HasPassword = builder.HasPassword;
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
                && equals(Exp, o.Exp) && equals(HasPassword, o.HasPassword);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            Object[] fields = {UserId, Name, UserType, ClientType, Status, Icon, NickName, Gender, Birthday, Exp, HasPassword};
            for (Object field : fields) {
                result = result * 37 + (field != null ? field.hashCode() : 0);
            }
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserInfo> {
        public Integer UserId;
        public String Name;
        public Integer UserType;
        public Integer ClientType;
        public Integer Status;
        public Long Icon;
        public String NickName;
        public Integer Gender;
        public Integer Birthday;
        public Integer Exp;
        public Boolean HasPassword;

        public Builder() {
        }

        public Builder(UserInfo message) {
            super(message);
            if (message != null) {
                this.UserId = message.UserId;
                this.Name = message.Name;
                this.UserType = message.UserType;
                this.ClientType = message.ClientType;
                this.Status = message.Status;
                this.Icon = message.Icon;
                this.NickName = message.NickName;
                this.Gender = message.Gender;
                this.Birthday = message.Birthday;
                this.Exp = message.Exp;
                this.HasPassword = message.HasPassword;
            }
        }

        public Builder UserId(Integer UserId) {
            this.UserId = UserId;
            return this;
        }

        public Builder Name(String Name) {
            this.Name = Name;
            return this;
        }

        public Builder UserType(Integer UserType) {
            this.UserType = UserType;
            return this;
        }

        public Builder ClientType(Integer ClientType) {
            this.ClientType = ClientType;
            return this;
        }

        public Builder Status(Integer Status) {
            this.Status = Status;
            return this;
        }

        public Builder Icon(Long Icon) {
            this.Icon = Icon;
            return this;
        }

        public Builder NickName(String NickName) {
            this.NickName = NickName;
            return this;
        }

        public Builder Gender(Integer Gender) {
            this.Gender = Gender;
            return this;
        }

        public Builder Birthday(Integer Birthday) {
            this.Birthday = Birthday;
            return this;
        }

        public Builder Exp(Integer Exp) {
            this.Exp = Exp;
            return this;
        }

        public Builder HasPassword(Boolean HasPassword) {
            this.HasPassword = HasPassword;
            return this;
        }

        @Override
        public UserInfo build() {
            return new UserInfo(this);
        }
    }
}
