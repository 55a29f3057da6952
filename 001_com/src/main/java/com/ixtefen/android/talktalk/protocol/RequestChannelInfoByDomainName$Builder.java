/*
 * Mutable builder for RequestChannelInfoByDomainName with a Name and a RequestId. Setters chain by
 * returning this. The copy constructor takes both fields from an existing message, or leaves them
 * null for a null one. build runs Wire's required-field check before passing the builder to the
 * message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestChannelInfoByDomainName$Builder extends Message.Builder<RequestChannelInfoByDomainName> 
{
  public String Name;
  public Integer RequestId;

  public RequestChannelInfoByDomainName$Builder() {
  }

  public RequestChannelInfoByDomainName$Builder(RequestChannelInfoByDomainName message) {
    super(message);
    if (message == null)
      return;
    this.Name = message.Name;
    this.RequestId = message.RequestId;
  }

  public final RequestChannelInfoByDomainName$Builder Name(String name) {
    this.Name = name;
    return this;
  }

  public final RequestChannelInfoByDomainName$Builder RequestId(Integer requestId) {
    this.RequestId = requestId;
    return this;
  }

  @Override
  public final RequestChannelInfoByDomainName build() {
    checkRequiredFields();
    return new RequestChannelInfoByDomainName(this);
  }
}
