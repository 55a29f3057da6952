/*
 * Immutable protobuf message carrying a required bytes request_id (field 1) together with a
 * repeated list of nested ItemCircles messages (field 2). It is constructed only through its
 * builder, holds the list as an immutable copy, and compares and hashes by both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ItemCirclesResponse extends Message
{
	public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
	public static final List<ItemCircles> DEFAULT_ITEM_CIRCLES = Collections.emptyList();

	@ProtoField( tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED )
	public final ByteString request_id;

	@ProtoField( tag = 2, label = Message.Label.REPEATED )
	public final List<ItemCircles> item_circles;

	ItemCirclesResponse( ItemCirclesResponse$Builder builder )
	{
		super( builder );
		this.request_id = builder.request_id;
		this.item_circles = immutableCopyOf( builder.item_circles );
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( other == this )
		{
			return true;
		}
		if ( !(other instanceof ItemCirclesResponse) )
		{
			return false;
		}
		ItemCirclesResponse o = (ItemCirclesResponse)other;
		return equals( this.request_id, o.request_id ) && equals( this.item_circles, o.item_circles );
	}

	@Override
	public final int hashCode()
	{
		int result = this.hashCode;
		if ( result == 0 )
		{
			result = this.request_id != null ? this.request_id.hashCode() : 0;
			// The list hash comes from List.hashCode, which combines each ItemCircles element's
			// own cached hash, so the order of entries matters.
			result = result * 37 + (this.item_circles != null ? this.item_circles.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
