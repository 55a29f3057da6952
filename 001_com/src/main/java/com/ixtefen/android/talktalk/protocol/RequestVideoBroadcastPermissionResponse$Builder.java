/*
 * Mutable builder for the broadcast permission reply. The three setters return the builder for
 * chaining, and the copy constructor seeds fields from an existing reply. build() validates the
 * required fields before the message reads them back from this builder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestVideoBroadcastPermissionResponse$Builder extends Message.Builder<RequestVideoBroadcastPermissionResponse>
{
  public String Announcement;
  public Boolean Approved;
  public Integer RequestId;

  public RequestVideoBroadcastPermissionResponse$Builder()
  {
  }

  public RequestVideoBroadcastPermissionResponse$Builder(RequestVideoBroadcastPermissionResponse response)
  {
    super(response);
    // With a null reply, every field stays unset.
    if (response != null)
    {
      this.RequestId = response.RequestId;
      this.Approved = response.Approved;
      this.Announcement = response.Announcement;
    }
  }

  @Override
  public final RequestVideoBroadcastPermissionResponse build()
  {
    // Fails when RequestId or Approved is unset; Announcement is optional.
    checkRequiredFields();
    return new RequestVideoBroadcastPermissionResponse(this);
  }

  public final RequestVideoBroadcastPermissionResponse$Builder RequestId(Integer requestId)
  {
    this.RequestId = requestId;
    return this;
  }

  public final RequestVideoBroadcastPermissionResponse$Builder Approved(Boolean approved)
  {
    this.Approved = approved;
    return this;
  }

  public final RequestVideoBroadcastPermissionResponse$Builder Announcement(String announcement)
  {
    this.Announcement = announcement;
    return this;
  }
}
