package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Holds a single required userid; equality and hashing depend on it alone.
 */
public final class ContactInfo extends com.squareup.wire.Message {

  public static final Integer DEFAULT_USERID = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer userid;

  ContactInfo(ContactInfo$Builder builder) {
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
      // A null userid hashes to 0, which also keeps the cache slot unset.
      result = userid != null ? userid.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

}
