package Auth.Buddy.C2S;

import com.squareup.wire.Message;

/**
 * Builder for Gender, BirthDay and Relationship; a null field is simply left off the message.
 */
public final class ChangeUserInfo$ChangeInfoEx$Builder extends Message.Builder<ChangeUserInfo$ChangeInfoEx> {
    public Integer BirthDay;
    public Integer Gender;
    public Integer Relationship;

    public final ChangeUserInfo$ChangeInfoEx$Builder Gender(Integer num) {
        this.Gender = num;
        return this;
    }

    public final ChangeUserInfo$ChangeInfoEx$Builder BirthDay(Integer num) {
        this.BirthDay = num;
        return this;
    }

    public final ChangeUserInfo$ChangeInfoEx$Builder Relationship(Integer num) {
        this.Relationship = num;
        return this;
    }

    public ChangeUserInfo$ChangeInfoEx$Builder() {}

    /**
     * A null message gives an empty builder; otherwise the three values are copied.
     */
    public ChangeUserInfo$ChangeInfoEx$Builder(ChangeUserInfo$ChangeInfoEx message) {
        super(message);
        if (message != null) {
            this.Gender = message.Gender;
            this.BirthDay = message.BirthDay;
            this.Relationship = message.Relationship;
        }
    }

    @Override
    public final ChangeUserInfo$ChangeInfoEx build() {
        // No required-field check is made, so an empty ChangeInfoEx is allowed.
        return new ChangeUserInfo$ChangeInfoEx(this);
    }
}
