/*
 * Immutable protobuf message holding a repeated list of SystemAdminTab entries. Building it, or
 * calling the public constructor, goes through one private constructor that stores the list via
 * the base class's immutableCopyOf. equals and hashCode both rest on the list's own equality and
 * hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SystemAdminTabList extends Message
{

	private static final long serialVersionUID = 0L;
	public static final List<SystemAdminTabList$SystemAdminTab> DEFAULT_ADMIN = Collections.emptyList();

	@ProtoField(tag = 1, label = Message.Label.REPEATED)
	public final List<SystemAdminTabList$SystemAdminTab> Admin;

	public SystemAdminTabList(final List<SystemAdminTabList$SystemAdminTab> Admin) {
	    this(new SystemAdminTabList$Builder(), Admin);
	}

	private SystemAdminTabList(SystemAdminTabList$Builder builder, final List<SystemAdminTabList$SystemAdminTab> Admin) {
	    super(builder);
		this.Admin = immutableCopyOf(Admin);
	}

	SystemAdminTabList(final SystemAdminTabList$Builder builder) {
		this(builder, builder.Admin);
	}

	@Override
	public final boolean equals(final Object other) {
		// List equality is positional, so two lists match only with equal entries in the same
		// order.
		return (other == this) || ((other instanceof SystemAdminTabList) && this.equals(this.Admin, ((SystemAdminTabList) other).Admin));
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// A null Admin hashes to 1, the same value List.hashCode gives an empty list, so both
			// cases land in one bucket.
			result = ((this.Admin != null) ? this.Admin.hashCode() : 1);
			this.hashCode = result;
		}
		return result;
	}
}
