/*
 * Collects the eleven UserInfo fields in mutable public fields. They are set either one at a time
 * through chained setters or copied from an existing message. build() then checks the six REQUIRED
 * fields and hands the builder itself to the package-private UserInfo constructor, which reads
 * every field straight off it.
 */
package Auth.Buddy.S2C;

import com.squareup.wire.Message;

public final class UserInfo$Builder extends Message.Builder<UserInfo> {

    public String Nickname;
    public Long Icon;
    public Integer Exp;
    public Integer Version;
    public Integer Gender;
    public Integer Birthday;
    public Integer Type;
    public Long Cover;
    public String Description;
    public Integer Relationship;
    public Integer BuzzState;

    public UserInfo$Builder() {
    }

    /**
     * Seeds the builder from an existing message so that a copy can be edited. A null message
     * leaves every field null, the same state as the no-argument constructor.
     */
    public UserInfo$Builder(UserInfo message) {
        super(message);
        if (message == null) return;
        this.Nickname = message.Nickname;
        this.Icon = message.Icon;
        this.Exp = message.Exp;
        this.Version = message.Version;
        this.Gender = message.Gender;
        this.Birthday = message.Birthday;
        this.Type = message.Type;
        this.Cover = message.Cover;
        this.Description = message.Description;
        this.Relationship = message.Relationship;
        this.BuzzState = message.BuzzState;
    }

    /**
     * Each setter stores its argument unchecked, null included, and returns this so that calls
     * chain, as in new UserInfo$Builder().Nickname(n).Icon(i).
     */
    public final UserInfo$Builder Nickname(String Nickname) {
        this.Nickname = Nickname;
        return this;
    }

    public final UserInfo$Builder Icon(Long Icon) {
        this.Icon = Icon;
        return this;
    }

    public final UserInfo$Builder Exp(Integer Exp) {
        this.Exp = Exp;
        return this;
    }

    public final UserInfo$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    public final UserInfo$Builder Gender(Integer Gender) {
        this.Gender = Gender;
        return this;
    }

    public final UserInfo$Builder Birthday(Integer Birthday) {
        this.Birthday = Birthday;
        return this;
    }

    public final UserInfo$Builder Type(Integer Type) {
        this.Type = Type;
        return this;
    }

    public final UserInfo$Builder Cover(Long Cover) {
        this.Cover = Cover;
        return this;
    }

    public final UserInfo$Builder Description(String Description) {
        this.Description = Description;
        return this;
    }

    public final UserInfo$Builder Relationship(Integer Relationship) {
        this.Relationship = Relationship;
        return this;
    }

    public final UserInfo$Builder BuzzState(Integer BuzzState) {
        this.BuzzState = BuzzState;
        return this;
    }

    @Override
    public final UserInfo build() {
        // Must run before construction. Nickname, Icon, Exp, Version, Gender and Birthday are
        // labelled REQUIRED in UserInfo, and any of them being null makes this check reject the
        // build. The other five fields may stay null.
        checkRequiredFields();
        return new UserInfo(this);
    }
}
