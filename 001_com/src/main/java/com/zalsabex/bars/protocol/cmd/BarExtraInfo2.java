/*
 * Carries a bar's pinned-thread data as an immutable Wire protobuf message: a repeated int64 list
 * of sticky thread ids and one int64 fullystickythread. The constructor passes the list through
 * Message.immutableCopyOf, and the scalar is kept as a boxed Long that may be null. A Builder
 * fills the two fields, and its copy constructor copies the list into a new ArrayList. equals and
 * hashCode compare and combine only these two values.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BarExtraInfo2 extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Long> DEFAULT_STICKYTHREADS = Collections.emptyList();
	public static final Long DEFAULT_FULLYSTICKYTHREAD = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.INT64)
	public final List<Long> stickythreads;

	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long fullystickythread;

	public BarExtraInfo2(List<Long> stickythreads, Long fullystickythread) {
	    this(new Builder(), stickythreads, fullystickythread);
	}

	BarExtraInfo2(Builder builder, List<Long> stickythreads, Long fullystickythread) {
	    super(builder);
		// The list is stored as the result of immutableCopyOf rather than as the argument
		// reference.
		this.stickythreads = immutableCopyOf(stickythreads);
		this.fullystickythread = fullystickythread;
	}

	BarExtraInfo2(Builder builder) {
	    this(builder, builder.stickythreads, builder.fullystickythread);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof BarExtraInfo2))
			return false;
		BarExtraInfo2 o = (BarExtraInfo2) other;
		return equals(stickythreads, o.stickythreads) && equals(fullystickythread, o.fullystickythread);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result != 0)
			return result;
		// A null list seeds 1, the same value an empty List hashes to. Example: stickythreads
		// empty (1) and fullystickythread 5 (Long hash 5) give 1*37 + 5 = 42.
		result = stickythreads != null ? stickythreads.hashCode() : 1;
		result = result * 37 + (fullystickythread != null ? fullystickythread.hashCode() : 0);
		hashCode = result;
		return result;
	}

	public static final class Builder extends Message.Builder<BarExtraInfo2> {

	  public List<Long> stickythreads;

	  public Long fullystickythread;

	  public Builder() {
	    super();
	  }

	  public Builder(BarExtraInfo2 message) {
	    super(message);
	    if (message == null) {
	      return;
	    }
	    // A new ArrayList means edits to the builder's list never reach the source message.
	    this.stickythreads = (message.stickythreads == null ? null : new java.util.ArrayList<>(message.stickythreads));
	    this.fullystickythread = message.fullystickythread;
	  }

	  public final Builder stickythreads(List<Long> stickythreads) {
	    // Unlike direct assignment to the public field, this setter runs checkForNulls on the
	    // list.
	    this.stickythreads = checkForNulls(stickythreads);
	    return this;
	  }

	  public final Builder fullystickythread(Long fullystickythread) {
	    this.fullystickythread = fullystickythread;
	    return this;
	  }

	  @Override
	  public final BarExtraInfo2 build() {
	    return new BarExtraInfo2(this);
	  }
	}
}
