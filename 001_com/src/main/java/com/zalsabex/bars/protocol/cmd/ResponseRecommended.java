/*
 * Immutable response with a request id, a version number, one nested RecommendedInfo message and
 * an error code, encoded by Wire under tags 1 to 4. The public constructor and
 * ResponseRecommended$Builder.build() both reach the private constructor. With no list field, that
 * constructor stores each value unchanged. equals compares all four fields, and hashCode combines
 * them with a factor of 37 and caches the result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class ResponseRecommended extends Message
{
	private static final long serialVersionUID = 0L;

	@ProtoField(tag=1, type=Message.Datatype.BYTES)
	public final ByteString requestid;

	@ProtoField(tag=2, type=Message.Datatype.INT32)
	public final Integer version;

	@ProtoField(tag=3)
	public final RecommendedInfo info;

	@ProtoField(tag=4, type=Message.Datatype.INT32)
	public final Integer error;
	
	/**
	 * The constructors do not apply these values. An unset field stays null, and readers assume
	 * the matching default.
	 */
	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
	public static final Integer DEFAULT_ERROR = Integer.valueOf(0);
	
	public ResponseRecommended( ByteString requestid, Integer version, RecommendedInfo info, Integer error ) {
	    // The empty builder only satisfies the base constructor.
	    this(new ResponseRecommended$Builder(), requestid, version, info, error);
	}

	private ResponseRecommended(ResponseRecommended$Builder builder,  ByteString requestid, Integer version, RecommendedInfo info, Integer error ) {
	    super(builder);
		this.requestid  = requestid;
		this.version  = version;
		this.info = info;
		this.error = error;
	}
	
	ResponseRecommended( ResponseRecommended$Builder builder )
	{
		this( builder,  builder.requestid, builder.version, builder.info, builder.error );
	}
	
	@Override
	public final boolean equals ( Object obj )
	{

		if( obj == this )
			return true;
		if( !( obj instanceof ResponseRecommended ) )
			return false;
		final ResponseRecommended other = (ResponseRecommended)obj;
		return equals( requestid, other.requestid ) && equals( version, other.version ) && equals( info, other.info ) && equals( error, other.error );
	}

	@Override
	public final int hashCode()
	{
		int ret = this.hashCode;
		// Zero means not cached. Unlike the list-bearing responses, every null field here adds 0,
		// so an all-null message hashes to 0 and is recomputed on every call. With only error set
		// to 5, the steps give 0, 0, 0 and then 5.
		if( ret == 0 )
		{
			ret = requestid != null ? requestid.hashCode() : 0;
			ret = ret * 37 + ( version != null ? version.hashCode() : 0);
			ret = ret * 37 + ( info != null ? info.hashCode() : 0 );
			ret = ret * 37 + ( error != null ? error.hashCode() : 0 );
			this.hashCode = ret;
		}
		return ret;
	}
	
}
