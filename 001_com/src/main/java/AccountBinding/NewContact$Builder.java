/*
 * Mutable builder for NewContact, holding an OldVersion number, a Version number and one Buddy.
 * Its copy constructor and setters assign every value directly, and build() requires all three
 * fields before it constructs the message.
 */
package AccountBinding;

import com.squareup.wire.Message;

public final class NewContact$Builder extends Message.Builder<NewContact> {
    public Integer OldVersion;
    public Integer Version;
    public Buddy Contact;

    public NewContact$Builder() {}

    public NewContact$Builder(NewContact message) {
	super(message);
	if (message == null) {
	    return;
	}
        OldVersion = message.OldVersion;
        Version = message.Version;
        // The Buddy is shared by reference with the source message.
        Contact = message.Contact;
    }

    public final NewContact$Builder OldVersion(Integer OldVersion) {
        this.OldVersion = OldVersion;
        return this;
    }

    public final NewContact$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    public final NewContact$Builder Contact(Buddy Contact) {
        this.Contact = Contact;
        return this;
    }

    @Override
    public final NewContact build() {
        checkRequiredFields();
        return new NewContact(this);
    }
}
