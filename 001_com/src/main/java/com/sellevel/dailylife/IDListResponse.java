/*
 * Immutable Wire protobuf message holding a required bytes request_id, a repeated int64 ids list,
 * a Cursor field, two int32 fields, two int64 fields and a second repeated int64 list. Instances
 * come only from IDListResponse$Builder, which enforces the required field. The constructor
 * freezes both lists, and equals and hashCode walk all eight fields in the same order.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class IDListResponse extends Message
{
	public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
	public static final List<Long> DEFAULT_IDS = Collections.emptyList();
	public static final Integer DEFAULT_ITEM_COUNT = Integer.valueOf( 0 );
	public static final Long DEFAULT_MAX_ID = Long.valueOf( 0L );
	public static final Long DEFAULT_MIN_ID = Long.valueOf( 0L );
	public static final Integer DEFAULT_BUDDY_ID = Integer.valueOf( 0 );
	public static final List<Long> DEFAULT_DELETED_IDS = Collections.emptyList();

	/**
	 * The tag values are the wire field numbers, so changing one breaks compatibility with data
	 * already encoded under the old number.
	 */
	@ProtoField( tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED )
	public final ByteString request_id;

	@ProtoField( tag = 2, type = Message.Datatype.INT64, label = Message.Label.REPEATED )
	public final List<Long> ids;

	@ProtoField( tag = 3 )
	public final Cursor cursor_info;

	@ProtoField( tag = 4, type = Message.Datatype.INT32 )
	public final Integer item_count;

	@ProtoField( tag = 5, type = Message.Datatype.INT64 )
	public final Long max_id;

	@ProtoField( tag = 6, type = Message.Datatype.INT64 )
	public final Long min_id;

	@ProtoField( tag = 7, type = Message.Datatype.INT32 )
	public final Integer buddy_id;

	@ProtoField( tag = 8, type = Message.Datatype.INT64, label = Message.Label.REPEATED )
	public final List<Long> deleted_ids;

	IDListResponse( IDListResponse$Builder builder )
	{
		super( builder );
		this.request_id = builder.request_id;
		// immutableCopyOf freezes the list, so later changes to the builder's list cannot alter
		// this message.
		this.ids = immutableCopyOf( builder.ids );
		this.cursor_info = builder.cursor_info;
		// Scalar fields are copied as they are and the DEFAULT_ constants are not applied, so
		// unset optional fields stay null.
		this.item_count = builder.item_count;
		this.max_id = builder.max_id;
		this.min_id = builder.min_id;
		this.buddy_id = builder.buddy_id;
		this.deleted_ids = immutableCopyOf( builder.deleted_ids );
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( other == this )
		{
			return true;
		}
		if ( !(other instanceof IDListResponse) )
		{
			return false;
		}
		IDListResponse o = (IDListResponse)other;
		// Each field goes through Message's null-safe comparison, and lists compare element by
		// element in order.
		return equals( this.request_id, o.request_id ) && equals( this.ids, o.ids ) && equals( this.cursor_info, o.cursor_info ) && equals( this.item_count, o.item_count ) && equals( this.max_id, o.max_id ) && equals( this.min_id, o.min_id ) && equals( this.buddy_id, o.buddy_id ) && equals( this.deleted_ids, o.deleted_ids );
	}

	@Override
	public final int hashCode()
	{
		int result = this.hashCode;
		if ( result == 0 )
		{
			// Each step multiplies the running value by 37 and adds the next field's hash, with
			// null counting as 0, and int overflow wraps. For example, with request_id null, ids
			// empty (list hash 1) and the other six fields null, the value grows 1, 37, 1369, …
			// 69343957 and then 2565726409, which wraps to -1729240887.
			result = this.request_id != null ? this.request_id.hashCode() : 0;
			result = result * 37 + (this.ids != null ? this.ids.hashCode() : 0);
			result = result * 37 + (this.cursor_info != null ? this.cursor_info.hashCode() : 0);
			result = result * 37 + (this.item_count != null ? this.item_count.hashCode() : 0);
			result = result * 37 + (this.max_id != null ? this.max_id.hashCode() : 0);
			result = result * 37 + (this.min_id != null ? this.min_id.hashCode() : 0);
			result = result * 37 + (this.buddy_id != null ? this.buddy_id.hashCode() : 0);
			result = result * 37 + (this.deleted_ids != null ? this.deleted_ids.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
