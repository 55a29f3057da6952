/*
 * Immutable protobuf message of eight optional fields under tags 1 through 8: five 32-bit
 * integers, one string and two raw byte fields. The private constructor reads every field from a
 * Builder, which can start empty or be seeded from an existing message and then changed through
 * chained setters. Equality compares all eight fields, and hashCode folds the same fields in tag
 * order into a value cached on the message.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CategoryInfo extends Message {

	/**
	 * The constructor does not apply these defaults; a builder field left unset stays null in the
	 * built message.
	 */
	public static final Integer DEFAULT_CATEID = 0;
	public static final Integer DEFAULT_COUNTRY = 0;
	public static final String DEFAULT_NAME = "";
	public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
	public static final ByteString DEFAULT_PROTOINFO2 = ByteString.EMPTY;
	public static final Integer DEFAULT_BARCOUNT = 0;
	public static final Integer DEFAULT_UPDATETIME = 0;
	public static final Integer DEFAULT_RANK = 0;

	@ProtoField(tag=1, type=Message.Datatype.INT32)
	public final Integer cateid;

	@ProtoField(tag=2, type=Message.Datatype.INT32)
	public final Integer country;

	@ProtoField(tag=3, type=Message.Datatype.STRING)
	public final String name;

	/**
	 * The bytes are kept as an opaque ByteString that this class neither parses nor checks.
	 */
	@ProtoField(tag=4, type=Message.Datatype.BYTES)
	public final ByteString protoinfo;

	@ProtoField(tag=5, type=Message.Datatype.BYTES)
	public final ByteString protoinfo2;

	@ProtoField(tag=6, type=Message.Datatype.INT32)
	public final Integer barcount;

	@ProtoField(tag=7, type=Message.Datatype.INT32)
	public final Integer updatetime;

	@ProtoField(tag=8, type=Message.Datatype.INT32)
	public final Integer rank;

	private CategoryInfo(Builder builder) {
		super(builder);
		this.cateid = builder.cateid;
		this.country = builder.country;
		this.name = builder.name;
		this.protoinfo = builder.protoinfo;
		this.protoinfo2 = builder.protoinfo2;
		this.barcount = builder.barcount;
		this.updatetime = builder.updatetime;
		this.rank = builder.rank;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof CategoryInfo)) return false;
		CategoryInfo o2 = (CategoryInfo) o;
		// Only these eight declared fields take part in the comparison.
		return equals(cateid, o2.cateid)
				&& equals(country, o2.country)
				&& equals(name, o2.name)
				&& equals(protoinfo, o2.protoinfo)
				&& equals(protoinfo2, o2.protoinfo2)
				&& equals(barcount, o2.barcount)
				&& equals(updatetime, o2.updatetime)
				&& equals(rank, o2.rank);
	}

	@Override
	public final int hashCode() {
		int hashCode = this.hashCode;
		if (hashCode == 0) {
			// Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
			// With only updatetime set to 5 the result is 5*37 = 185, while with only rank set to
			// 5 it is 5. Products past the int range wrap, which still gives a usable hash.
			hashCode = (cateid != null ? cateid.hashCode() : 0);
			hashCode = hashCode * 37 + (country != null ? country.hashCode() : 0);
			hashCode = hashCode * 37 + (name != null ? name.hashCode() : 0);
			hashCode = hashCode * 37 + (protoinfo != null ? protoinfo.hashCode() : 0);
			hashCode = hashCode * 37 + (protoinfo2 != null ? protoinfo2.hashCode() : 0);
			hashCode = hashCode * 37 + (barcount != null ? barcount.hashCode() : 0);
			hashCode = hashCode * 37 + (updatetime != null ? updatetime.hashCode() : 0);
			hashCode = hashCode * 37 + (rank != null ? rank.hashCode() : 0);
			this.hashCode = hashCode;
		}
		return hashCode;
	}

	public static final class Builder extends Message.Builder<CategoryInfo> {

		public Integer cateid;
		public Integer country;
		public String name;
		public ByteString protoinfo;
		public ByteString protoinfo2;
		public Integer barcount;
		public Integer updatetime;
		public Integer rank;

		public Builder() {
		}

		/**
		 * Takes every field reference from the message so the builder can be edited and rebuilt
		 * into a changed copy; a null message leaves all eight fields null.
		 */
		public Builder(CategoryInfo message) {
			super(message);
			if (message != null) {
				this.cateid = message.cateid;
				this.country = message.country;
				this.name = message.name;
				this.protoinfo = message.protoinfo;
				this.protoinfo2 = message.protoinfo2;
				this.barcount = message.barcount;
				this.updatetime = message.updatetime;
				this.rank = message.rank;
			}
		}

		public final Builder cateid(Integer cateid) {
			this.cateid = cateid;
			return this;
		}

		public final Builder country(Integer country) {
			this.country = country;
			return this;
		}

		public final Builder name(String name) {
			this.name = name;
			return this;
		}

		public final Builder protoinfo(ByteString protoinfo) {
			this.protoinfo = protoinfo;
			return this;
		}

		public final Builder protoinfo2(ByteString protoinfo2) {
			this.protoinfo2 = protoinfo2;
			return this;
		}

		public final Builder barcount(Integer barcount) {
			this.barcount = barcount;
			return this;
		}

		public final Builder updatetime(Integer updatetime) {
			this.updatetime = updatetime;
			return this;
		}

		public final Builder rank(Integer rank) {
			this.rank = rank;
			return this;
		}

		@Override
		public final CategoryInfo build() {
			return new CategoryInfo(this);
		}
	}

}
