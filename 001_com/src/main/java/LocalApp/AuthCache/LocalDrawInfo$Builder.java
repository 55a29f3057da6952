/*
 * Collects the four fields of a LocalDrawInfo, starting empty or copied from an existing message,
 * through setters that each return this so calls can be chained. build() calls
 * checkRequiredFields() before passing this Builder to the LocalDrawInfo constructor. That
 * constructor's class marks Draw and Timestamp as REQUIRED, so both must be set first.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalDrawInfo$Builder extends Message.Builder<LocalDrawInfo> {
    public LocalDrawRawInfo Draw;
    public String MsgId;
    public Integer Status;
    public Integer Timestamp;

    public LocalDrawInfo$Builder() {}

    public LocalDrawInfo$Builder(LocalDrawInfo message) {
        super(message);
        // A null message leaves every field null, the same state the no-argument constructor
        // gives.
        if (message != null) {
            this.Draw = message.Draw;
            this.Timestamp = message.Timestamp;
            this.Status = message.Status;
            this.MsgId = message.MsgId;
        }
    }

    public final LocalDrawInfo$Builder Draw(LocalDrawRawInfo Draw) {
        this.Draw = Draw;
        return this;
    }

    public final LocalDrawInfo$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final LocalDrawInfo$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    public final LocalDrawInfo$Builder MsgId(String MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    @Override
    public final LocalDrawInfo build() {
        // The check runs before construction, so a Builder missing Draw or Timestamp produces no
        // message.
        checkRequiredFields();
        return new LocalDrawInfo(this);
    }
}
