/*
 * Defines an immutable Wire protocol buffer message with a single optional INT32 id at tag 1,
 * filled through its Builder and compared by that id alone.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;

public final class ClubSphinx extends Message {

	public static final Integer DEFAULT_ID = 0;

	@ProtoField(tag = 1, type = INT32)
	public final Integer id;

	ClubSphinx(Builder builder) {
		super(builder);
		this.id = builder.id;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof ClubSphinx)) return false;
		ClubSphinx o = (ClubSphinx) other;
		return equals(id, o.id);
	}

	@Override
	public final int hashCode() {
		// The hash is just id.hashCode(), e.g. 7 for id = 7; for a null id or id = 0 it stays 0
		// and is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ClubSphinx> {

		public Integer id;

		public Builder() {
			super();
		}

		/**
		 * A null source leaves id null.
		 */
		public Builder(ClubSphinx message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
		}

		public final Builder id(Integer val) {
			this.id = val;
			return this;
		}

		@Override
		public final ClubSphinx build() {
			return new ClubSphinx(this);
		}
	}
}
