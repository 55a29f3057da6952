/*
 * Immutable protobuf message describing a contact change. It holds a required request_id in bytes,
 * an optional old_version, repeated lists of added and removed Contact entries and a required
 * provider string. The nested Builder collects these values; its build() checks the required
 * fields and passes the builder to the package-private constructor. That constructor assigns the
 * scalars and stores the lists through immutableCopyOf, and equals and hashCode cover all five
 * fields.
 */
package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ContactUpdateRequest extends Message {

    public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_OLD_VERSION = 0;
    /**
     * The constructor does not apply this value. Because provider is REQUIRED, a builder that
     * never sets it fails in build() rather than receiving the default.
     */
    public static final String DEFAULT_PROVIDER = "mobile";

    public static final List<Contact> DEFAULT_ADDED_CONTACTS = Collections.emptyList();
    public static final List<Contact> DEFAULT_REMOVED_CONTACTS = Collections.emptyList();

    /**
     * Tag numbers identify each field on the wire, so changing one breaks decoding by peers that
     * still use the old numbering.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString request_id;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer old_version;

    @ProtoField(tag = 3, label = Message.Label.REPEATED)
    public final List<Contact> added_contacts;

    @ProtoField(tag = 4, label = Message.Label.REPEATED)
    public final List<Contact> removed_contacts;

    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String provider;

    ContactUpdateRequest(Builder Builder) {
        super(Builder);
        this.request_id = Builder.request_id;
        this.old_version = Builder.old_version;
        // The lists pass through Wire's immutableCopyOf, so the message does not share the
        // builder's mutable lists.
        this.added_contacts = immutableCopyOf(Builder.added_contacts);
        this.removed_contacts = immutableCopyOf(Builder.removed_contacts);
        this.provider = Builder.provider;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this)
            return true;
        if (!(o instanceof ContactUpdateRequest))
            return false;
        ContactUpdateRequest crq = (ContactUpdateRequest) o;
        return equals(request_id, crq.request_id)
            && equals(old_version, crq.old_version)
            && equals(added_contacts, crq.added_contacts)
            && equals(removed_contacts, crq.removed_contacts)
            && equals(provider, crq.provider);
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited field, and a result that happens to be 0 is
        // recomputed on every call. Each step multiplies the running value by 37 before adding the
        // next field's hash, with null counting as 0.
        int result = hashCode;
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

    public static final class Builder extends Message.Builder<ContactUpdateRequest> {

      public ByteString request_id;
      public Integer old_version;
      public List<Contact> added_contacts;
      public List<Contact> removed_contacts;
      public String provider;

      public Builder() {
      }

      public Builder(ContactUpdateRequest message) {
        super(message);
        if (message == null) {
          return;
        }
        this.request_id = message.request_id;
        this.old_version = message.old_version;
        // New ArrayLists let this builder's lists be changed without affecting the source message;
        // a null list stays null.
        this.added_contacts = (message.added_contacts == null ? null : new java.util.ArrayList<>(message.added_contacts));
        this.removed_contacts = (message.removed_contacts == null ? null : new java.util.ArrayList<>(message.removed_contacts));
        this.provider = message.provider;
      }

      public final Builder request_id(ByteString request_id) {
        this.request_id = request_id;
        return this;
      }

      public final Builder old_version(Integer old_version) {
        this.old_version = old_version;
        return this;
      }

      /**
       * The setter keeps the caller's list reference, so changes to that list before build() still
       * reach the message.
       */
      public final Builder added_contacts(List<Contact> added_contacts) {
        this.added_contacts = added_contacts;
        return this;
      }

      public final Builder removed_contacts(List<Contact> removed_contacts) {
        this.removed_contacts = removed_contacts;
        return this;
      }

      public final Builder provider(String provider) {
        this.provider = provider;
        return this;
      }

      @Override
      public final ContactUpdateRequest build() {
        // Fails while request_id or provider is still null, before any message is constructed;
        // old_version and both lists may stay unset.
        checkRequiredFields();
        return new ContactUpdateRequest(this);
      }
    }
}
