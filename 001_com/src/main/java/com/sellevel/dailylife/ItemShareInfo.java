/*
 * Immutable protobuf message associating one required int64 item_id (field 1) with a repeated
 * int32 user_id list (field 2). It is the element type of ItemShareInfoResponse's list, and equals
 * and hashCode use both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ItemShareInfo extends Message
{
	public static final Long DEFAULT_ITEM_ID = Long.valueOf( 0L );
	public static final List<Integer> DEFAULT_USER_ID = Collections.emptyList();

	@ProtoField( tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED )
	public final Long item_id;

	@ProtoField( tag = 2, type = Message.Datatype.INT32, label = Message.Label.REPEATED )
	public final List<Integer> user_id;

	ItemShareInfo( ItemShareInfo$Builder builder )
	{
		super( builder );
		this.item_id = builder.item_id;
		this.user_id = immutableCopyOf( builder.user_id );
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( other == this )
		{
			return true;
		}
		if ( !(other instanceof ItemShareInfo) )
		{
			return false;
		}
		ItemShareInfo o = (ItemShareInfo)other;
		return equals( this.item_id, o.item_id ) && equals( this.user_id, o.user_id );
	}

	@Override
	public final int hashCode()
	{
		// Computes hash(item_id)*37 + hash(user_id). For example, item_id 3L (hash 3) with an
		// empty list (hash 1) gives 112, which is then cached in the inherited hashCode field.
		int result = this.hashCode;
		if ( result == 0 )
		{
			result = this.item_id != null ? this.item_id.hashCode() : 0;
			result = result * 37 + (this.user_id != null ? this.user_id.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
