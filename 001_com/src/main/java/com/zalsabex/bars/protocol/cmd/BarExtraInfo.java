/*
 * Holds extra display data for a bar as an immutable Wire protobuf message: two repeated string
 * lists (iconIds and coverIconIds) and a description string. The constructors pass both lists
 * through Message.immutableCopyOf before storing them. The Builder's list setters run
 * Builder.checkForNulls, and its copy constructor gives the builder fresh ArrayLists. equals and
 * hashCode cover the two lists and the description.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BarExtraInfo extends Message {
	
	private static final long serialVersionUID = 0L;

	public static final List<String> DEFAULT_ICONIDS = Collections.emptyList();

	public static final List<String> DEFAULT_COVERICONIDS = Collections.emptyList();

	public static final String DEFAULT_DESCRIPTION = "";

	/**
	 * Repeated field: each element is written under tag 1.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
	public final List<String> iconIds;

	@ProtoField(tag = 2, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
	public final List<String> coverIconIds;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String description;

	public BarExtraInfo(List<String> iconIds, List<String> coverIconIds, String description) {
	    this(new Builder(), iconIds, coverIconIds, description);
	}

	BarExtraInfo(Builder builder, List<String> iconIds, List<String> coverIconIds, String description) {
	    super(builder);
		// Lists are stored as whatever immutableCopyOf returns, not as the caller's or builder's
		// reference.
		this.iconIds = immutableCopyOf(iconIds);
		this.coverIconIds = immutableCopyOf(coverIconIds);
		this.description = description;
	}

	BarExtraInfo(Builder builder) {
	    this(builder, builder.iconIds, builder.coverIconIds, builder.description);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof BarExtraInfo))
			return false;
		BarExtraInfo o = (BarExtraInfo) other;
		return equals(iconIds, o.iconIds) && equals(coverIconIds, o.coverIconIds) && equals(description, o.description);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result != 0)
			return result;
		// Null lists seed 1, not 0, which matches the hash of an empty List. Example: iconIds
		// empty (1), coverIconIds null (1), description null (0) gives 1, then 1*37 + 1 = 38, then
		// 38*37 + 0 = 1406.
		result = iconIds != null ? iconIds.hashCode() : 1;
		result = result * 37 + (coverIconIds != null ? coverIconIds.hashCode() : 1);
		result = result * 37 + (description != null ? description.hashCode() : 0);
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<BarExtraInfo> {

	  public List<String> iconIds;

	  public List<String> coverIconIds;

	  public String description;

	  public Builder() {
	    super();
	  }

	  public Builder(BarExtraInfo message) {
	    super(message);
	    if (message == null) {
	      return;
	    }
	    // Fresh ArrayLists let callers change the builder's lists without touching the message's
	    // stored lists.
	    this.iconIds = (message.iconIds == null ? null : new java.util.ArrayList<>(message.iconIds));
	    this.coverIconIds = (message.coverIconIds == null ? null : new java.util.ArrayList<>(message.coverIconIds));
	    this.description = message.description;
	  }

	  public final Builder iconIds(List<String> iconIds) {
	    // The list goes through checkForNulls before it is kept; assigning the public field
	    // directly skips that step.
	    this.iconIds = checkForNulls(iconIds);
	    return this;
	  }

	  public final Builder coverIconIds(List<String> coverIconIds) {
	    this.coverIconIds = checkForNulls(coverIconIds);
	    return this;
	  }

	  public final Builder description(String description) {
	    this.description = description;
	    return this;
	  }

	  @Override
	  public final BarExtraInfo build() {
	    return new BarExtraInfo(this);
	  }
	}
}
