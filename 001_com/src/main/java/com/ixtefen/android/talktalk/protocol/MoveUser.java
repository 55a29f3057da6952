/*
 * Message holding a repeated list of signed user ids under tag 1. The constructor passes the list
 * through immutableCopyOf, and equals and hashCode defer to that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MoveUser extends Message {

  public static final List<Integer> DEFAULT_USERID = Collections.emptyList();
  private static final long serialVersionUID = 0L;

  /**
   * INT32 keeps the sign, unlike the UINT32 id in MobileSinger.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REPEATED)
  public final List<Integer> UserId;

  public MoveUser(List<Integer> userId) {
      this(new MoveUser$Builder(), userId);
  }

  MoveUser(MoveUser$Builder builder, List<Integer> userId) {
      super(builder);
    this.UserId = immutableCopyOf(userId);
  }

  MoveUser(MoveUser$Builder builder) {
      this(builder, builder.UserId);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MoveUser)) return false;
    return equals(UserId, ((MoveUser) other).UserId);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    // A null list gives 1, equal to an empty list's hash; a list [5] gives 31 + 5 = 36.
    return result != 0 ? result : (hashCode = (UserId != null ? UserId.hashCode() : 1));
  }
}
