/*
 * Immutable Wire message that pairs a sub-channel id and an admin id with a new MicQueueOptions
 * value. All three fields are required. The builder path checks those fields before constructing.
 * The public constructor accepts whatever it is given, including nulls.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MicQueueOptionsChange extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final Integer DEFAULT_ADMINID = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
  public final Integer SubChannelId;

  /**
   * This field has no scalar type attribute, so it is encoded as a nested MicQueueOptions message.
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 2)
  public final MicQueueOptions Options;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.INT32)
  public final Integer AdminId;

  /**
   * No required-field check runs on this path, so null arguments produce a message with null
   * required fields.
   */
  public MicQueueOptionsChange(Integer SubChannelId, MicQueueOptions Options, Integer AdminId) {
      this(new MicQueueOptionsChange$Builder(), SubChannelId, Options, AdminId);
  }

  MicQueueOptionsChange(MicQueueOptionsChange$Builder builder, Integer SubChannelId, MicQueueOptions Options, Integer AdminId) {
      super(builder);
    this.SubChannelId = SubChannelId;
    this.Options = Options;
    this.AdminId = AdminId;
  }

  MicQueueOptionsChange(MicQueueOptionsChange$Builder builder) {
      this(builder, builder.SubChannelId, builder.Options, builder.AdminId);
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MicQueueOptionsChange)) return false;
    MicQueueOptionsChange o = (MicQueueOptionsChange) other;
    return equals(SubChannelId, o.SubChannelId)
        && equals(Options, o.Options)
        && equals(AdminId, o.AdminId);
  }

  @Override
  public final int hashCode() {
    // Combines the fields with multiplier 37 and caches the result. The nested Options supplies
    // its own cached hash. For example, ids 2 and 5 with an Options hash h give (2*37+h)*37+5.
    int result = hashCode;
    if (result == 0) {
      result = SubChannelId != null ? SubChannelId.hashCode() : 0;
      result = result * 37 + (Options != null ? Options.hashCode() : 0);
      result = result * 37 + (AdminId != null ? AdminId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
