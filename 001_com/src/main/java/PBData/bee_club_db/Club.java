/*
 * Club is a Wire protocol-buffer message with eighteen optional fields, each bound to a fixed tag
 * number by its ProtoField annotation. Its constructor is package-private and takes a Builder, so
 * code normally sets fields on a Club.Builder through chained setters and calls build, which
 * copies every builder field into the message's final fields. equals compares all eighteen fields
 * pairwise, and hashCode folds them in tag order with a multiplier of 37, caching the result in
 * the hash field inherited from Message. Fields left unset stay null; the DEFAULT_ constants hold
 * fallback values, but nothing here applies them.
 */
package PBData.bee_club_db;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Club extends Message {

	/**
	 * Fallback values for unset fields: zero for the numeric fields and empty for the string and
	 * bytes fields. The constructor never substitutes them, so code reading a null field must
	 * choose its default itself.
	 */
	public static final String DEFAULT_AUDIT_COMMENTS = "";
	public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
	public static final Long DEFAULT_POIID = Long.valueOf(0L);
	public static final Integer DEFAULT_ADDTIME = Integer.valueOf(0);
	public static final Integer DEFAULT_OWNERID = Integer.valueOf(0);
	public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
	public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
	public static final Integer DEFAULT_VERSION = Integer.valueOf(0);
	public static final Integer DEFAULT_MEMBERVERSION = Integer.valueOf(0);
	public static final Integer DEFAULT_BUZZVERSION = Integer.valueOf(0);
	public static final Integer DEFAULT_OPT = Integer.valueOf(0);
	public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
	public static final Integer DEFAULT_MEMBERMAX = Integer.valueOf(0);
	public static final Integer DEFAULT_ADMINMAX = Integer.valueOf(0);
	public static final Double DEFAULT_LATITUDE = Double.valueOf(0.0D);
	public static final Double DEFAULT_LONGITUDE = Double.valueOf(0.0D);
	public static final Integer DEFAULT_ACTIVE_DAYS = Integer.valueOf(0);
	public static final ByteString DEFAULT_NOAUDITPROTOINFO = ByteString.EMPTY;
	/**
	 * Each tag number fixes the field's identity in the encoded bytes, so changing or reusing a
	 * tag breaks decoding of data written with the old numbering.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer clubid;
	/**
	 * poiid is the only 64-bit integer field, and its INT64 type must stay paired with the Long
	 * Java type.
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT64)
	public final Long poiid;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer addtime;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer ownerid;
	/**
	 * name is declared BYTES rather than STRING, so it holds raw bytes with no charset applied;
	 * audit_comments at tag 14 is the only STRING field.
	 */
	@ProtoField(tag = 5, type = Message.Datatype.BYTES)
	public final ByteString name;
	@ProtoField(tag = 6, type = Message.Datatype.BYTES)
	public final ByteString protoinfo;
	@ProtoField(tag = 7, type = Message.Datatype.INT32)
	public final Integer version;
	@ProtoField(tag = 8, type = Message.Datatype.INT32)
	public final Integer memberversion;
	@ProtoField(tag = 9, type = Message.Datatype.INT32)
	public final Integer buzzversion;
	@ProtoField(tag = 10, type = Message.Datatype.INT32)
	public final Integer opt;
	@ProtoField(tag = 11, type = Message.Datatype.INT32)
	public final Integer status;
	@ProtoField(tag = 12, type = Message.Datatype.INT32)
	public final Integer membermax;
	@ProtoField(tag = 13, type = Message.Datatype.INT32)
	public final Integer adminmax;
	@ProtoField(tag = 14, type = Message.Datatype.STRING)
	public final String audit_comments;
	/**
	 * latitude and longitude use the protobuf double type, an 8-byte fixed-width encoding.
	 */
	@ProtoField(tag = 15, type = Message.Datatype.DOUBLE)
	public final Double latitude;
	@ProtoField(tag = 16, type = Message.Datatype.DOUBLE)
	public final Double longitude;
	@ProtoField(tag = 17, type = Message.Datatype.INT32)
	public final Integer active_days;
	@ProtoField(tag = 18, type = Message.Datatype.BYTES)
	public final ByteString noauditprotoinfo;

	/**
	 * Copies the builder's current values as they stand, with no null checks and no defaults, so a
	 * field the builder never set is null here. super(builder) runs first so the Message base can
	 * take its share of the builder state.
	 */
	Club(Builder builder) {
		super(builder);
		this.clubid = builder.clubid;
		this.poiid = builder.poiid;
		this.addtime = builder.addtime;
		this.ownerid = builder.ownerid;
		this.name = builder.name;
		this.protoinfo = builder.protoinfo;
		this.version = builder.version;
		this.memberversion = builder.memberversion;
		this.buzzversion = builder.buzzversion;
		this.opt = builder.opt;
		this.status = builder.status;
		this.membermax = builder.membermax;
		this.adminmax = builder.adminmax;
		this.audit_comments = builder.audit_comments;
		this.latitude = builder.latitude;
		this.longitude = builder.longitude;
		this.active_days = builder.active_days;
		this.noauditprotoinfo = builder.noauditprotoinfo;
	}

	/**
	 * Two Clubs are equal only when all eighteen field pairs match through Message's two-argument
	 * equals helper, and the && chain stops at the first mismatch. This field list must stay in
	 * step with the fields and with hashCode, or equal messages could hash differently.
	 */
	@Override
	public final boolean equals(Object object) {
		boolean result;
		if (object == this) {
			result = true;
		} else if (!(object instanceof Club)) {
			result = false;
		} else {
			Club other = (Club) object;
			if (this.equals(this.clubid, other.clubid) && this.equals(this.poiid, other.poiid)
					&& this.equals(this.addtime, other.addtime) && this.equals(this.ownerid, other.ownerid)
					&& this.equals(this.name, other.name) && this.equals(this.protoinfo, other.protoinfo)
					&& this.equals(this.version, other.version) && this.equals(this.memberversion, other.memberversion)
					&& this.equals(this.buzzversion, other.buzzversion) && this.equals(this.opt, other.opt)
					&& this.equals(this.status, other.status) && this.equals(this.membermax, other.membermax)
					&& this.equals(this.adminmax, other.adminmax)
					&& this.equals(this.audit_comments, other.audit_comments)
					&& this.equals(this.latitude, other.latitude) && this.equals(this.longitude, other.longitude)
					&& this.equals(this.active_days, other.active_days)
					&& this.equals(this.noauditprotoinfo, other.noauditprotoinfo)) {
				result = true;
			} else {
				result = false;
			}
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// this.hashCode is Message's cache field, and zero means not yet computed. A Club whose
		// fields all hash to zero, such as one with every field null, gets 0 and is recomputed on
		// each call.
		int result = this.hashCode;
		if (result == 0) {
			// Fields are folded in tag order: each step multiplies the running value by 37 and
			// adds the next field's hash, with null counting as 0. With only active_days set to 1,
			// the value stays 0 through tag 16, becomes 1 at tag 17, and becomes 1*37+0 = 37 at
			// tag 18. int overflow wraps silently.
			result = this.clubid != null ? this.clubid.hashCode() : 0;
			result = result * 37 + (this.poiid != null ? this.poiid.hashCode() : 0);
			result = result * 37 + (this.addtime != null ? this.addtime.hashCode() : 0);
			result = result * 37 + (this.ownerid != null ? this.ownerid.hashCode() : 0);
			result = result * 37 + (this.name != null ? this.name.hashCode() : 0);
			result = result * 37 + (this.protoinfo != null ? this.protoinfo.hashCode() : 0);
			result = result * 37 + (this.version != null ? this.version.hashCode() : 0);
			result = result * 37 + (this.memberversion != null ? this.memberversion.hashCode() : 0);
			result = result * 37 + (this.buzzversion != null ? this.buzzversion.hashCode() : 0);
			result = result * 37 + (this.opt != null ? this.opt.hashCode() : 0);
			result = result * 37 + (this.status != null ? this.status.hashCode() : 0);
			result = result * 37 + (this.membermax != null ? this.membermax.hashCode() : 0);
			result = result * 37 + (this.adminmax != null ? this.adminmax.hashCode() : 0);
			result = result * 37 + (this.audit_comments != null ? this.audit_comments.hashCode() : 0);
			result = result * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
			result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
			result = result * 37 + (this.active_days != null ? this.active_days.hashCode() : 0);
			result = result * 37 + (this.noauditprotoinfo != null ? this.noauditprotoinfo.hashCode() : 0);
			// Storing the result lets later calls skip the fold; the fields are final, so the
			// cached value matches them for the object's lifetime.
			this.hashCode = result;
		}

		return result;
	}

	/**
	 * Mutable builder whose public fields mirror Club's. They may be set directly or through the
	 * chained setters, which are listed out of tag order but each touch only its own field.
	 */
	public static final class Builder extends Message.Builder<Club> {

		public Integer active_days;
		public Integer adminmax;
		public String audit_comments;
		public Integer addtime;
		public Integer buzzversion;
		public Integer clubid;
		public Integer membermax;
		public Integer memberversion;
		public Long poiid;
		public Integer opt;
		public Integer ownerid;
		public Integer status;
		public Integer version;
		public Double latitude;
		public Double longitude;
		public ByteString name;
		public ByteString noauditprotoinfo;
		public ByteString protoinfo;

		public Builder() {
		}

		/**
		 * Starts from an existing message so a caller can change a few fields and build a new
		 * Club. A null message leaves every field null. Field references are copied, not the
		 * objects they point to.
		 */
		public Builder(Club message) {
			super(message);
			if (message != null) {
				this.clubid = message.clubid;
				this.poiid = message.poiid;
				this.addtime = message.addtime;
				this.ownerid = message.ownerid;
				this.name = message.name;
				this.protoinfo = message.protoinfo;
				this.version = message.version;
				this.memberversion = message.memberversion;
				this.buzzversion = message.buzzversion;
				this.opt = message.opt;
				this.status = message.status;
				this.membermax = message.membermax;
				this.adminmax = message.adminmax;
				this.audit_comments = message.audit_comments;
				this.latitude = message.latitude;
				this.longitude = message.longitude;
				this.active_days = message.active_days;
				this.noauditprotoinfo = message.noauditprotoinfo;
			}

		}

		/**
		 * Each setter stores its argument as given, null included, and returns this so calls can
		 * chain; passing null returns a field to the unset state.
		 */
		public final Builder active_days(Integer active_days) {
			this.active_days = active_days;
			return this;
		}

		public final Builder adminmax(Integer adminmax) {
			this.adminmax = adminmax;
			return this;
		}

		public final Builder audit_comments(String audit_comments) {
			this.audit_comments = audit_comments;
			return this;
		}

		public final Builder addtime(Integer addtime) {
			this.addtime = addtime;
			return this;
		}

		public final Builder buzzversion(Integer buzzversion) {
			this.buzzversion = buzzversion;
			return this;
		}

		/**
		 * Each call creates a new Club from the builder's present values. The builder can be
		 * changed and built again without affecting Clubs already built. No field is required or
		 * checked.
		 */
		@Override
		public final Club build() {
			return new Club(this);
		}

		public final Builder clubid(Integer clubid) {
			this.clubid = clubid;
			return this;
		}

		public final Builder membermax(Integer membermax) {
			this.membermax = membermax;
			return this;
		}

		public final Builder memberversion(Integer memberversion) {
			this.memberversion = memberversion;
			return this;
		}

		public final Builder poiid(Long poiid) {
			this.poiid = poiid;
			return this;
		}

		public final Builder opt(Integer opt) {
			this.opt = opt;
			return this;
		}

		public final Builder ownerid(Integer ownerid) {
			this.ownerid = ownerid;
			return this;
		}

		public final Builder status(Integer status) {
			this.status = status;
			return this;
		}

		public final Builder version(Integer version) {
			this.version = version;
			return this;
		}

		public final Builder latitude(Double latitude) {
			this.latitude = latitude;
			return this;
		}

		public final Builder longitude(Double longitude) {
			this.longitude = longitude;
			return this;
		}

		/**
		 * name takes raw bytes, so a caller holding text must encode it to bytes first and choose
		 * the charset itself.
		 */
		public final Builder name(ByteString name) {
			this.name = name;
			return this;
		}

		public final Builder noauditprotoinfo(ByteString noauditprotoinfo) {
			this.noauditprotoinfo = noauditprotoinfo;
			return this;
		}

		public final Builder protoinfo(ByteString protoinfo) {
			this.protoinfo = protoinfo;
			return this;
		}
	}
}
