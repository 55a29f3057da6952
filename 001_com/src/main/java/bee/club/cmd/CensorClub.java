/*
 * Immutable protocol-buffer message that is created only through CensorClub$Builder, whose fields
 * the package-private constructor copies. Its annotated fields carry wire tags 1 to 4, and equals
 * and hashCode compare and hash those same four fields in tag order.
 */
package bee.club.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CensorClub extends Message {

	/**
	 * The constructor does not apply these defaults, so an unset field stays null in the built
	 * message.
	 */
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_CLUBID = 0;
	public static final Integer DEFAULT_CENSORSTATUS = 0;
	public static final ByteString DEFAULT_COMMENTS = ByteString.EMPTY;

	/**
	 * request id
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	/**
	 * club id
	 */
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ClubId;

	/**
	 * 审核状态
	 */
	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer CensorStatus;

	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString Comments;

	CensorClub(CensorClub$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
		this.CensorStatus = builder.CensorStatus;
		this.Comments = builder.Comments;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof CensorClub)) return false;
		CensorClub o = (CensorClub) other;
		return equals(RequestId, o.RequestId)
				&& equals(ClubId, o.ClubId)
				&& equals(CensorStatus, o.CensorStatus)
				&& equals(Comments, o.Comments);
	}

	/**
	 * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
	 * message with all four fields null yields 0 and is rehashed on every call. Example: with only
	 * ClubId = 1 set, the steps give 0, then 1, then 1*37 = 37, then 37*37 = 1369.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result != 0) return result;
		result = RequestId != null ? RequestId.hashCode() : 0;
		result = result * 37 + (ClubId != null ? ClubId.hashCode() : 0);
		result = result * 37 + (CensorStatus != null ? CensorStatus.hashCode() : 0);
		result = result * 37 + (Comments != null ? Comments.hashCode() : 0);
		return hashCode = result;
	}

}
