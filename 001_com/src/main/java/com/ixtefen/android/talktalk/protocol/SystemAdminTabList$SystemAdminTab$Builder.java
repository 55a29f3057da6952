/*
 * Accumulates a user id and an IP value for one SystemAdminTab entry via chainable setters,
 * optionally copied from an existing entry. build() refuses to construct the entry until both
 * required fields are set.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SystemAdminTabList$SystemAdminTab$Builder extends Message.Builder<SystemAdminTabList$SystemAdminTab>
{

	public Integer UserId;
	public Integer IP;

	public SystemAdminTabList$SystemAdminTab$Builder() {
		super();
	}

	public SystemAdminTabList$SystemAdminTab$Builder(final SystemAdminTabList$SystemAdminTab message) {
		super(message);
		// A null message just yields an empty builder with both fields null.
		if ((message == null)){
			return;
		}
		this.UserId = message.UserId;
		this.IP = message.IP;
	}

	public final SystemAdminTabList$SystemAdminTab$Builder UserId(final Integer value) {
		this.UserId = value;
		return this;
	}

	public final SystemAdminTabList$SystemAdminTab$Builder IP(final Integer value) {
		this.IP = value;
		return this;
	}

	@Override
	public final SystemAdminTabList$SystemAdminTab build() {
		this.checkRequiredFields();
		return new SystemAdminTabList$SystemAdminTab(this);
	}
}
