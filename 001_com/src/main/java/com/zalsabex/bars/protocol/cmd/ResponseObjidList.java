/*
 * Immutable response carrying a request id, a repeated list of 64-bit object ids, a CursorInfo, a
 * version number and an error code, serialized by Wire under tags 1 to 5. The public constructor
 * and ResponseObjidList$Builder.build() both route through the private constructor. That
 * constructor stores objids via immutableCopyOf and keeps the other four values as given. equals
 * checks all five fields in tag order, and hashCode folds them together with a factor of 37 and
 * caches the result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseObjidList extends Message
{
  private static final long serialVersionUID = 0L;

	@ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  /**
   * INT64 fixes the wire type of each Long element. Changing this type or the tag makes the bytes
   * unreadable to peers that use the current layout.
   */
  @ProtoField(tag=2, label=Message.Label.REPEATED, type=Message.Datatype.INT64)
  public final List<Long> objids;

  /**
   * No Datatype is given, so the field is encoded as the nested CursorInfo message.
   */
  @ProtoField(tag=3)
  public final CursorInfo cursor;

  @ProtoField(tag=4, type=Message.Datatype.INT32)
  public final Integer version;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer error;
  
  /**
   * The constructors do not apply these defaults. Unset fields remain null, and readers treat them
   * as these values.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  public static final List<Long> DEFAULT_OBJIDS = Collections.emptyList();

  public static final Integer DEFAULT_VERSION = Integer.valueOf(0);

  public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
  
  public ResponseObjidList( ByteString requestid, List<Long> objids, CursorInfo cursor, Integer version, Integer error ) {
      // The empty builder exists only to satisfy the base constructor.
      this(new ResponseObjidList$Builder(), requestid, objids, cursor, version, error);
  }

  private ResponseObjidList(ResponseObjidList$Builder builder,  ByteString requestid, List<Long> objids, CursorInfo cursor, Integer version, Integer error ) {
      super(builder);
	  this.requestid = requestid;
	  this.objids = immutableCopyOf( objids );
	  this.cursor = cursor;
	  this.version = version;
	  this.error = error;
  }
  
  ResponseObjidList(ResponseObjidList$Builder builder)
  {
	  this( builder,  builder.requestid, builder.objids, builder.cursor, builder.version, builder.error );
  }
  
  @Override
  public final boolean equals( Object obj )
  {
	  if( obj == this )
		  return true;
	  if( !( obj instanceof ResponseObjidList ) )
		  return false;
	  ResponseObjidList other = (ResponseObjidList)obj;
	  return ( equals( requestid, other.requestid ) ) && 
			  ( equals( objids, other.objids ) ) && 
			  ( equals( cursor, other.cursor ) ) && 
			  ( equals( version, other.version ) ) && 
			  ( equals( error, other.error ) );
  }

  @Override
  public final int hashCode()
  {
	  int ret = this.hashCode;
	  // A cached 0 means the hash is not computed yet, so a true hash of 0 is recomputed on every
	  // call.
	  if( ret == 0 )
	  {
		  ret = this.requestid != null ? this.requestid.hashCode() : 0;
		  // A null list contributes 1. With every field null the running value goes 0, 1, 37, 1369
		  // and finally 50653.
		  ret = ret * 37 + ( ( this.objids != null ) ? this.objids.hashCode() : 1 );
		  ret = ret * 37 + ( ( this.cursor != null ) ? this.cursor.hashCode() : 0 );
		  ret = ret * 37 + ( ( this.version != null ) ? this.version.hashCode() : 0 );
		  ret = ret * 37 + ( ( this.error != null ) ? this.error.hashCode() : 0 );
		  this.hashCode = ret;
	  }
	  return ret;
  }
}
