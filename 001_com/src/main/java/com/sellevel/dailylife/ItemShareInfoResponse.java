/*
 * Immutable protobuf message carrying a required bytes request_id (field 1) and a repeated list of
 * nested ItemShareInfo messages (field 2). Instances come from its builder, the constructor keeps
 * an immutable copy of the list, and equals and hashCode cover both fields.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ItemShareInfoResponse extends Message
{
	public static final ByteString DEFAULT_REQUEST_ID = ByteString.EMPTY;
	public static final List<ItemShareInfo> DEFAULT_SHARE_INFO = Collections.emptyList();

	@ProtoField( tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED )
	public final ByteString request_id;

	@ProtoField( tag = 2, label = Message.Label.REPEATED )
	public final List<ItemShareInfo> share_info;

	ItemShareInfoResponse( ItemShareInfoResponse$Builder builder )
	{
		super( builder );
		this.request_id = builder.request_id;
		this.share_info = immutableCopyOf( builder.share_info );
	}

	@Override
	public final boolean equals( Object other )
	{
		if ( other == this )
		{
			return true;
		}
		if ( !(other instanceof ItemShareInfoResponse) )
		{
			return false;
		}
		ItemShareInfoResponse o = (ItemShareInfoResponse)other;
		return equals( this.request_id, o.request_id ) && equals( this.share_info, o.share_info );
	}

	@Override
	public final int hashCode()
	{
		int result = this.hashCode;
		if ( result == 0 )
		{
			result = this.request_id != null ? this.request_id.hashCode() : 0;
			// request_id's hash is multiplied by 37 and added to the list's hash, which depends on
			// each entry's hash and on the order of entries.
			result = result * 37 + (this.share_info != null ? this.share_info.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
