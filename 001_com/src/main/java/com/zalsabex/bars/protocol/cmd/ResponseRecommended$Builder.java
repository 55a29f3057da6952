/*
 * Fluent builder for ResponseRecommended holding requestid, version, a RecommendedInfo and error.
 * Each setter returns this builder. build() passes the builder to the message's package-private
 * constructor, which reads the four fields as they are at that call.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class ResponseRecommended$Builder extends Message.Builder<ResponseRecommended>
{

	public ByteString requestid;

  public Integer version;

  public RecommendedInfo info;

  public Integer error;

  public ResponseRecommended$Builder()
  {
  }

  public ResponseRecommended$Builder( ResponseRecommended message )
  {
    super( message );
    // A null source message leaves all four fields null.
    if( message == null )
      return;
    this.requestid = message.requestid;
    this.version = message.version;
    // The RecommendedInfo reference is shared with the source message as it stands; there is no
    // list here that needs a fresh copy.
    this.info = message.info;
    this.error = message.error;
  }

  public final ResponseRecommended$Builder requestid( ByteString requestid )
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseRecommended$Builder version( Integer version )
  {
    this.version = version;
    return this;
  }

  public final ResponseRecommended$Builder info( RecommendedInfo info )
  {
    this.info = info;
    return this;
  }

  public final ResponseRecommended$Builder error( Integer error )
  {
    this.error = error;
    return this;
  }

  @Override
  public final ResponseRecommended build()
  {
    return new ResponseRecommended( this );
  }
}
