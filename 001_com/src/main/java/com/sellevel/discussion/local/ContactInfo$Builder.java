package com.sellevel.discussion.local;

/**
 * userid must be set before build(), or checkRequiredFields() rejects it.
 */
public final class ContactInfo$Builder extends com.squareup.wire.Message.Builder<ContactInfo> {

  public Integer userid;



  public ContactInfo$Builder() {
  }

  public ContactInfo$Builder(ContactInfo message) {
    super(message);
    if (message == null) return;
    this.userid = message.userid;
  }

  
  public final ContactInfo$Builder userid(Integer value) {
    this.userid = value;
    return this;
  }

  @Override
  public final ContactInfo build() {
    // Must precede construction so no ContactInfo ever exists without userid.
    checkRequiredFields();
    return new ContactInfo(this);
  }

}
