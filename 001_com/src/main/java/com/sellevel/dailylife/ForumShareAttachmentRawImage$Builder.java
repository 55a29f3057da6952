/*
 * Mutable builder holding the single filename value that the ForumShareAttachmentRawImage
 * constructor reads. The setter returns the builder for chaining, and a null source in the copy
 * constructor leaves filename null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class ForumShareAttachmentRawImage$Builder extends Message.Builder<ForumShareAttachmentRawImage>
{
	public String filename;

	public ForumShareAttachmentRawImage$Builder()
	{
	}

	/**
	 * Fill the values from the source Message.
	 * 
	 * @param message
	 *        the source to copy.
	 */
	public ForumShareAttachmentRawImage$Builder( ForumShareAttachmentRawImage message)
	{
		super( message );
		if (message == null)
			return;
		this.filename = message.filename;
	}

	public final ForumShareAttachmentRawImage$Builder filename( String filename)
	{
		this.filename = filename;
		return this;
	}

	/**
	 * Builds without a required-field check because filename is optional.
	 */
	@Override
	public final ForumShareAttachmentRawImage build()
	{
		return new ForumShareAttachmentRawImage(this);
	}
}
