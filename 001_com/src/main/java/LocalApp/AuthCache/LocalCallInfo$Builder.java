/*
 * Mutable builder for LocalCallInfo: set Call, Timestamp, Status and MsgId through the chaining
 * setters, then build() checks the required fields and passes itself to LocalCallInfo's
 * package-private constructor.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalCallInfo$Builder extends Message.Builder<LocalCallInfo> {
    public LocalCallRawInfo Call;
    public Integer Timestamp;
    public Integer Status;
    public String MsgId;

    public LocalCallInfo$Builder() {
    }

    /**
     * Copies the four references from an existing message; the nested Call is shared rather than
     * rebuilt, as LocalCallRawInfo holds only final fields.
     */
    public LocalCallInfo$Builder(LocalCallInfo message) {
        super(message);
        if (message != null) {
            this.Call = message.Call;
            this.Timestamp = message.Timestamp;
            this.Status = message.Status;
            this.MsgId = message.MsgId;
        }
    }

    public final LocalCallInfo$Builder Call(LocalCallRawInfo Call) {
        this.Call = Call;
        return this;
    }

    public final LocalCallInfo$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final LocalCallInfo$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    public final LocalCallInfo$Builder MsgId(String MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    @Override
    public final LocalCallInfo build() {
        // Call and Timestamp are REQUIRED in LocalCallInfo, so a builder missing either is
        // rejected here.
        checkRequiredFields();
        return new LocalCallInfo(this);
    }
}
