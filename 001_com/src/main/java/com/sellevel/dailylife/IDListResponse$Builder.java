/*
 * Mutable builder for IDListResponse that holds one value per message field, including two lists
 * of longs. It checks the required request_id before constructing the message. Values are kept by
 * reference until build, when the message constructor takes immutable copies of the lists.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class IDListResponse$Builder extends Message.Builder<IDListResponse>
{
	public ByteString request_id;
	public List<Long> ids;
	public Cursor cursor_info;
	public Integer item_count;
	public Long max_id;
	public Long min_id;
	public Integer buddy_id;
	public List<Long> deleted_ids;

	public IDListResponse$Builder()
	{
	}

	/**
	 * Fill the values from the source Message.
	 * 
	 * @param message
	 *        the source to copy.
	 */
	public IDListResponse$Builder( IDListResponse message)
	{
		super( message );
		if (message == null)
			return;
		this.request_id = message.request_id;
		// Lists are copied into fresh ArrayLists, so edits made through the builder do not reach
		// the source message's lists. A null list stays null.
		this.ids = (message.ids == null ? null : new java.util.ArrayList<>(message.ids));
		this.cursor_info = message.cursor_info;
		this.item_count = message.item_count;
		this.max_id = message.max_id;
		this.min_id = message.min_id;
		this.buddy_id = message.buddy_id;
		this.deleted_ids = (message.deleted_ids == null ? null : new java.util.ArrayList<>(message.deleted_ids));
	}

	public final IDListResponse$Builder request_id( ByteString request_id)
	{
		this.request_id = request_id;
		return this;
	}

	/**
	 * Stores the caller's list itself, so changes to that list before build() show up in the
	 * message and changes after build() do not.
	 */
	public final IDListResponse$Builder ids( List<Long> ids)
	{
		this.ids = ids;
		return this;
	}

	public final IDListResponse$Builder cursor_info( Cursor cursor_info)
	{
		this.cursor_info = cursor_info;
		return this;
	}

	public final IDListResponse$Builder item_count( Integer item_count)
	{
		this.item_count = item_count;
		return this;
	}

	public final IDListResponse$Builder max_id( Long max_id)
	{
		this.max_id = max_id;
		return this;
	}

	public final IDListResponse$Builder min_id( Long min_id)
	{
		this.min_id = min_id;
		return this;
	}

	public final IDListResponse$Builder buddy_id( Integer buddy_id)
	{
		this.buddy_id = buddy_id;
		return this;
	}

	public final IDListResponse$Builder deleted_ids( List<Long> deleted_ids)
	{
		this.deleted_ids = deleted_ids;
		return this;
	}

	@Override
	public final IDListResponse build()
	{
		// Runs before construction, so a builder without request_id, the only field marked
		// required, is rejected instead of producing an incomplete message.
		checkRequiredFields();
		return new IDListResponse(this);
	}
}
