/*
 * Mutable builder for AssignReply: callers fill fields through the chained setters or copy them
 * from an existing message, then call build, which checks the required fields before handing the
 * whole builder to the message constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class AssignReply$Builder extends Message.Builder<AssignReply> {
	
	public Integer id;
	public Boolean res;
	public Boolean is_random;
	public Integer assigned_id;
	public Integer timestamp;
	
	public AssignReply$Builder() {
		
	}
	
	public AssignReply$Builder(AssignReply message) {
		// super(message) carries over the message's unknown fields; a null message leaves every
		// field null.
		super(message);
		if (message == null) {
			return;
		}
		this.id          = message.id;
		this.res         = message.res;
		this.is_random   = message.is_random;
		this.assigned_id = message.assigned_id;
		this.timestamp   = message.timestamp;
	}
	
	public final AssignReply$Builder id(Integer id) {
		this.id = id;
		return this;
	}
	
	public final AssignReply$Builder res(Boolean res) {
		this.res = res;
		return this;
	}
	
	public final AssignReply$Builder is_random(Boolean is_random) {
		this.is_random = is_random;
		return this;
	}
	
	public final AssignReply$Builder assigned_id(Integer assigned_id) {
		this.assigned_id = assigned_id;
		return this;
	}
	
	public final AssignReply$Builder timestamp(Integer timestamp) {
		this.timestamp = timestamp;
		return this;
	}
	
	@Override
	public final AssignReply build() {
		// Fails while id, res or is_random is still null, because those three are marked REQUIRED
		// on AssignReply.
		checkRequiredFields();
		return new AssignReply(this);
	}
	
}
