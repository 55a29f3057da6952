/*
 * Collects a request id and a list of int64 ids, then makes a GetNearbyBuzz; each setter assigns
 * one field and returns this for chaining, and build passes the whole builder to the message
 * constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GetNearbyBuzz$Builder extends Message.Builder<com.zalsabex.club.protocol.GetNearbyBuzz>
{
  public String RequestId;
  public List<Long> NearbyBuzzIds;

  public GetNearbyBuzz$Builder()
  {
  }

  public GetNearbyBuzz$Builder(com.zalsabex.club.protocol.GetNearbyBuzz message)
  {
    super(message);
    // With a null message every field stays null, as with the empty constructor.
    if (message != null)
    {
      this.RequestId = message.RequestId;
      this.NearbyBuzzIds = com.zalsabex.club.protocol.GetNearbyBuzz.copyOf(message.NearbyBuzzIds);
    }
  }

  public final GetNearbyBuzz$Builder NearbyBuzzIds(List<Long> nearbyBuzzIds)
  {
    this.NearbyBuzzIds = nearbyBuzzIds;
    return this;
  }

  @Override
  public final com.zalsabex.club.protocol.GetNearbyBuzz build()
  {
    return new com.zalsabex.club.protocol.GetNearbyBuzz(this);
  }

  public final GetNearbyBuzz$Builder RequestId(String requestId)
  {
    this.RequestId = requestId;
    return this;
  }
}
