package TOKEN.S;

import com.squareup.wire.Message;

public final class UserInfo$Builder extends Message.Builder<UserInfo> {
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

    public UserInfo$Builder() {
    }

    public UserInfo$Builder(UserInfo message) {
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
        }
    }

    public UserInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public UserInfo$Builder Name(String Name) {
        this.Name = Name;
        return this;
    }

    public UserInfo$Builder UserType(Integer UserType) {
        this.UserType = UserType;
        return this;
    }

    public UserInfo$Builder ClientType(Integer ClientType) {
        this.ClientType = ClientType;
        return this;
    }

    public UserInfo$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    public UserInfo$Builder Icon(Long Icon) {
        this.Icon = Icon;
        return this;
    }

    public UserInfo$Builder NickName(String NickName) {
        this.NickName = NickName;
        return this;
    }

    public UserInfo$Builder Gender(Integer Gender) {
        this.Gender = Gender;
        return this;
    }

    public UserInfo$Builder Birthday(Integer Birthday) {
        this.Birthday = Birthday;
        return this;
    }

    public UserInfo$Builder Exp(Integer Exp) {
        this.Exp = Exp;
        return this;
    }

    @Override
    public UserInfo build() {
        return new UserInfo(this);
    }
}
