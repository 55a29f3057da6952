/*
 * Mutable builder for ChangeInfoEx that holds three optional int32 values. Each setter returns the
 * builder for chaining, and build() passes the builder straight to the ChangeInfoEx constructor
 * without validation.
 */
package Auth.Buddy.C2S;

import com.squareup.wire.Message;

public final class ChangeInfoEx$Builder extends Message.Builder<ChangeInfoEx> {

    public Integer Gender;
    public Integer BirthDay;
    public Integer Relationship;

    public ChangeInfoEx$Builder() {
    }

    /**
     * Copies all three fields from an existing message for editing; a null message leaves them
     * null.
     */
    public ChangeInfoEx$Builder(ChangeInfoEx message) {
        super(message);
        if (message == null) return;
        this.Gender = message.Gender;
        this.BirthDay = message.BirthDay;
        this.Relationship = message.Relationship;
    }

    public final ChangeInfoEx$Builder Gender(Integer Gender) {
        this.Gender = Gender;
        return this;
    }

    public final ChangeInfoEx$Builder BirthDay(Integer BirthDay) {
        this.BirthDay = BirthDay;
        return this;
    }

    public final ChangeInfoEx$Builder Relationship(Integer Relationship) {
        this.Relationship = Relationship;
        return this;
    }

    @Override
    public final ChangeInfoEx build() {
        return new ChangeInfoEx(this);
    }
}
