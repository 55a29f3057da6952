/*
 * Sets up a RequestBannedIPList with a page number, an optional page size and an optional
 * sub-channel id, either from scratch or copied from an existing request. build() checks the
 * builder, then hands it to the message's package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RequestBannedIPList$Builder extends Message.Builder<RequestBannedIPList> {

	public Integer Page;
	public Integer PageSize;
	public Integer SubChannelId;

	public RequestBannedIPList$Builder() {
		super();
	}

	public RequestBannedIPList$Builder(RequestBannedIPList message) {
		super(message);
		if (message == null) return;
		this.Page = message.Page;
		this.PageSize = message.PageSize;
		this.SubChannelId = message.SubChannelId;
	}

	public final RequestBannedIPList$Builder Page(Integer value) {
		this.Page = value;
		return this;
	}

	public final RequestBannedIPList$Builder PageSize(Integer value) {
		this.PageSize = value;
		return this;
	}

	public final RequestBannedIPList$Builder SubChannelId(Integer value) {
		this.SubChannelId = value;
		return this;
	}

	@Override
	public final RequestBannedIPList build() {
		// Only Page is REQUIRED on the message, so this check concerns Page; PageSize and
		// SubChannelId may stay null.
		checkRequiredFields();
		return new RequestBannedIPList(this);
	}
}
