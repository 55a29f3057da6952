/*
 * Immutable protobuf message carrying a required INT32 version, a repeated list of Buddy entries
 * and an optional provider string. The constructor reads the three fields of a
 * ContactListResponse$Builder. equals compares the fields pair by pair, and hashCode folds them
 * together with multiplier 37 and caches the result in the inherited hashCode field.
 */
package AccountBinding;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ContactListResponse extends Message {

    /**
     * The constructor never applies these constants, so a field left null in the builder stays
     * null in the message.
     */
    public static final Integer DEFAULT_VERSION = 0;
    public static final String DEFAULT_PROVIDER = "";

    public static final List<Buddy> DEFAULT_CONTACTS = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer version;

    @ProtoField(tag = 2, label = Message.Label.REPEATED)
    public final List<Buddy> contacts;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String provider;

    ContactListResponse(ContactListResponse$Builder ContactListResponse$Builder) {
        super(ContactListResponse$Builder);
        this.version = ContactListResponse$Builder.version;
	// The list is stored through Wire's immutableCopyOf, while the scalar fields are assigned as
	// they are.
	this.contacts = immutableCopyOf(ContactListResponse$Builder.contacts);
        this.provider = ContactListResponse$Builder.provider;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ContactListResponse))
            return false;
        ContactListResponse i = (ContactListResponse) o;
        return equals(version, i.version)
            && equals(contacts, i.contacts)
            && equals(provider, i.provider);
    }

    @Override
    public final int hashCode() {
        // A cached 0 means the hash has not been computed yet. For example, version 5, an empty
        // contacts list (hash 1) and a null provider give (5*37+1)*37+0 = 6882.
        int result = hashCode;
        if (result == 0) {
            result = version != null ? version.hashCode() : 0;
            result = result * 37 + (contacts != null ? contacts.hashCode() : 0);
            result = result * 37 + (provider != null ? provider.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
