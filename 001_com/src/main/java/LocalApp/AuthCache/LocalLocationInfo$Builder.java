/*
 * Mutable builder for LocalLocationInfo: callers set fields directly or through the chaining
 * setters, then build() validates and hands the builder to LocalLocationInfo's package-private
 * constructor.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalLocationInfo$Builder extends Message.Builder<LocalLocationInfo> {
    public LocalLocationRawInfo Location;
    public Integer Timestamp;
    public Integer Status;
    public String MsgId;

    public LocalLocationInfo$Builder() {}

    /**
     * Seeds the builder from an existing message, sharing its nested Location instance. A null
     * source leaves every field null.
     */
    public LocalLocationInfo$Builder(LocalLocationInfo info) {
        super(info);
        if (info != null) {
            Location = info.Location;
            Timestamp = info.Timestamp;
            Status = info.Status;
            MsgId = info.MsgId;
        }
    }

    public final LocalLocationInfo$Builder Location(LocalLocationRawInfo info) {
        Location = info;
        return this;
    }

    public final LocalLocationInfo$Builder Timestamp(Integer i) {
        Timestamp = i;
        return this;
    }

    public final LocalLocationInfo$Builder Status(Integer i) {
        Status = i;
        return this;
    }

    public final LocalLocationInfo$Builder MsgId(String s) {
        MsgId = s;
        return this;
    }

    @Override
    public final LocalLocationInfo build() {
        // Rejects the build when Location or Timestamp, both marked required in LocalLocationInfo,
        // is still null.
        checkRequiredFields();
        return new LocalLocationInfo(this);
    }
}
