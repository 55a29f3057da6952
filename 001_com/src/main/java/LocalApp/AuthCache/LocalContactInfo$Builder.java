/*
 * Collects the four fields of a LocalContactInfo, starting empty or copied from an existing
 * message, through setters that each return this so calls can be chained. build() calls
 * checkRequiredFields() before passing this Builder to the LocalContactInfo constructor. That
 * constructor's class marks Contact and Timestamp as REQUIRED, so both must be set before build()
 * is called.
 */
package LocalApp.AuthCache;

import com.squareup.wire.Message;

public final class LocalContactInfo$Builder extends Message.Builder<LocalContactInfo> {
    public LocalContactRawInfo Contact;
    public String MsgId;
    public Integer Status;
    public Integer Timestamp;

    public LocalContactInfo$Builder() {}

    public LocalContactInfo$Builder(LocalContactInfo message) {
        super(message);
        // A null message leaves every field null, the same state the no-argument constructor
        // gives.
        if (message != null) {
            this.Contact = message.Contact;
            this.Timestamp = message.Timestamp;
            this.Status = message.Status;
            this.MsgId = message.MsgId;
        }
    }

    public final LocalContactInfo$Builder Contact(LocalContactRawInfo Contact) {
        this.Contact = Contact;
        return this;
    }

    public final LocalContactInfo$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final LocalContactInfo$Builder Status(Integer Status) {
        this.Status = Status;
        return this;
    }

    public final LocalContactInfo$Builder MsgId(String MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    @Override
    public final LocalContactInfo build() {
        // The check runs before construction, so a Builder missing Contact or Timestamp produces
        // no message.
        checkRequiredFields();
        return new LocalContactInfo(this);
    }
}
