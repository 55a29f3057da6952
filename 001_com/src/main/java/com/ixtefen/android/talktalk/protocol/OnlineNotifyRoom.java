/*
 * Immutable two-field protobuf message holding a room id (tag 1, uint32) and a content string (tag
 * 2), built either directly or from OnlineNotifyRoom$Builder; equality and the cached hash cover
 * both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class OnlineNotifyRoom extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_ROOMID = 0;
	public static final String DEFAULT_CONTENT = "";

	@ProtoField(tag = 1, type = Message.Datatype.UINT32)
	 public final Integer RoomId;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	 public final String Content;

	public OnlineNotifyRoom(Integer RoomId, String Content) {
	    this(new OnlineNotifyRoom$Builder(), RoomId, Content);
	}

	private OnlineNotifyRoom(OnlineNotifyRoom$Builder builder, Integer RoomId, String Content) {
	    super(builder);
		this.RoomId = RoomId;
		this.Content = Content;
	}

	OnlineNotifyRoom(OnlineNotifyRoom$Builder builder) {
		this(builder, builder.RoomId, builder.Content);
	}

	@Override
	public final boolean equals(Object obj) {
		boolean equal;
		if(obj == this) {
			equal = true;
		} else if(!(obj instanceof OnlineNotifyRoom)) {
			equal = false;
		} else {
			OnlineNotifyRoom o = (OnlineNotifyRoom)obj;
			equal = this.equals(this.RoomId, o.RoomId) && this.equals(this.Content, o.Content);
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		// Example: RoomId 1 and Content null give 1 * 37 + 0 = 37. With both null the hash stays
		// 0, so the cache never fills and the sum is redone on each call.
		if(result == 0) {
			int hash = this.RoomId != null?this.RoomId.hashCode():0;
			hash = hash * 37 + (this.Content != null?this.Content.hashCode():0);
			result = hash;
			this.hashCode = hash;
		}

		return result;
	}
}
