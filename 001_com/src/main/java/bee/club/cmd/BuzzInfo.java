/*
 * Immutable Wire protobuf message with eight fields: seven integers, one of them int64, and a
 * bytes field for content. The constructor takes each value from the builder as it is. equals and
 * hashCode compare and fold all eight fields in declaration order. The static block sets
 * DEFAULT_CONTENT to the empty ByteString.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuzzInfo extends Message {
	public static final Integer DEFAULT_INFOTYPE = 0;
	public static final Integer DEFAULT_ISRELATIVE = 0;
	public static final ByteString DEFAULT_CONTENT;
	public static final Long DEFAULT_COMMENTID = 0L;
	public static final Integer DEFAULT_COMMENTTYPE = 0;
	public static final Integer DEFAULT_COMMENTVERSION = 0;
	public static final Integer DEFAULT_MENTIONEDUID = 0;
	public static final Integer DEFAULT_BUZZ_STATUS = 0;
	@ProtoField(
			tag = 1,
			type = Message.Datatype.INT32
	)
	public final Integer infotype;
	@ProtoField(
			tag = 2,
			type = Message.Datatype.INT32
	)
	public final Integer isrelative;
	@ProtoField(
			tag = 3,
			type = Message.Datatype.BYTES
	)
	public final ByteString content;
	@ProtoField(
			tag = 4,
			type = Message.Datatype.INT64
	)
	public final Long commentid;
	@ProtoField(
			tag = 5,
			type = Message.Datatype.INT32
	)
	public final Integer commenttype;
	/**
	 * The tags jump from 5 to 7, so no field uses tag 6. Peers match fields by tag rather than by
	 * name, so renumbering any tag would break reading existing data.
	 */
	@ProtoField(
			tag = 7,
			type = Message.Datatype.INT32
	)
	public final Integer commentversion;
	@ProtoField(
			tag = 8,
			type = Message.Datatype.INT32
	)
	public final Integer mentioneduid;
	@ProtoField(
			tag = 9,
			type = Message.Datatype.INT32
	)
	public final Integer buzz_status;

	/**
	 * Unset builder fields stay null here; the DEFAULT_ constants are not filled in.
	 */
	BuzzInfo(BuzzInfo$Builder builder) {
		super(builder);
		this.infotype = builder.infotype;
		this.isrelative = builder.isrelative;
		this.content = builder.content;
		this.commentid = builder.commentid;
		this.commenttype = builder.commenttype;
		this.commentversion = builder.commentversion;
		this.mentioneduid = builder.mentioneduid;
		this.buzz_status = builder.buzz_status;
	}

	@Override
	public final boolean equals(Object other) {
		boolean result = true;
		if(other != this) {
			if(!(other instanceof BuzzInfo)) {
				result = false;
			} else {
				BuzzInfo info = (BuzzInfo)other;
				// Checks the fields in declaration order and stops at the first difference.
				if(!equals(this.infotype, info.infotype)) {
					result = false;
				} else if(!equals(this.isrelative, info.isrelative)) {
					result = false;
				} else if(!equals(this.content, info.content)) {
					result = false;
				} else if(!equals(this.commentid, info.commentid)) {
					result = false;
				} else if(!equals(this.commenttype, info.commenttype)) {
					result = false;
				} else if(!equals(this.commentversion, info.commentversion)) {
					result = false;
				} else if(!equals(this.mentioneduid, info.mentioneduid)) {
					result = false;
				} else if(!equals(this.buzz_status, info.buzz_status)) {
					result = false;
				}
			}
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// A stored 0 means not yet computed, so when the hash truly is 0 it is rebuilt on every
		// call.
		int hash = this.hashCode;
		if(hash == 0) {
			int part;
			if(this.infotype != null) {
				part = this.infotype.hashCode();
			} else {
				part = 0;
			}

			// part and hash trade roles below, but the net effect is the usual fold. The running
			// value is multiplied by 37 and the next field's hash is added, with nulls counting as
			// 0, from infotype through buzz_status.
			part *= 37;
			if(this.isrelative != null) {
				hash = this.isrelative.hashCode();
			} else {
				hash = 0;
			}

			hash = (hash + part) * 37;
			if(this.content != null) {
				part = this.content.hashCode();
			} else {
				part = 0;
			}

			part = (hash + part) * 37;
			if(this.commentid != null) {
				hash = this.commentid.hashCode();
			} else {
				hash = 0;
			}

			part = (part + hash) * 37;
			if(this.commenttype != null) {
				hash = this.commenttype.hashCode();
			} else {
				hash = 0;
			}

			hash = (hash + part) * 37;
			if(this.commentversion != null) {
				part = this.commentversion.hashCode();
			} else {
				part = 0;
			}

			part = (hash + part) * 37;
			if(this.mentioneduid != null) {
				hash = this.mentioneduid.hashCode();
			} else {
				hash = 0;
			}

			part = (part + hash) * 37;
			hash = this.buzz_status != null?this.buzz_status.hashCode():0;
			// Example: with only mentioneduid 3 and buzz_status 4 set, the result is 3*37 + 4 =
			// 115. With more fields set, int overflow simply wraps.
			this.hashCode = hash + part;
			hash = this.hashCode;
		}

		return hash;
	}

	static {
		DEFAULT_CONTENT = ByteString.EMPTY;
	}
}
