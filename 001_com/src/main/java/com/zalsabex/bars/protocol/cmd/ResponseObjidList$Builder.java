/*
 * Fluent builder for ResponseObjidList. Each setter stores one value and returns this builder so
 * that calls chain. build() passes the builder to the message's package-private constructor, which
 * reads requestid, objids, cursor, version and error as they are at that call. Because of this,
 * the builder can be changed and built again.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ResponseObjidList$Builder extends Message.Builder<ResponseObjidList>
{

	public ByteString requestid;

  public List<Long> objids;

  public CursorInfo cursor;

  public Integer version;

  public Integer error;

  public ResponseObjidList$Builder()
  {
  }

  public ResponseObjidList$Builder( ResponseObjidList message )
  {
    super( message );
    // With a null source all five fields stay null.
    if( message == null )
      return;
    this.requestid = message.requestid;
    // A new ArrayList keeps the builder's id list independent of the source message's list.
    this.objids = (message.objids == null ? null : new java.util.ArrayList<>(message.objids));
    this.cursor = message.cursor;
    this.version = message.version;
    this.error = message.error;
  }

  public final ResponseObjidList$Builder requestid( ByteString requestid )
  {
    this.requestid = requestid;
    return this;
  }

  public final ResponseObjidList$Builder objids( List<Long> objids )
  {
    // checkForNulls rejects a list holding null elements.
    this.objids = checkForNulls( objids );
    return this;
  }

  public final ResponseObjidList$Builder cursor( CursorInfo cursor )
  {
    this.cursor = cursor;
    return this;
  }

  public final ResponseObjidList$Builder version( Integer version )
  {
    this.version = version;
    return this;
  }

  public final ResponseObjidList$Builder error( Integer error )
  {
    this.error = error;
    return this;
  }

  @Override
  public final ResponseObjidList build()
  {
    return new ResponseObjidList( this );
  }
}
