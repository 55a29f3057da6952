/*
 * Fluent builder for ResponseUserStats. The setters assign requestid, users, cursor and error and
 * return this builder for chaining. build() passes the builder to the message's package-private
 * constructor, which reads the four fields as they stand at that call.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ResponseUserStats$Builder extends Message.Builder<ResponseUserStats>
{

	public ByteString requestid;

  public List<UserStats> users;

  public CursorInfo cursor;

  public Integer error;

  public ResponseUserStats$Builder()
  {
  }

  public ResponseUserStats$Builder( ResponseUserStats message )
  {
    super( message );
    // A null source message leaves all fields null.
    if( message == null )
      return;
    this.requestid = message.requestid;
    // A new ArrayList gives the builder its own user list, apart from the source message's.
    this.users = (message.users == null ? null : new java.util.ArrayList<>(message.users));
    this.cursor = message.cursor;
    this.error = message.error;
  }

  public final ResponseUserStats$Builder requestid( ByteString requestid )
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseUserStats$Builder users( List<UserStats> users )
  {
    // checkForNulls rejects a list that contains null elements.
    this.users = checkForNulls( users );
    return this;
  }

  public final ResponseUserStats$Builder cursor( CursorInfo cursor )
  {
    this.cursor = cursor;
    return this;
  }

  public final ResponseUserStats$Builder error( Integer error )
  {
    this.error = error;
    return this;
  }

  @Override
  public final ResponseUserStats build()
  {
    return new ResponseUserStats( this );
  }
}
