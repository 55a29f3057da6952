/*
 * Wire protobuf message with one optional INT32 field, id, on tag 1, created from an Integer or
 * from ClubSphinx$Builder's id. equals compares id alone, and hashCode uses id's hash, cached in
 * the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubSphinx extends Message {
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer id;
	public static final Integer DEFAULT_ID;
	private static final long serialVersionUID = 0L;

	static  {
		DEFAULT_ID = Integer.valueOf(0);
	}

	public ClubSphinx(Integer id) {
	    this(new ClubSphinx$Builder(), id);
	}

	ClubSphinx(ClubSphinx$Builder builder, Integer id) {
	    super(builder);
		this.id = id;
	}

	ClubSphinx(ClubSphinx$Builder builder) {
	    this(builder, builder.id);
	}

	@Override
	public final boolean equals(Object other) {
		boolean equal = true;
		if(other != this) {
			if(!(other instanceof ClubSphinx)) {
				equal = false;
			}
			else if(this.equals(this.id, ((ClubSphinx)other).id)) {
			}
			else {
				equal = false;
			}
		}

		return equal;
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if(result == 0) {
			// Example: id 5 hashes to 5. id 0 or null gives 0, which leaves the cache looking
			// unset, so the value is recomputed on every call.
			result = this.id == null ? 0 : this.id.hashCode();
			this.hashCode = result;
		}

		return result;
	}
}
