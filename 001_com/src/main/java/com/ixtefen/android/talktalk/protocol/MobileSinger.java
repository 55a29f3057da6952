/*
 * Immutable message carrying a single required user id under tag 1, built either directly or from
 * a builder. Equality and hash depend on that id alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileSinger extends Message {

  public static final Integer DEFAULT_USERID = 0;
  private static final long serialVersionUID = 0L;

  /**
   * The only REQUIRED field; the public constructor does not check it, so a null id is kept.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer UserId;
  

  public MobileSinger(Integer userId) {
      this(new MobileSinger$Builder(), userId);
  }

  MobileSinger(MobileSinger$Builder builder, Integer userId) {
      super(builder);
    this.UserId = userId;
  }

  MobileSinger(MobileSinger$Builder builder) {
      this(builder, builder.UserId);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MobileSinger)) return false;
    return equals(UserId, ((MobileSinger) other).UserId);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    // Integer's hash is its value, so UserId 42 caches 42, while UserId 0 or null leaves 0 and is
    // recomputed each time.
    return result != 0 ? result : (hashCode = (UserId != null ? UserId.hashCode() : 0));
  }
}
