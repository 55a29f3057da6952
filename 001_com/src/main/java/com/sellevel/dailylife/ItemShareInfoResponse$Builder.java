/*
 * Mutable builder for ItemShareInfoResponse holding the required request_id and a list of
 * ItemShareInfo entries. The setters return the builder for chaining, and build() enforces
 * request_id before the message is constructed.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ItemShareInfoResponse$Builder extends Message.Builder<ItemShareInfoResponse>
{
	public ByteString request_id;
	public List<ItemShareInfo> share_info;

	public ItemShareInfoResponse$Builder()
	{
	}

	/**
	 * Fill the values from the source Message.
	 * 
	 * @param message
	 *        the source to copy.
	 */
	public ItemShareInfoResponse$Builder( ItemShareInfoResponse message)
	{
		super( message );
		if (message == null)
			return;
		this.request_id = message.request_id;
		// Copies the list so the builder can be edited without changing the source message, while
		// the entries remain the same ItemShareInfo objects.
		this.share_info = (message.share_info == null ? null : new java.util.ArrayList<>(message.share_info));
	}

	public final ItemShareInfoResponse$Builder request_id( ByteString request_id)
	{
		this.request_id = request_id;
		return this;
	}

	public final ItemShareInfoResponse$Builder share_info( List<ItemShareInfo> share_info)
	{
		this.share_info = share_info;
		return this;
	}

	@Override
	public final ItemShareInfoResponse build()
	{
		checkRequiredFields();
		return new ItemShareInfoResponse(this);
	}
}
