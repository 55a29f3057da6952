/*
 * Mutable builder pairing a required item_id with a list of int user_id values. build() rejects a
 * missing item_id before the ItemShareInfo constructor freezes the list.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.List;

public final class ItemShareInfo$Builder extends Message.Builder<ItemShareInfo>
{
	public Long item_id;
	public List<Integer> user_id;

	public ItemShareInfo$Builder()
	{
	}

	/**
	 * Fill the values from the source Message.
	 * 
	 * @param message
	 *        the source to copy.
	 */
	public ItemShareInfo$Builder( ItemShareInfo message)
	{
		super( message );
		if (message == null)
			return;
		this.item_id = message.item_id;
		this.user_id = (message.user_id == null ? null : new java.util.ArrayList<>(message.user_id));
	}

	public final ItemShareInfo$Builder item_id( Long item_id)
	{
		this.item_id = item_id;
		return this;
	}

	/**
	 * Keeps the caller's list reference, so until build() copies it, changes made to that list
	 * still affect the result.
	 */
	public final ItemShareInfo$Builder user_id( List<Integer> user_id)
	{
		this.user_id = user_id;
		return this;
	}

	@Override
	public final ItemShareInfo build()
	{
		checkRequiredFields();
		return new ItemShareInfo(this);
	}
}
