/*
 * Mutable builder for RequestCategoryList holding RequestId and Version. Setters chain by
 * returning this. The copy constructor reads both fields from an existing message, or leaves them
 * null when given null. build runs Wire's required-field check before constructing the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestCategoryList$Builder extends Message.Builder<RequestCategoryList> 
{
  public Integer RequestId;
  public Integer Version;

  public RequestCategoryList$Builder() {
  }

  public RequestCategoryList$Builder(RequestCategoryList message) {
    super(message);
    if (message == null)
      return;
    this.RequestId = message.RequestId;
    this.Version = message.Version;
  }

  public final RequestCategoryList$Builder RequestId(Integer requestId) {
    this.RequestId = requestId;
    return this;
  }

  public final RequestCategoryList$Builder Version(Integer version) {
    this.Version = version;
    return this;
  }

  @Override
  public final RequestCategoryList build() {
    checkRequiredFields();
    return new RequestCategoryList(this);
  }
}
