/*
 * Holds a client type and a version set by chained setters, then builds a HelloInfo from them. The
 * copy constructor preloads both values from an existing message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class HelloInfo$Builder extends Message.Builder<HelloInfo>
{
  public Integer ClientType;
  public Integer Version;

  public HelloInfo$Builder()
  {
  }

  public HelloInfo$Builder( HelloInfo message )
  {
    super( message );
    if ( message == null )
      return;
    this.ClientType = message.ClientType;
    this.Version = message.Version;
  }

  public final HelloInfo$Builder ClientType( Integer ClientType )
  {
    this.ClientType = ClientType;
    return this;
  }

  public final HelloInfo$Builder Version( Integer Version )
  {
    this.Version = Version;
    return this;
  }

  @Override
  public final HelloInfo build()
  {
    // Fails if ClientType or Version is still null, because both are required.
    checkRequiredFields();
    return new HelloInfo( this );
  }
}
