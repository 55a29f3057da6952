/*
 * Immutable response carrying a request id, a repeated list of UserStats messages, a CursorInfo
 * and an error code, encoded by Wire under tags 1 to 4. Both the public constructor and
 * ResponseUserStats$Builder.build() lead to the private constructor, which stores users through
 * immutableCopyOf and keeps the other values as given. equals compares all four fields pairwise,
 * and hashCode mixes them with factor 37 and caches the result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseUserStats extends Message
{
	private static final long serialVersionUID = 0L;

	@ProtoField(tag=1, type=Message.Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag=2, label=Message.Label.REPEATED)
	public final List<UserStats> users;

	@ProtoField(tag=3)
	public final CursorInfo cursor;

	@ProtoField(tag=4, type=Message.Datatype.INT32)
	public final Integer error;
	
	/**
	 * These defaults are not set by the constructors. Unset fields remain null, and readers take
	 * these as their values.
	 */
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final List<UserStats> DEFAULT_USERS = Collections.emptyList();
	public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
	
	public ResponseUserStats( ByteString requestid, List<UserStats> users, CursorInfo cursor, Integer error ) {
	    // The empty builder only meets the base constructor's need for a builder argument.
	    this(new ResponseUserStats$Builder(), requestid, users, cursor, error);
	}

	private ResponseUserStats(ResponseUserStats$Builder builder,  ByteString requestid, List<UserStats> users, CursorInfo cursor, Integer error ) {
	    super(builder);
		this.requestid  = requestid;
		this.users  = immutableCopyOf( users );
		this.cursor = cursor;
		this.error = error;
	}
	
	ResponseUserStats( ResponseUserStats$Builder builder )
	{
		this( builder,  builder.requestid, builder.users, builder.cursor, builder.error );
	}
	
	@Override
	public final boolean equals ( Object obj )
	{

		if( obj == this )
			return true;
		if( !( obj instanceof ResponseUserStats ) )
			return false;
		final ResponseUserStats other = (ResponseUserStats)obj;
		return equals( requestid, other.requestid ) && equals( users, other.users ) && equals( cursor, other.cursor ) && equals( error, other.error );
	}

	@Override
	public final int hashCode()
	{
		int ret = hashCode;
		// Zero is the "not yet cached" marker, so a real hash of 0 is recomputed on every call.
		if( ret == 0 )
		{
			ret = requestid != null ? requestid.hashCode() : 0;
			// A null user list contributes 1. With every field null the value runs 0, 1, 37 and
			// ends at 1369.
			ret = ret * 37 + ( users != null ? users.hashCode() : 1 );
			ret = ret * 37 + ( cursor != null ? cursor.hashCode() : 0 );
			ret = ret * 37 + ( error != null ? error.hashCode() : 0 );
			hashCode = ret;
		}
		return ret;
	}

}
