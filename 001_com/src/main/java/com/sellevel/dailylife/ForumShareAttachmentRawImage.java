/*
 * Immutable protobuf message carrying one optional string field, number 1, and created through its
 * builder. Equality and the cached hash depend only on that field.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ForumShareAttachmentRawImage extends Message
{
	public static final String DEFAULT_FILENAME = "";

	@ProtoField( tag = 1, type = Message.Datatype.STRING )
	public final String filename;

	ForumShareAttachmentRawImage( ForumShareAttachmentRawImage$Builder builder )
	{
		super( builder );
		this.filename = builder.filename;
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( other == this )
		{
			return true;
		}
		if ( !(other instanceof ForumShareAttachmentRawImage) )
		{
			return false;
		}
		ForumShareAttachmentRawImage o = (ForumShareAttachmentRawImage)other;
		return equals( this.filename, o.filename );
	}

	@Override
	public final int hashCode()
	{
		int result = this.hashCode;
		if ( result == 0 )
		{
			// The hash is the filename's String hash, or 0 when filename is null. A 0 result is
			// not cached and is recomputed on the next call.
			result = this.filename != null ? this.filename.hashCode() : 0;
			this.hashCode = result;
		}
		return result;
	}
}
