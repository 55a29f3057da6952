/*
 * Fills in the four optional INT32 fields of a RequestApproval, either from scratch or copied from
 * an existing message, through setters that return the builder for chaining.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestApproval$Builder extends Message.Builder<RequestApproval> {

	public Integer ChannelId;
	public Integer SubChannelId;
	public Integer ApplicantId;
	public Integer OwnerId;

	public RequestApproval$Builder() {
		super();
	}

	public RequestApproval$Builder(RequestApproval message) {
		super(message);
		// A null source leaves all four fields null.
		if (message == null) return;
		this.ChannelId = message.ChannelId;
		this.SubChannelId = message.SubChannelId;
		this.ApplicantId = message.ApplicantId;
		this.OwnerId = message.OwnerId;
	}

	public final RequestApproval$Builder ChannelId(Integer value) {
		this.ChannelId = value;
		return this;
	}

	public final RequestApproval$Builder SubChannelId(Integer value) {
		this.SubChannelId = value;
		return this;
	}

	public final RequestApproval$Builder ApplicantId(Integer value) {
		this.ApplicantId = value;
		return this;
	}

	public final RequestApproval$Builder OwnerId(Integer value) {
		this.OwnerId = value;
		return this;
	}

	@Override
	public final RequestApproval build() {
		// There is no checkRequiredFields() call because none of RequestApproval's fields is
		// marked REQUIRED, so any mix of set and unset fields builds.
		return new RequestApproval(this);
	}
}
