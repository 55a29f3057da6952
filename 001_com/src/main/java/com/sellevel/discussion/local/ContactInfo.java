/*
 * Wraps a single required 32-bit integer in a Wire message with value equality and a cached hash;
 * build() refuses to produce an instance until that integer is set.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ContactInfo extends com.squareup.wire.Message {

  public static final Integer DEFAULT_USERID = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer userid;

  ContactInfo(Builder builder) {
    super(builder);
    this.userid = builder.userid;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ContactInfo)) return false;
    ContactInfo o2 = (ContactInfo) o;
    return equals(userid, o2.userid);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // An Integer hashes to its own value, so userid 5 gives 5; userid 0 hashes to 0 and is
      // recomputed on each call because 0 marks the cache as empty.
      result = userid != null ? userid.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<ContactInfo> {

    public Integer userid;



    public Builder() {
    }

    public Builder(ContactInfo message) {
      super(message);
      if (message == null) return;
      this.userid = message.userid;
    }


    public final Builder userid(Integer value) {
      this.userid = value;
      return this;
    }

    @Override
    public final ContactInfo build() {
      // Rejects the build while userid is still null, before the constructor runs.
      checkRequiredFields();
      return new ContactInfo(this);
    }

  }
}
