/*
 * Immutable protobuf entry that pairs a required int32 SubChannelId with a repeated int32 UserIds
 * list; it is used as an element of KickAllUsersResult.SubChannelResults. Instances come either
 * from the Builder or from the public two-argument constructor, and both routes meet in the
 * private constructor, which stores the list through immutableCopyOf. Equality and hashing cover
 * both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class KickAllUsersResult$KickSubChannelUserResult extends Message {

  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();

  private static final long serialVersionUID = 0L;

  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
  public final Integer SubChannelId;

  @ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.INT32, tag = 2)
  public final List<Integer> UserIds;

  public KickAllUsersResult$KickSubChannelUserResult(final Integer subChannelId, final List<Integer> userIds) {
      // A fresh, empty builder is created only to satisfy the base constructor. This path skips
      // checkRequiredFields, so a null SubChannelId is stored as given.
      this(new KickAllUsersResult$KickSubChannelUserResult$Builder(), subChannelId, userIds);
  }

  private KickAllUsersResult$KickSubChannelUserResult(KickAllUsersResult$KickSubChannelUserResult$Builder builder, final Integer subChannelId, final List<Integer> userIds) {
      super(builder);
    this.SubChannelId = subChannelId;
    this.UserIds = immutableCopyOf(userIds);
  }

  KickAllUsersResult$KickSubChannelUserResult(final KickAllUsersResult$KickSubChannelUserResult$Builder builder) {
    this(builder, builder.SubChannelId, builder.UserIds);
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof KickAllUsersResult$KickSubChannelUserResult)) {
      return false;
    }

    final KickAllUsersResult$KickSubChannelUserResult that = (KickAllUsersResult$KickSubChannelUserResult) obj;
    return equals(this.SubChannelId, that.SubChannelId)
        && equals(this.UserIds, that.UserIds);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = SubChannelId != null ? SubChannelId.hashCode() : 0;
      // Example: SubChannelId 3 and UserIds [7] give a list hash of 31+7 = 38, then 37*3+38 = 149.
      // A null list contributes 1 at this step.
      result = 37 * result + (UserIds != null ? UserIds.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }
}
