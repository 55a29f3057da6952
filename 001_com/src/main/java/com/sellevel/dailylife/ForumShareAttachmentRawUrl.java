/*
 * Immutable protobuf message with two optional string fields, url as field 1 and thumbUrl as field
 * 2, built from its builder. equals compares both fields, and hashCode combines them and caches
 * the result.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ForumShareAttachmentRawUrl extends Message
{
	public static final String DEFAULT_URL = "";
	public static final String DEFAULT_THUMBURL = "";

	@ProtoField( tag = 1, type = Message.Datatype.STRING )
	public final String url;

	@ProtoField( tag = 2, type = Message.Datatype.STRING )
	public final String thumbUrl;

	ForumShareAttachmentRawUrl( ForumShareAttachmentRawUrl$Builder builder )
	{
		super( builder );
		this.url = builder.url;
		this.thumbUrl = builder.thumbUrl;
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( other == this )
		{
			return true;
		}
		if ( !(other instanceof ForumShareAttachmentRawUrl) )
		{
			return false;
		}
		ForumShareAttachmentRawUrl o = (ForumShareAttachmentRawUrl)other;
		return equals( this.url, o.url ) && equals( this.thumbUrl, o.thumbUrl );
	}

	@Override
	public final int hashCode()
	{
		int result = this.hashCode;
		if ( result == 0 )
		{
			// Combines the fields as hash(url)*37 + hash(thumbUrl), with null counting as 0. For
			// example, url "a" (hash 97) and a null thumbUrl give 3589.
			result = this.url != null ? this.url.hashCode() : 0;
			result = result * 37 + (this.thumbUrl != null ? this.thumbUrl.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
