/*
 * Immutable protobuf message holding three integer fields and two nested OrderedObjList messages.
 * It is created through the Builder's setters and build(), and equals and hashCode cover all five
 * fields.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecommendedInfo extends Message {

	public static final Integer DEFAULT_COUNTRY = 0;
	public static final Integer DEFAULT_UPDATETIME = 0;
	public static final Integer DEFAULT_CACHETIME = 0;

	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer country;

	/**
	 * No datatype is given, so Wire encodes this field as the nested message type of the Java
	 * field. barlist and threadlist share that type but keep separate tags.
	 */
	@ProtoField(tag = 2)
	public final OrderedObjList barlist;

	@ProtoField(tag = 3)
	public final OrderedObjList threadlist;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer updatetime;

	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer cachetime;

	/**
	 * Copies the five builder values as they are, so unset fields remain null.
	 */
	RecommendedInfo(Builder builder) {
		super(builder);
		this.country = builder.country;
		this.barlist = builder.barlist;
		this.threadlist = builder.threadlist;
		this.updatetime = builder.updatetime;
		this.cachetime = builder.cachetime;
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof RecommendedInfo)) {
			return false;
		}
		RecommendedInfo o = (RecommendedInfo) other;
		return equals(country, o.country) && equals(barlist, o.barlist) && equals(threadlist, o.threadlist)
				&& equals(updatetime, o.updatetime) && equals(cachetime, o.cachetime);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero marks the cached hash as uncomputed. With only country 1 set, the chain gives 1,
		// 37, 1369, 50653 and then 1874161.
		if (result == 0) {
			result = country != null ? country.hashCode() : 0;
			result = result * 37 + (barlist != null ? barlist.hashCode() : 0);
			result = result * 37 + (threadlist != null ? threadlist.hashCode() : 0);
			result = result * 37 + (updatetime != null ? updatetime.hashCode() : 0);
			result = result * 37 + (cachetime != null ? cachetime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<RecommendedInfo> {

		public Integer country;
		public OrderedObjList barlist;
		public OrderedObjList threadlist;
		public Integer updatetime;
		public Integer cachetime;

		public Builder() {
		}

		/**
		 * A null message yields an empty builder. Otherwise the nested list messages are assigned
		 * by reference from the source, not rebuilt.
		 */
		public Builder(RecommendedInfo message) {
			super(message);
			if (message == null) {
				return;
			}
			this.country = message.country;
			this.barlist = message.barlist;
			this.threadlist = message.threadlist;
			this.updatetime = message.updatetime;
			this.cachetime = message.cachetime;
		}

		public Builder country(Integer country) {
			this.country = country;
			return this;
		}

		public Builder barlist(OrderedObjList barlist) {
			this.barlist = barlist;
			return this;
		}

		public Builder threadlist(OrderedObjList threadlist) {
			this.threadlist = threadlist;
			return this;
		}

		public Builder updatetime(Integer updatetime) {
			this.updatetime = updatetime;
			return this;
		}

		public Builder cachetime(Integer cachetime) {
			this.cachetime = cachetime;
			return this;
		}

		/**
		 * Each call constructs a fresh RecommendedInfo, and later setter calls on the builder do
		 * not alter messages already built.
		 */
		@Override
		public RecommendedInfo build() {
			return new RecommendedInfo(this);
		}
	}
}
