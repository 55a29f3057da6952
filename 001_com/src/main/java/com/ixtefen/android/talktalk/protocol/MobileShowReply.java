/*
 * Immutable wrapper message holding one optional nested MobileShowInfo under tag 1. Equality and
 * hash defer to that nested message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileShowReply extends Message {

  private static final long serialVersionUID = 0L;

  
  @ProtoField(tag = 1)
  public final MobileShowInfo info;

  public MobileShowReply(MobileShowInfo info) {
      this(new MobileShowReply$Builder(), info);
  }

  MobileShowReply(MobileShowReply$Builder builder, MobileShowInfo info) {
      super(builder);
    this.info = info;
  }

  MobileShowReply(MobileShowReply$Builder builder) {
      this(builder, builder.info);
  }
  
  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MobileShowReply)) return false;
    return equals(info, ((MobileShowReply) other).info);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Computes and caches in one expression. A null info yields 0, which is also the "not cached"
    // marker, so the hash is recomputed on each call.
    return result != 0 ? result : (hashCode = (info != null ? info.hashCode() : 0));
  }
}
