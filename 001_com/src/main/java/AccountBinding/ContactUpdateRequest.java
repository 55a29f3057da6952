package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * Wire request carrying contact additions and removals, tagged by request_id and checked against
 * old_version.
 */
public final class ContactUpdateRequest extends Message {

    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_OLD_VERSION = 0;
    /**
     * Unlike the other provider defaults in this package, which are empty, this default is the
     * literal "mobile".
     */
    public static final String DEFAULT_PROVIDER = "mobile";

    public static final List<Contact> DEFAULT_ADDED_CONTACTS = Collections.emptyList();
    public static final List<Contact> DEFAULT_REMOVED_CONTACTS = Collections.emptyList();

    /**
     * Required bytes tag; build() rejects a builder without it.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer old_version;

    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<Contact> added_contacts;

    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public final List<Contact> removed_contacts;

    /**
     * provider is REQUIRED here, yet optional in ContactListResponse and RequestContactList.
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String provider;

    /**
     * Both repeated lists are copied so that the message cannot be changed through the builder
     * afterwards.
     */
    ContactUpdateRequest(ContactUpdateRequest$Builder ContactUpdateRequest$Builder) {
        super(ContactUpdateRequest$Builder);
        this.request_id = ContactUpdateRequest$Builder.request_id;
        this.old_version = ContactUpdateRequest$Builder.old_version;
        this.added_contacts = immutableCopyOf(ContactUpdateRequest$Builder.added_contacts);
        this.removed_contacts = immutableCopyOf(ContactUpdateRequest$Builder.removed_contacts);
        this.provider = ContactUpdateRequest$Builder.provider;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ContactUpdateRequest))
            return false;
        ContactUpdateRequest crq = (ContactUpdateRequest) o;
        // Equality covers all five fields, including the order of items in each list.
        return equals(request_id, crq.request_id)
            && equals(old_version, crq.old_version)
            && equals(added_contacts, crq.added_contacts)
            && equals(removed_contacts, crq.removed_contacts)
            && equals(provider, crq.provider);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // 0 marks an uncomputed hash; the cached value stays valid because every field is final.
        if (result == 0) {
            result = request_id != null ? request_id.hashCode() : 0;
            result = result * 37 + (old_version != null ? old_version.hashCode() : 0);
            result = result * 37 + (added_contacts != null ? added_contacts.hashCode() : 0);
            result = result * 37 + (removed_contacts != null ? removed_contacts.hashCode() : 0);
            result = result * 37 + (provider != null ? provider.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
