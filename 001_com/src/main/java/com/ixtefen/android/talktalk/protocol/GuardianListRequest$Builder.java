/*
 * Holds a channel id and a sub-channel id set by chained setters, then builds a
 * GuardianListRequest from them. The copy constructor preloads both ids from an existing request.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class GuardianListRequest$Builder extends Message.Builder<GuardianListRequest>
{
  public Integer ChannelId;
  public Integer SubChannelId;

  public GuardianListRequest$Builder()
  {
  }

  public GuardianListRequest$Builder( GuardianListRequest message )
  {
    super( message );
    if ( message == null )
      return;
    this.ChannelId = message.ChannelId;
    this.SubChannelId = message.SubChannelId;
  }

  public final GuardianListRequest$Builder ChannelId( Integer ChannelId )
  {
    this.ChannelId = ChannelId;
    return this;
  }

  public final GuardianListRequest$Builder SubChannelId( Integer SubChannelId )
  {
    this.SubChannelId = SubChannelId;
    return this;
  }

  @Override
  public final GuardianListRequest build()
  {
    // Both ids are required, so build() fails if either is still null, before any request object
    // is made.
    checkRequiredFields();
    return new GuardianListRequest( this );
  }
}
