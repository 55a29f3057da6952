/*
 * Mutable builder for RequestChannelEndPoint holding ChannelId, NeedExtra and SubChannelId.
 * Setters store values without validation and return this for chaining. build runs Wire's
 * required-field check, which concerns ChannelId, the message's only REQUIRED field. It then
 * passes the builder to the message, which copies all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestChannelEndPoint$Builder extends Message.Builder<RequestChannelEndPoint> 
{
  public Integer ChannelId;
  public Boolean NeedExtra;
  public Integer SubChannelId;

  public RequestChannelEndPoint$Builder() {
  }

  public RequestChannelEndPoint$Builder(RequestChannelEndPoint message) {
    super(message);
    // A null message leaves all three fields null.
    if (message == null)
      return;
    this.ChannelId = message.ChannelId;
    this.NeedExtra = message.NeedExtra;
    this.SubChannelId = message.SubChannelId;
  }

  public final RequestChannelEndPoint$Builder ChannelId(Integer channelId) {
    this.ChannelId = channelId;
    return this;
  }

  public final RequestChannelEndPoint$Builder NeedExtra(Boolean needExtra) {
    this.NeedExtra = needExtra;
    return this;
  }

  public final RequestChannelEndPoint$Builder SubChannelId(Integer subChannelId) {
    this.SubChannelId = subChannelId;
    return this;
  }

  @Override
  public final RequestChannelEndPoint build() {
    checkRequiredFields();
    return new RequestChannelEndPoint(this);
  }
}
