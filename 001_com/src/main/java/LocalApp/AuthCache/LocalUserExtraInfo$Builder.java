/*
 * Mutable builder for LocalUserExtraInfo. Each of the four string setters stores its argument and
 * returns this for chaining, and build passes the builder to the message's package-private
 * constructor, which reads these public fields.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalUserExtraInfo$Builder extends Message.Builder<LocalUserExtraInfo> {

    public String school;
    public String company;
    public String hobby;
    public String places;

    public LocalUserExtraInfo$Builder() {
    }

    public LocalUserExtraInfo$Builder(LocalUserExtraInfo message) {
        super(message);
        // A null message leaves all four fields null, the same as the no-argument constructor.
        if (message == null) return;
        this.school = message.school;
        this.company = message.company;
        this.hobby = message.hobby;
        this.places = message.places;
    }

    public final LocalUserExtraInfo$Builder school(String school) {
        this.school = school;
        return this;
    }

    public final LocalUserExtraInfo$Builder company(String company) {
        this.company = company;
        return this;
    }

    public final LocalUserExtraInfo$Builder hobby(String hobby) {
        this.hobby = hobby;
        return this;
    }

    public final LocalUserExtraInfo$Builder places(String places) {
        this.places = places;
        return this;
    }

    @Override
    public final LocalUserExtraInfo build() {
        return new LocalUserExtraInfo(this);
    }
}
