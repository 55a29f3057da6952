/*
 * Mutable builder that collects the tag, metaInfo and info values and passes itself to the
 * ForumShareAttachment constructor, which reads these public fields directly. The setters store
 * values as given and return the builder, so calls can be chained.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ForumShareAttachment$Builder extends Message.Builder<ForumShareAttachment>
{
	public String tag;
	public String metaInfo;
	public ByteString info;

	public ForumShareAttachment$Builder()
	{
	}

	/**
	 * Fill the values from the source Message.
	 * 
	 * @param message
	 *        the source to copy.
	 */
	public ForumShareAttachment$Builder( ForumShareAttachment message)
	{
		super( message );
		// A null source leaves every field null, the same as the no-argument constructor.
		if (message == null)
			return;
		this.tag = message.tag;
		this.metaInfo = message.metaInfo;
		this.info = message.info;
	}

	public final ForumShareAttachment$Builder tag( String tag)
	{
		this.tag = tag;
		return this;
	}

	public final ForumShareAttachment$Builder metaInfo( String metaInfo)
	{
		this.metaInfo = metaInfo;
		return this;
	}

	public final ForumShareAttachment$Builder info( ByteString info)
	{
		this.info = info;
		return this;
	}

	@Override
	public final ForumShareAttachment build()
	{
		// No required-field check is made here because none of the three fields is declared
		// required.
		return new ForumShareAttachment(this);
	}
}
