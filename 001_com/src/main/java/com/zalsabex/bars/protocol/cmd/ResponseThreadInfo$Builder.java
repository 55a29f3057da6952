/*
 * Chainable builder for ResponseThreadInfo. The setters store requestid, threads, cursor and error
 * and return this builder. build() hands the builder to the message's package-private constructor,
 * which reads those four fields at that moment, so the same builder can be adjusted and built
 * again.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ResponseThreadInfo$Builder extends Message.Builder<ResponseThreadInfo>
{

	public ByteString requestid;

  public List<ThreadInfo> threads;

  public CursorInfo cursor;

  public Integer error;

  public ResponseThreadInfo$Builder()
  {
  }

  public ResponseThreadInfo$Builder( ResponseThreadInfo message )
  {
    super( message );
    // A null source leaves every field null.
    if( message == null )
      return;
    this.requestid = message.requestid;
    // The thread list is copied into a new ArrayList so changes made through the builder never
    // reach the source message's list.
    this.threads = (message.threads == null ? null : new java.util.ArrayList<>(message.threads));
    this.cursor = message.cursor;
    this.error = message.error;
  }

  public final ResponseThreadInfo$Builder requestid( ByteString requestid )
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseThreadInfo$Builder threads( List<ThreadInfo> threads )
  {
    // checkForNulls rejects a list with null elements.
    this.threads = checkForNulls( threads );
    return this;
  }

  public final ResponseThreadInfo$Builder cursor( CursorInfo cursor )
  {
    this.cursor = cursor;
    return this;
  }

  public final ResponseThreadInfo$Builder error( Integer error )
  {
    this.error = error;
    return this;
  }

  @Override
  public final ResponseThreadInfo build()
  {
    return new ResponseThreadInfo( this );
  }
}
