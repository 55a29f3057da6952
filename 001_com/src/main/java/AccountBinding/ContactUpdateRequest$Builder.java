package AccountBinding;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

/**
 * Builder for ContactUpdateRequest; request_id and provider must be set before build().
 */
public final class ContactUpdateRequest$Builder extends Message.Builder<ContactUpdateRequest> {

  public ByteString request_id;
  public Integer old_version;
  public List<Contact> added_contacts;
  public List<Contact> removed_contacts;
  public String provider;

  public ContactUpdateRequest$Builder() {
  }

  /**
   * A null message gives an empty builder; the two contact lists are copied so they do not alias
   * the source.
   */
  public ContactUpdateRequest$Builder(ContactUpdateRequest message) {
    super(message);
    if (message == null) {
      return;
    }
    this.request_id = message.request_id;
    this.old_version = message.old_version;
    this.added_contacts = (message.added_contacts == null ? null : new java.util.ArrayList<>(message.added_contacts));
    this.removed_contacts = (message.removed_contacts == null ? null : new java.util.ArrayList<>(message.removed_contacts));
    this.provider = message.provider;
  }

  public final ContactUpdateRequest$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final ContactUpdateRequest$Builder old_version(Integer old_version) {
    this.old_version = old_version;
    return this;
  }

  /**
   * The list is kept by reference until build() copies it.
   */
  public final ContactUpdateRequest$Builder added_contacts(List<Contact> added_contacts) {
    this.added_contacts = added_contacts;
    return this;
  }

  public final ContactUpdateRequest$Builder removed_contacts(List<Contact> removed_contacts) {
    this.removed_contacts = removed_contacts;
    return this;
  }

  public final ContactUpdateRequest$Builder provider(String provider) {
    this.provider = provider;
    return this;
  }

  @Override
  public final ContactUpdateRequest build() {
    // Throws when request_id or provider is missing.
    checkRequiredFields();
    return new ContactUpdateRequest(this);
  }
}
