/*
 * Mutable builder for the two string values of ForumShareAttachmentRawUrl. The package-private
 * message constructor reads its public fields, and both setters return the builder so they can be
 * chained.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class ForumShareAttachmentRawUrl$Builder extends Message.Builder<ForumShareAttachmentRawUrl>
{
	public String url;
	public String thumbUrl;

	public ForumShareAttachmentRawUrl$Builder()
	{
	}

	/**
	 * Fill the values from the source Message.
	 * 
	 * @param message
	 *        the source to copy.
	 */
	public ForumShareAttachmentRawUrl$Builder( ForumShareAttachmentRawUrl message)
	{
		super( message );
		// Copying from null yields an empty builder with url and thumbUrl both null.
		if (message == null)
			return;
		this.url = message.url;
		this.thumbUrl = message.thumbUrl;
	}

	public final ForumShareAttachmentRawUrl$Builder url( String url)
	{
		this.url = url;
		return this;
	}

	public final ForumShareAttachmentRawUrl$Builder thumbUrl( String thumbUrl)
	{
		this.thumbUrl = thumbUrl;
		return this;
	}

	@Override
	public final ForumShareAttachmentRawUrl build()
	{
		return new ForumShareAttachmentRawUrl(this);
	}
}
