/*
 * Mutable builder for ContactListResponse. Values are set directly on the public fields or through
 * chained setters. build() checks that the required version field is set, then hands this builder
 * to the package-private message constructor, which reads all three fields.
 */
package AccountBinding;

import com.squareup.wire.Message;

import java.util.List;

public final class ContactListResponse$Builder extends Message.Builder<ContactListResponse> {

  public Integer version;
  public List<Buddy> contacts;
  public String provider;

  public ContactListResponse$Builder() {
  }

  public ContactListResponse$Builder(ContactListResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.version = message.version;
    // A fresh ArrayList lets this builder's list be edited without touching the source message's
    // list, and a null list stays null.
    this.contacts = (message.contacts == null ? null : new java.util.ArrayList<>(message.contacts));
    this.provider = message.provider;
  }

  public final ContactListResponse$Builder version(Integer version) {
    this.version = version;
    return this;
  }

  public final ContactListResponse$Builder contacts(List<Buddy> contacts) {
    this.contacts = contacts;
    return this;
  }

  public final ContactListResponse$Builder provider(String provider) {
    this.provider = provider;
    return this;
  }

  @Override
  public final ContactListResponse build() {
    checkRequiredFields();
    return new ContactListResponse(this);
  }
}
