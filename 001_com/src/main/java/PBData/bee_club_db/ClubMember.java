/*
 * ClubMember is a Wire message of six INT32 fields at tags 1 to 6, created through
 * ClubMember$Builder via its package-private constructor. equals compares the six fields pairwise,
 * and hashCode folds them in tag order with multiplier 37, caching the result in Message's
 * hashCode field.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubMember extends Message {

	/**
	 * Zero fallbacks for unset fields. The constructor does not apply them, so unset fields stay
	 * null.
	 */
	public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final Integer DEFAULT_ADDTIME = Integer.valueOf(0);
	public static final Integer DEFAULT_TYPE = Integer.valueOf(0);
	public static final Integer DEFAULT_OPT = Integer.valueOf(0);
	public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer clubid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer userid;
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer addtime;
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public final Integer type;
	@ProtoField(tag = 5, type = Message.Datatype.INT32)
	public final Integer opt;
	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer status;

	ClubMember(ClubMember$Builder builder) {
		super(builder);
		this.clubid = builder.clubid;
		this.userid = builder.userid;
		this.addtime = builder.addtime;
		this.type = builder.type;
		this.opt = builder.opt;
		this.status = builder.status;
	}

	@Override
	public final boolean equals(Object object) {
		boolean result;
		if (object == this) {
			result = true;
		} else if (!(object instanceof ClubMember)) {
			result = false;
		} else {
			ClubMember other = (ClubMember) object;
			if (this.equals(this.clubid, other.clubid) && this.equals(this.userid, other.userid)
					&& this.equals(this.addtime, other.addtime) && this.equals(this.type, other.type)
					&& this.equals(this.opt, other.opt) && this.equals(this.status, other.status)) {
				result = true;
			} else {
				result = false;
			}
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// Zero means not yet cached, so a member whose fields all hash to zero is recomputed on
		// every call.
		int result = this.hashCode;
		if (result == 0) {
			int fieldHash;
			if (this.clubid != null) {
				fieldHash = this.clubid.hashCode();
			} else {
				fieldHash = 0;
			}

			// Each step adds the next field's hash and multiplies by 37, and the last field is
			// added without multiplying. With clubid 1 and the rest null, the value runs 37, 1369,
			// 50653, 1874161, 69343957, and status adds 0, giving 69343957. Null counts as 0 and
			// int overflow wraps.
			result = fieldHash * 37;
			if (this.userid != null) {
				fieldHash = this.userid.hashCode();
			} else {
				fieldHash = 0;
			}

			result = (result + fieldHash) * 37;
			if (this.addtime != null) {
				fieldHash = this.addtime.hashCode();
			} else {
				fieldHash = 0;
			}

			result = (result + fieldHash) * 37;
			if (this.type != null) {
				fieldHash = this.type.hashCode();
			} else {
				fieldHash = 0;
			}

			result = (result + fieldHash) * 37;
			if (this.opt != null) {
				fieldHash = this.opt.hashCode();
			} else {
				fieldHash = 0;
			}

			result = (result + fieldHash) * 37;
			if (this.status != null) {
				fieldHash = this.status.hashCode();
			} else {
				fieldHash = 0;
			}

			result = result + fieldHash;
			this.hashCode = result;
		}

		return result;
	}
}
