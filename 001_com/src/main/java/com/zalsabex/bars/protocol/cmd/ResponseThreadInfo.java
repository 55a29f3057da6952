/*
 * Immutable response holding a request id, a repeated list of ThreadInfo messages, a CursorInfo
 * and an error code, encoded by Wire under tags 1 to 4. Whether built through the public
 * constructor or through ResponseThreadInfo$Builder.build(), construction ends in the private
 * constructor. That constructor stores threads via immutableCopyOf and the other fields as passed.
 * equals compares the four fields, and hashCode computes once and caches the value in the
 * inherited hashCode field.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

import java.util.Collections;
import java.util.List;

public final class ResponseThreadInfo extends Message
{
	private static final long serialVersionUID = 0L;

	@ProtoField(tag=1, type=Message.Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag=2, label=Message.Label.REPEATED)
	public final List<ThreadInfo> threads;

	@ProtoField(tag=3)
	public final CursorInfo cursor;

	@ProtoField(tag=4, type=Message.Datatype.INT32)
	public final Integer error;
	
	/**
	 * The constructors never fill in these defaults; an unset field stays null, and readers should
	 * treat it as the matching constant.
	 */
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	
	public static final List<ThreadInfo> DEFAULT_THREADS = Collections.emptyList();
	public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
	
	public ResponseThreadInfo( ByteString requestid, List<ThreadInfo> threads, CursorInfo cursor, Integer error) {
	    // The fresh builder is created only because the base constructor takes one.
	    this(new ResponseThreadInfo$Builder(), requestid, threads, cursor, error);
	}

	private ResponseThreadInfo(ResponseThreadInfo$Builder builder,  ByteString requestid, List<ThreadInfo> threads, CursorInfo cursor, Integer error) {
	    super(builder);
		this.requestid = requestid;
		this.threads = immutableCopyOf(threads);
		this.cursor = cursor;
		this.error = error;
	}
	
	ResponseThreadInfo( ResponseThreadInfo$Builder builder)
	{
		this( builder, builder.requestid, builder.threads, builder.cursor, builder.error );
	}

	@Override
	public final boolean equals ( Object obj )
	{

		if( obj == this )
			return true;
		if( !( obj instanceof ResponseThreadInfo ) )
			return false;
		final ResponseThreadInfo other = (ResponseThreadInfo)obj;
		return equals( requestid, other.requestid ) && equals( threads, other.threads ) && equals( cursor, other.cursor ) && equals( error, other.error );
	}

	@Override
	public final int hashCode()
	{
		int ret = hashCode;
		// A cached 0 counts as "not computed", so a message whose real hash is 0 pays for
		// recomputation on each call.
		if( ret == 0 )
		{
			ret = requestid != null ? requestid.hashCode() : 0;
			// A null list adds 1 rather than 0. With every field null the value goes 0, 1, 37,
			// 1369.
			ret = ret * 37 + ( threads != null ? threads.hashCode() : 1 );
			ret = ret * 37 + ( cursor != null ? cursor.hashCode() : 0 );
			ret = ret * 37 + ( error != null ? error.hashCode() : 0 );
			hashCode = ret;
		}
		return ret;
	}
}
