/*
 * Immutable Wire protobuf message for a reply with three required fields (id, res, is_random) and
 * two optional ones (assigned_id, timestamp). Instances come from AssignReply$Builder.build or
 * from the public constructor, and both end in the package-private builder constructor, which
 * keeps unknown fields and then stores each value as given. equals and hashCode cover the five
 * fields, and the hash is cached after its first computation.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AssignReply extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * The constructors never apply these defaults: an unset field stays null, and readers
	 * substitute the constants themselves.
	 */
	public static final Integer DEFAULT_ID = Integer.valueOf(0);
	public static final Boolean DEFAULT_RES = Boolean.valueOf(false);
	public static final Boolean DEFAULT_IS_RANDOM = Boolean.valueOf(false);
	public static final Integer DEFAULT_ASSIGNED_ID = Integer.valueOf(0);
	public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
	
	/**
	 * UINT32 values are held in a signed Integer, so a wire value of 3,000,000,000 reads back as
	 * -1294967296.
	 */
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)                  public final Integer id;
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BOOL, tag = 2)                    public final Boolean res;
	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.BOOL, tag = 3)                    public final Boolean is_random;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.UINT32, tag = 4)              public final Integer assigned_id;
	@ProtoField(  label = Message.Label.OPTIONAL,  type = Message.Datatype.UINT32, tag = 5)              public final Integer timestamp;
	
	public AssignReply(Integer id, Boolean res,
	                                   Boolean is_random, 
	                                   Integer assigned_id, 
	                                   Integer timestamp) {
	    // A fresh, empty builder means a message made this way carries no unknown fields.
	    this(new AssignReply$Builder(), id, res, is_random, assigned_id, timestamp);
	}

	AssignReply(AssignReply$Builder builder, Integer id, Boolean res,
	                                   Boolean is_random, 
	                                   Integer assigned_id, 
	                                   Integer timestamp) {
	    super(builder);
		this.id = id;
		this.res = res;
		this.is_random = is_random;
		this.assigned_id = assigned_id;
		this.timestamp = timestamp;
	}

	/**
	 * super(builder) keeps any unknown fields the builder collected, so they survive a re-encode.
	 */
	AssignReply(AssignReply$Builder builder) {
	    this(builder, builder.id, builder.res, builder.is_random, builder.assigned_id, builder.timestamp);
	}
	
	@Override
	public final boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof AssignReply)) {
			return false;
		}
		AssignReply other = (AssignReply) obj;
		// Each pair goes through Message's null-safe helper, so two nulls match, while null and a
		// set value do not.
		return equals(id, other.id)
				&& equals(res, other.res)
				&& equals(is_random, other.is_random)
				&& equals(assigned_id, other.assigned_id)
				&& equals(timestamp, other.timestamp);
	}
	
	@Override
	public final int hashCode() {
		// The result is cached in the inherited hashCode field, and a zero result is simply
		// recomputed on the next call. Example: id=1, res=true and the rest null give 1, then
		// 1*37+1231=1268, 46916, 1735892 and finally 64228004.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (res != null ? res.hashCode() : 0);
			result = result * 37 + (is_random != null ? is_random.hashCode() : 0);
			result = result * 37 + (assigned_id != null ? assigned_id.hashCode() : 0);
			result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
