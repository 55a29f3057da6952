/*
 * Mutable builder for LocalMediaInfo. Fields can be assigned directly or through chaining setters,
 * and build() passes the builder to LocalMediaInfo's package-private constructor once validation
 * passes.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalMediaInfo$Builder extends Message.Builder<LocalMediaInfo> {
    public LocalMediaRawInfo Image;
    public Integer Timestamp;
    public Integer Status;
    public String MsgId;

    public LocalMediaInfo$Builder() {}

    /**
     * Copies an existing message's four fields for editing; a null argument leaves them all null.
     */
    public LocalMediaInfo$Builder(LocalMediaInfo info) {
        super(info);
        if (info != null) {
            Image = info.Image;
            Timestamp = info.Timestamp;
            Status = info.Status;
            MsgId = info.MsgId;
        }
    }

    public final LocalMediaInfo$Builder Image(LocalMediaRawInfo info) {
        Image = info;
        return this;
    }

    public final LocalMediaInfo$Builder Timestamp(Integer i) {
        Timestamp = i;
        return this;
    }

    public final LocalMediaInfo$Builder Status(Integer i) {
        Status = i;
        return this;
    }

    public final LocalMediaInfo$Builder MsgId(String s) {
        MsgId = s;
        return this;
    }

    @Override
    public final LocalMediaInfo build() {
        // Fails when Image or Timestamp, the two required fields, is null.
        checkRequiredFields();
        return new LocalMediaInfo(this);
    }
}
