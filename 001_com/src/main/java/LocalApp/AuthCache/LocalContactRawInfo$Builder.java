package LocalApp.AuthCache;

import com.squareup.wire.Message;

/**
 * Builder for the raw contact; userid must be set before build.
 */
public final class LocalContactRawInfo$Builder extends Message.Builder<LocalContactRawInfo> {
    public Integer userid;

    public LocalContactRawInfo$Builder() {}

    public LocalContactRawInfo$Builder(LocalContactRawInfo message) {
        super(message);
        if (message != null) {
            this.userid = message.userid;
        }
    }

    public final LocalContactRawInfo$Builder userid(Integer userid) {
        this.userid = userid;
        return this;
    }

    @Override
    public final LocalContactRawInfo build() {
        // Throws if userid is null.
        checkRequiredFields();
        return new LocalContactRawInfo(this);
    }
}
