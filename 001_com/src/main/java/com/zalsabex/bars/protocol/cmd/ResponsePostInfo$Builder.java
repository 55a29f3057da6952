/*
 * Chainable builder for ResponsePostInfo. The setters assign requestid, posts, cursor and error
 * and return this builder. build() gives the builder to the message's package-private constructor,
 * which takes the four fields as they currently stand, so later changes affect only later builds.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ResponsePostInfo$Builder extends Message.Builder<ResponsePostInfo>
{

	public ByteString requestid;

  public List<PostInfo> posts;

  public CursorInfo cursor;

  public Integer error;

  public ResponsePostInfo$Builder()
  {
  }

  public ResponsePostInfo$Builder( ResponsePostInfo message )
  {
    super( message );
    // A null source leaves every field null, as the no-argument constructor does.
    if( message == null )
      return;
    this.requestid = message.requestid;
    // A new ArrayList keeps the builder's posts independent of the message's list.
    this.posts = (message.posts == null ? null : new java.util.ArrayList<>(message.posts));
    this.cursor = message.cursor;
    this.error = message.error;
  }

  public final ResponsePostInfo$Builder requestid( ByteString requestid )
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponsePostInfo$Builder posts( List<PostInfo> posts )
  {
    // checkForNulls rejects a list that contains null elements.
    this.posts = checkForNulls( posts );
    return this;
  }

  public final ResponsePostInfo$Builder cursor( CursorInfo cursor )
  {
    this.cursor = cursor;
    return this;
  }

  public final ResponsePostInfo$Builder error( Integer error )
  {
    this.error = error;
    return this;
  }

  @Override
  public final ResponsePostInfo build()
  {
    return new ResponsePostInfo( this );
  }
}
