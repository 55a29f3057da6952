/*
 * Protobuf message with final fields carrying a request id string (tag 1) and a repeated int64 id
 * list (tag 2), built from GetNearbyBuzz$Builder. The list is run through the base class's
 * immutableCopyOf, equals compares both fields, and hashCode stores its result in the inherited
 * hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetNearbyBuzz extends Message
{
  public static final String DEFAULT_REQUESTID = "";
  public static final List<Long> DEFAULT_NEARBYBUZZIDS = Collections.emptyList();

  @ProtoField(tag=1, type=Message.Datatype.STRING)
  public final String RequestId;

  @ProtoField(tag=2, label=Message.Label.REPEATED, type=Message.Datatype.INT64)
  public final List<Long> NearbyBuzzIds;

  GetNearbyBuzz(GetNearbyBuzz$Builder builder)
  {
    super(builder);
    this.RequestId = builder.RequestId;
    this.NearbyBuzzIds = immutableCopyOf(builder.NearbyBuzzIds);
  }

  @Override
  public final boolean equals(Object o)
  {
    boolean bool = true;
    if (o != this)
    {
      if (!(o instanceof GetNearbyBuzz))
      {
        bool = false;
      }
      else
      {
        GetNearbyBuzz other = (GetNearbyBuzz)o;
        if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.NearbyBuzzIds, other.NearbyBuzzIds))) {
          bool = false;
        }
      }
    }
    return bool;
  }

  @Override
  public final int hashCode()
  {
    int i = this.hashCode;
    // Zero marks the stored hash as empty, so a real hash of zero is recomputed on each call.
    if (i == 0)
    {
      int j = this.RequestId != null ? this.RequestId.hashCode() : 0;
      int k = this.NearbyBuzzIds != null ? this.NearbyBuzzIds.hashCode() : 0;
      // Example: a null RequestId and ids [3] give 0 * 37 + (31 + 3) = 34, by the List hash rule.
      i = j * 37 + k;
      this.hashCode = i;
    }
    return i;
  }
}
