/*
 * Mutable builder for ItemCirclesResponse holding the required request_id and a list of
 * ItemCircles entries. build() enforces request_id, and the message constructor then freezes the
 * list.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ItemCirclesResponse$Builder extends Message.Builder<ItemCirclesResponse>
{
	public ByteString request_id;
	public List<ItemCircles> item_circles;

	public ItemCirclesResponse$Builder()
	{
	}

	/**
	 * Fill the values from the source Message.
	 * 
	 * @param message
	 *        the source to copy.
	 */
	public ItemCirclesResponse$Builder( ItemCirclesResponse message)
	{
		super( message );
		if (message == null)
			return;
		this.request_id = message.request_id;
		// A fresh ArrayList is made, so entries added through this builder do not touch the source
		// message. The ItemCircles elements themselves are the same objects, not copies.
		this.item_circles = (message.item_circles == null ? null : new java.util.ArrayList<>(message.item_circles));
	}

	public final ItemCirclesResponse$Builder request_id( ByteString request_id)
	{
		this.request_id = request_id;
		return this;
	}

	public final ItemCirclesResponse$Builder item_circles( List<ItemCircles> item_circles)
	{
		this.item_circles = item_circles;
		return this;
	}

	@Override
	public final ItemCirclesResponse build()
	{
		checkRequiredFields();
		return new ItemCirclesResponse(this);
	}
}
