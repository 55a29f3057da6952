/*
 * Mutable builder for RequestChannelInfo holding a list of channel ids plus Option and ClientType.
 * build constructs the message directly, with no required-field check, since none of the message's
 * fields is REQUIRED.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class RequestChannelInfo$Builder extends Message.Builder<RequestChannelInfo> 
{
  public Integer ClientType;
  public List<Integer> ChannelId;
  public Integer Option;

  public RequestChannelInfo$Builder() {
  }

  public RequestChannelInfo$Builder(RequestChannelInfo message) {
    super(message);
    if (message == null)
      return;
    // The list is copied into a new ArrayList, so editing this builder's list does not touch the
    // source message. A null list stays null.
    this.ChannelId = (message.ChannelId == null ? null : new java.util.ArrayList<>(message.ChannelId));
    this.Option = message.Option;
    this.ClientType = message.ClientType;
  }

  public final RequestChannelInfo$Builder ChannelId(List<Integer> channelIds) {
    // Wire's checkForNulls vets the list for null elements before it is stored.
    this.ChannelId = checkForNulls(channelIds);
    return this;
  }

  public final RequestChannelInfo$Builder Option(Integer option) {
    this.Option = option;
    return this;
  }

  public final RequestChannelInfo$Builder ClientType(Integer clientType) {
    this.ClientType = clientType;
    return this;
  }

  @Override
  public final RequestChannelInfo build() {
    return new RequestChannelInfo(this);
  }
}
