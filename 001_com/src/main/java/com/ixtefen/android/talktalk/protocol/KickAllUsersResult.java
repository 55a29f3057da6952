/*
 * Immutable protobuf message holding a repeated list of KickSubChannelUserResult entries, a
 * required uint32 ExpiryDate, and optional Reason and AdminId fields. Instances come from
 * KickAllUsersResult$Builder, whose build() checks required fields first, or from the public
 * four-argument constructor. Both routes funnel into the private constructor. equals and hashCode
 * compare every field, and the hash is cached in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class KickAllUsersResult extends Message {

  public static final List<KickAllUsersResult$KickSubChannelUserResult> DEFAULT_SUBCHANNELRESULTS = Collections.emptyList();
  public static final Integer DEFAULT_EXPIRYDATE = 0;
  public static final String DEFAULT_REASON = "";
  public static final Integer DEFAULT_ADMINID = 0;

  private static final long serialVersionUID = 0L;

  @ProtoField(label = Message.Label.REPEATED, tag = 1)
  public final List<KickAllUsersResult$KickSubChannelUserResult> SubChannelResults;

  /**
   * The field is UINT32 on the wire but is held in a signed Integer, so values above
   * Integer.MAX_VALUE read back as negative.
   */
  @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 2)
  public final Integer ExpiryDate;

  @ProtoField(type = Message.Datatype.STRING, tag = 3)
  public final String Reason;

  @ProtoField(type = Message.Datatype.INT32, tag = 4)
  public final Integer AdminId;

  public KickAllUsersResult(final List<KickAllUsersResult$KickSubChannelUserResult> subChannelResults, final Integer expiryDate,
      final String reason, final Integer adminId) {
      // The empty builder only feeds the base constructor, and no required-field check runs on
      // this path.
      this(new KickAllUsersResult$Builder(), subChannelResults, expiryDate, reason, adminId);
  }

  private KickAllUsersResult(KickAllUsersResult$Builder builder, final List<KickAllUsersResult$KickSubChannelUserResult> subChannelResults, final Integer expiryDate,
      final String reason, final Integer adminId) {
      super(builder);
    this.SubChannelResults = immutableCopyOf(subChannelResults);
    this.ExpiryDate = expiryDate;
    this.Reason = reason;
    this.AdminId = adminId;
  }

  KickAllUsersResult(final KickAllUsersResult$Builder builder) {
    this(builder, builder.SubChannelResults, builder.ExpiryDate, builder.Reason, builder.AdminId);
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }

    if (!(obj instanceof KickAllUsersResult)) {
      return false;
    }

    final KickAllUsersResult that = (KickAllUsersResult) obj;
    return equals(this.SubChannelResults, that.SubChannelResults)
        && equals(this.ExpiryDate, that.ExpiryDate)
        && equals(this.Reason, that.Reason)
        && equals(this.AdminId, that.AdminId);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list starts the hash at 1, the same value an empty list hashes to, so the two hash
      // alike. Example: an empty list, ExpiryDate 10, a null Reason and AdminId 2 give 1, then 47,
      // then 1739, then 64345.
      result = SubChannelResults != null ? SubChannelResults.hashCode() : 1;
      result = 37 * result + (ExpiryDate != null ? ExpiryDate.hashCode() : 0);
      result = 37 * result + (Reason != null ? Reason.hashCode() : 0);
      result = 37 * result + (AdminId != null ? AdminId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
