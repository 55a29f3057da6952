/*
 * Mutable builder pairing a required item_id with a list of int circle ids. build() checks that
 * item_id is set before the ItemCircles constructor freezes the list.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.List;

public final class ItemCircles$Builder extends Message.Builder<ItemCircles>
{
	public Long item_id;
	public List<Integer> circle_ids;

	public ItemCircles$Builder()
	{
	}

	/**
	 * Fill the values from the source Message.
	 * 
	 * @param message
	 *        the source to copy.
	 */
	public ItemCircles$Builder( ItemCircles message)
	{
		super( message );
		if (message == null)
			return;
		this.item_id = message.item_id;
		// The list is copied, so editing the builder leaves the source message's list untouched.
		this.circle_ids = (message.circle_ids == null ? null : new java.util.ArrayList<>(message.circle_ids));
	}

	public final ItemCircles$Builder item_id( Long item_id)
	{
		this.item_id = item_id;
		return this;
	}

	public final ItemCircles$Builder circle_ids( List<Integer> circle_ids)
	{
		this.circle_ids = circle_ids;
		return this;
	}

	@Override
	public final ItemCircles build()
	{
		checkRequiredFields();
		return new ItemCircles(this);
	}
}
