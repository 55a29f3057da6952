/*
 * Immutable protobuf message holding two repeated fields: a list of 32-bit integers under tag 1
 * and a list of strings under tag 2. Lists set on the Builder pass through immutableCopyOf when
 * the message is built, and through copyOf when a builder is seeded from an existing message.
 * Nothing here ties the two lists to the same length.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CategoryExtraInfo2 extends Message {

	public static final List<Integer> DEFAULT_BARIDS = Collections.emptyList();
	public static final List<String> DEFAULT_BARNAMES = Collections.emptyList();

	@ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REPEATED)
	public final List<Integer> barids;

	@ProtoField(tag=2, type=Message.Datatype.STRING, label=Message.Label.REPEATED)
	public final List<String> barnames;

	private CategoryExtraInfo2(Builder builder) {
		super(builder);
		this.barids = immutableCopyOf(builder.barids);
		this.barnames = immutableCopyOf(builder.barnames);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CategoryExtraInfo2)) return false;
		CategoryExtraInfo2 o2 = (CategoryExtraInfo2) o;
		return equals(barids, o2.barids)
				&& equals(barnames, o2.barnames);
	}

	@Override
	public final int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// List.hashCode is 1 for an empty list, so two empty lists give 1*37+1 = 38; the
			// cached value is recomputed only while it holds 0.
			hashCode = (barids != null ? barids.hashCode() : 0);
			hashCode = hashCode * 37 + (barnames != null ? barnames.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<CategoryExtraInfo2> {

		public List<Integer> barids;
		public List<String> barnames;

		public Builder() {
		}

		public Builder(CategoryExtraInfo2 message) {
			super(message);
			if (message != null) {
				this.barids = copyOf(message.barids);
				this.barnames = copyOf(message.barnames);
			}
		}

		/**
		 * The list is stored as given and read only when build runs, so changes made to it before
		 * then show up in the message.
		 */
		public final Builder barids(List<Integer> barids) {
			this.barids = barids;
			return this;
		}

		public final Builder barnames(List<String> barnames) {
			this.barnames = barnames;
			return this;
		}

		@Override
		public final CategoryExtraInfo2 build() {
			return new CategoryExtraInfo2(this);
		}
	}

}
