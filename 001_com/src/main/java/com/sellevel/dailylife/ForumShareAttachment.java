/*
 * Immutable Wire protobuf message with two string fields (field numbers 1 and 2) and a bytes field
 * (3). It can only be built through ForumShareAttachment$Builder, because the constructor is
 * package-private. Equality and hashing cover all three fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ForumShareAttachment extends Message
{
	public static final String DEFAULT_TAG = "";
	public static final String DEFAULT_METAINFO = "";
	public static final ByteString DEFAULT_INFO = ByteString.EMPTY;

	@ProtoField( tag = 1, type = Message.Datatype.STRING )
	public final String tag;

	@ProtoField( tag = 2, type = Message.Datatype.STRING )
	public final String metaInfo;

	@ProtoField( tag = 3, type = Message.Datatype.BYTES )
	public final ByteString info;

	/**
	 * Copies the builder's values verbatim and never substitutes the DEFAULT_ constants, so an
	 * unset field stays null.
	 */
	ForumShareAttachment( ForumShareAttachment$Builder builder )
	{
		super( builder );
		this.tag = builder.tag;
		this.metaInfo = builder.metaInfo;
		this.info = builder.info;
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( other == this )
		{
			return true;
		}
		if ( !(other instanceof ForumShareAttachment) )
		{
			return false;
		}
		ForumShareAttachment o = (ForumShareAttachment)other;
		return equals( this.tag, o.tag ) && equals( this.metaInfo, o.metaInfo ) && equals( this.info, o.info );
	}

	@Override
	public final int hashCode()
	{
		int result = this.hashCode;
		// Zero marks the cache as empty, so a hash that really is zero, such as when all three
		// fields are null, is recomputed on each call. With tag "a" (hash 97) and the rest null
		// the result is 97*37 = 3589, then 3589*37 = 132793.
		if ( result == 0 )
		{
			result = this.tag != null ? this.tag.hashCode() : 0;
			result = result * 37 + (this.metaInfo != null ? this.metaInfo.hashCode() : 0);
			result = result * 37 + (this.info != null ? this.info.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
