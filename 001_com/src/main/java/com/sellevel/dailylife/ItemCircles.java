/*
 * Immutable protobuf message linking one required int64 item_id (field 1) to a repeated int32 list
 * (field 2). It serves as the element type of ItemCirclesResponse's repeated field, and equality
 * and hashing cover both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ItemCircles extends Message
{
	public static final Long DEFAULT_ITEM_ID = Long.valueOf( 0L );
	public static final List<Integer> DEFAULT_CIRCLE_IDS = Collections.emptyList();

	@ProtoField( tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
	public final Long item_id;

	@ProtoField( tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED )
	public final List<Integer> circle_ids;

	ItemCircles( ItemCircles$Builder builder )
	{
		super( builder );
		this.item_id = builder.item_id;
		this.circle_ids = immutableCopyOf( builder.circle_ids );
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( other == this )
		{
			return true;
		}
		if ( !(other instanceof ItemCircles) )
		{
			return false;
		}
		ItemCircles o = (ItemCircles)other;
		return equals( this.item_id, o.item_id ) && equals( this.circle_ids, o.circle_ids );
	}

	@Override
	public final int hashCode()
	{
		int result = this.hashCode;
		if ( result == 0 )
		{
			// Computes hash(item_id)*37 + hash(list), with null counting as 0. For example,
			// item_id 5L (Long hash 5) with an empty list (hash 1) gives 186.
			result = this.item_id != null ? this.item_id.hashCode() : 0;
			result = result * 37 + (this.circle_ids != null ? this.circle_ids.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
