/*
 * Immutable protobuf request carrying a request id, a repeated list of ObjectInfo messages, a
 * 64-bit id and two boolean flags, assembled through the nested Builder. The list is the one field
 * not assigned directly: the constructor passes it through immutableCopyOf, and the copying
 * builder constructor passes it through copyOf. Every other field is assigned by reference.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class RequestObjectInfo extends Message {

	public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
	/**
	 * An empty list is the default for a repeated field, which has no separate absent state in
	 * protobuf.
	 */
	public static final List<ObjectInfo> DEFAULT_OBJS = Collections.emptyList();
	public static final Long DEFAULT_SUPERIORID = (long) 0;
	public static final Boolean DEFAULT_NEEDFULLCHECK = false;
	public static final Boolean DEFAULT_NEEDFIRSTPOSTINFO = false;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString requestid;

	/**
	 * REPEATED marks a list field, so each ObjectInfo element is encoded as its own entry under
	 * tag 2, in list order.
	 */
	@ProtoField(tag = 2, label = Message.Label.REPEATED)
	public final List<ObjectInfo> objs;

	@ProtoField(tag = 3, type = Message.Datatype.INT64)
	public final Long superiorid;

	@ProtoField(tag = 4, type = Message.Datatype.BOOL)
	public final Boolean needfullcheck;

	@ProtoField(tag = 5, type = Message.Datatype.BOOL)
	public final Boolean needfirstpostinfo;

	RequestObjectInfo(Builder builder) {
		super(builder);
		this.requestid = builder.requestid;
		this.objs = immutableCopyOf(builder.objs);
		this.superiorid = builder.superiorid;
		this.needfullcheck = builder.needfullcheck;
		this.needfirstpostinfo = builder.needfirstpostinfo;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RequestObjectInfo)) {
			return false;
		}
		RequestObjectInfo o = (RequestObjectInfo) other;
		// List equality compares elements in order, so the same objects in a different order make
		// two requests unequal.
		return equals(requestid, o.requestid) && equals(objs, o.objs) && equals(superiorid, o.superiorid)
				&& equals(needfullcheck, o.needfullcheck) && equals(needfirstpostinfo, o.needfirstpostinfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Booleans hash as 1231 for true and 1237 for false. needfullcheck is multiplied by 37
			// once more, so flipping it from true to false shifts the result by 6 * 37 = 222,
			// modulo int overflow.
			result = requestid != null ? requestid.hashCode() : 0;
			result = result * 37 + (objs != null ? objs.hashCode() : 0);
			result = result * 37 + (superiorid != null ? superiorid.hashCode() : 0);
			result = result * 37 + (needfullcheck != null ? needfullcheck.hashCode() : 0);
			result = result * 37 + (needfirstpostinfo != null ? needfirstpostinfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RequestObjectInfo> {

		public ByteString requestid;
		public List<ObjectInfo> objs;
		public Long superiorid;
		public Boolean needfullcheck;
		public Boolean needfirstpostinfo;

		public Builder() {
		}

		public Builder(RequestObjectInfo message) {
			super(message);
			if (message == null) {
				return;
			}
			this.requestid = message.requestid;
			this.objs = copyOf(message.objs);
			this.superiorid = message.superiorid;
			this.needfullcheck = message.needfullcheck;
			this.needfirstpostinfo = message.needfirstpostinfo;
		}

		public Builder requestid(ByteString requestid) {
			this.requestid = requestid;
			return this;
		}

		/**
		 * Stores the caller's list reference, so changes made to that list before build() are seen
		 * by build().
		 */
		public Builder objs(List<ObjectInfo> objs) {
			this.objs = objs;
			return this;
		}

		public Builder superiorid(Long superiorid) {
			this.superiorid = superiorid;
			return this;
		}

		public Builder needfullcheck(Boolean needfullcheck) {
			this.needfullcheck = needfullcheck;
			return this;
		}

		public Builder needfirstpostinfo(Boolean needfirstpostinfo) {
			this.needfirstpostinfo = needfirstpostinfo;
			return this;
		}

		@Override
		public RequestObjectInfo build() {
			return new RequestObjectInfo(this);
		}
	}
}
