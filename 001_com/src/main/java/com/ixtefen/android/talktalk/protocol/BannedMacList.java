/*
 * Carries a repeated list of BannedMacList$BannedMac entries on tag 1 as one immutable message.
 * The list is taken from the builder or the public constructor and passed through immutableCopyOf
 * before it is stored.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BannedMacList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<BannedMacList$BannedMac> DEFAULT_BANNEDMACS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<BannedMacList$BannedMac> BannedMacs;

  public BannedMacList(List<BannedMacList$BannedMac> BannedMacs) {
      this(new BannedMacList$Builder(), BannedMacs);
  }

  BannedMacList(BannedMacList$Builder builder, List<BannedMacList$BannedMac> BannedMacs) {
      super(builder);
    this.BannedMacs = immutableCopyOf(BannedMacs);
  }

  BannedMacList(BannedMacList$Builder builder) {
      this(builder, builder.BannedMacs);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BannedMacList)) return false;
    BannedMacList o2 = (BannedMacList) o;
    return equals(BannedMacs, o2.BannedMacs);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list yields 1, matching List.hashCode of an empty list. A non-empty list's hash is
      // built from each entry's own cached hashCode.
      result = BannedMacs != null ? BannedMacs.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }
}
