/*
 * Mutable builder for the video broadcast permission request. Callers set fields through chained
 * setters, or seed them from an existing message, and then call build(). build() checks the
 * required fields before the message's package-private constructor reads them back out of this
 * builder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestVideoBroadcastPermission$Builder extends Message.Builder<RequestVideoBroadcastPermission>
{
  public VideoBroadcastInfo BroadcastInfo;
  public MobileShowInfo MobileInfo;
  public Integer RequestId;

  public RequestVideoBroadcastPermission$Builder()
  {
  }

  public RequestVideoBroadcastPermission$Builder(RequestVideoBroadcastPermission permission)
  {
    super(permission);
    // A null message leaves every field unset, the same state the no-argument constructor gives.
    if (permission != null)
    {
      this.RequestId = permission.RequestId;
      this.BroadcastInfo = permission.BroadcastInfo;
      this.MobileInfo = permission.MobileInfo;
    }
  }

  @Override
  public final RequestVideoBroadcastPermission build()
  {
    // Fails if RequestId or BroadcastInfo, the fields marked REQUIRED on the message, is still
    // unset; MobileInfo may stay null.
    checkRequiredFields();
    return new RequestVideoBroadcastPermission(this);
  }

  public final RequestVideoBroadcastPermission$Builder RequestId(Integer requestId)
  {
    this.RequestId = requestId;
    return this;
  }

  public final RequestVideoBroadcastPermission$Builder BroadcastInfo(VideoBroadcastInfo broadcastInfo)
  {
    this.BroadcastInfo = broadcastInfo;
    return this;
  }

  public final RequestVideoBroadcastPermission$Builder MobileInfo(MobileShowInfo mobileInfo)
  {
    this.MobileInfo = mobileInfo;
    return this;
  }
}
