/*
 * Wraps a repeated list of BannedIPList$BannedIP entries on tag 1 in an immutable message. The
 * stored list is what immutableCopyOf returns for the list given, and equality and the hash depend
 * on that list alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BannedIPList extends Message {

  private static final long serialVersionUID = 0L;

  public static final List<BannedIPList$BannedIP> DEFAULT_BANNEDIPS = Collections.emptyList();

  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<BannedIPList$BannedIP> BannedIPs;

  public BannedIPList(List<BannedIPList$BannedIP> BannedIPs) {
      this(new BannedIPList$Builder(), BannedIPs);
  }

  BannedIPList(BannedIPList$Builder builder, List<BannedIPList$BannedIP> BannedIPs) {
      super(builder);
    this.BannedIPs = immutableCopyOf(BannedIPs);
  }

  BannedIPList(BannedIPList$Builder builder) {
      this(builder, builder.BannedIPs);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BannedIPList)) return false;
    BannedIPList o2 = (BannedIPList) o;
    return equals(BannedIPs, o2.BannedIPs);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, the same value List.hashCode gives an empty list, so a null list
      // and an empty list share a hash.
      result = BannedIPs != null ? BannedIPs.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }
}
