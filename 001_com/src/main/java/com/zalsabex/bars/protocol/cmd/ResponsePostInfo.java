/*
 * Immutable response with a request id, a repeated list of PostInfo messages, a CursorInfo and an
 * error code, encoded by Wire under tags 1 to 4. The public constructor and
 * ResponsePostInfo$Builder.build() both end in the private constructor, which stores posts through
 * immutableCopyOf and the other values as given. equals compares the four fields pairwise, and
 * hashCode caches its result in the inherited field after the first computation.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponsePostInfo extends Message
{
	private static final long serialVersionUID = 0L;

	@ProtoField(tag=1, type=Message.Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag=2, label=Message.Label.REPEATED)
	public final List<PostInfo> posts;

	@ProtoField(tag=3)
	public final CursorInfo cursor;

	@ProtoField(tag=4, type=Message.Datatype.INT32)
	public final Integer error;
	
	/**
	 * These defaults only describe absent values: the constructors leave any unset field null.
	 */
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final List<PostInfo> DEFAULT_POSTS = Collections.emptyList();
	public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
	
	
	public ResponsePostInfo( ByteString requestid, List<PostInfo> posts, CursorInfo cursor, Integer error ) {
	    // The new empty builder only fills the base constructor's required argument.
	    this(new ResponsePostInfo$Builder(), requestid, posts, cursor, error);
	}

	private ResponsePostInfo(ResponsePostInfo$Builder builder,  ByteString requestid, List<PostInfo> posts, CursorInfo cursor, Integer error ) {
	    super(builder);
		this.requestid  = requestid;
		this.posts  = immutableCopyOf( posts );
		this.cursor = cursor;
		this.error = error;
	}
	
	ResponsePostInfo( ResponsePostInfo$Builder builder )
	{
		this( builder,  builder.requestid, builder.posts, builder.cursor, builder.error );
	}
	
	@Override
	public final boolean equals ( Object obj )
	{
		if( obj == this )
			return true;
		if( !( obj instanceof ResponsePostInfo ) )
			return false;
		final ResponsePostInfo other = (ResponsePostInfo)obj;
		return equals( requestid, other.requestid ) && equals( posts, other.posts ) && equals( cursor, other.cursor ) && equals( error, other.error );
	}

	@Override
	public final int hashCode()
	{
		int ret = hashCode;
		// Zero doubles as the "not cached" marker, so a real hash of 0 is recomputed each time.
		if( ret == 0 )
		{
			ret = requestid != null ? requestid.hashCode() : 0;
			// Null posts add 1. With all fields null the value runs 0, 1, 37, 1369.
			ret = ret * 37 + ( posts != null ? posts.hashCode() : 1 );
			ret = ret * 37 + ( cursor != null ? cursor.hashCode() : 0 );
			ret = ret * 37 + ( error != null ? error.hashCode() : 0 );
			hashCode = ret;
		}
		return ret;
	}

}
