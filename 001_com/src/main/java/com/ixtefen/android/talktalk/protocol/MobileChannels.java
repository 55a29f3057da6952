/*
 * Message with one repeated field of MobileChannel entries under tag 1. The constructors route the
 * list through immutableCopyOf, and equals and hashCode delegate to that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MobileChannels extends Message {

  public static final List<MobileChannel> DEFAULT_CHANNELS = Collections.emptyList();
  private static final long serialVersionUID = 0L;

  /**
   * Each element is written as an embedded MobileChannel message, in list order.
   */
  @ProtoField(tag = 1, label = Message.Label.REPEATED)
  public final List<MobileChannel> channels;

  public MobileChannels(List<MobileChannel> channels) {
      this(new MobileChannels$Builder(), channels);
  }

  MobileChannels(MobileChannels$Builder builder, List<MobileChannel> channels) {
      super(builder);
    this.channels = immutableCopyOf(channels);
  }

  MobileChannels(MobileChannels$Builder builder) {
      this(builder, builder.channels);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MobileChannels)) return false;
    MobileChannels o = (MobileChannels) other;
    return equals(channels, o.channels);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, the same value List.hashCode gives an empty list, so both cache
      // as 1.
      result = channels != null ? channels.hashCode() : 1;
      hashCode = result;
    }
    return result;
  }
}
