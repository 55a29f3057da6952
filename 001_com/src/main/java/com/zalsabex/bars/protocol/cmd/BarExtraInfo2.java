package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class BarExtraInfo2 extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Both fields are INT64 on the wire; the defaults are an empty list and 0.
	 */
	public static final List<Long> DEFAULT_STICKYTHREADS = Collections.emptyList();
	public static final Long DEFAULT_FULLYSTICKYTHREAD = 0L;

	@ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.INT64)
	public final List<Long> stickythreads;

	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long fullystickythread;

	/**
	 * stickythreads is stored as an immutable copy, independent of the caller's list.
	 */
	public BarExtraInfo2(List<Long> stickythreads, Long fullystickythread) {
	    this(new BarExtraInfo2$Builder(), stickythreads, fullystickythread);
	}

	BarExtraInfo2(BarExtraInfo2$Builder builder, List<Long> stickythreads, Long fullystickythread) {
	    super(builder);
		this.stickythreads = immutableCopyOf(stickythreads);
		this.fullystickythread = fullystickythread;
	}

	BarExtraInfo2(BarExtraInfo2$Builder builder) {
	    this(builder, builder.stickythreads, builder.fullystickythread);
	}

	/**
	 * Equal when the list matches element by element in order and fullystickythread is equal.
	 */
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
		// A null list contributes 1 and a null fullystickythread 0; the result is cached in the
		// inherited field, and zero is never cached.
		result = stickythreads != null ? stickythreads.hashCode() : 1;
		result = result * 37 + (fullystickythread != null ? fullystickythread.hashCode() : 0);
		hashCode = result;
		return result;
	}
}
