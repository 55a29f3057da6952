/*
 * Immutable Wire response message with a request id, an error code, a club id and a repeated list
 * of simple comments, under tags 1 to 4. The package-private constructor copies the builder's
 * fields. equals and hashCode cover all four fields in the same order, so equal messages produce
 * equal hashes.
 */
package bee.club.cmd;

import PBData.bee_club_db.BuzzCommentSimple;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzCommentSimple extends Message
{
	/**
	 * Default values for unset fields. The constructor never substitutes them, so an unset field
	 * stays null.
	 */
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
	public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
	public static final List<BuzzCommentSimple> DEFAULT_BUZZCOMMENTSIMPLE = Collections.emptyList();

	@ProtoField(type=Message.Datatype.STRING, tag=1)
	public final String RequestId;

	@ProtoField(type=Message.Datatype.INT32, tag=2)
	public final Integer ErrorCode;

	@ProtoField(type=Message.Datatype.INT32, tag=3)
	public final Integer ClubId;

	@ProtoField(label=Message.Label.REPEATED, tag=4)
	public final List<BuzzCommentSimple> BuzzCommentSimple;

	ResponseBuzzCommentSimple(ResponseBuzzCommentSimple$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ErrorCode = builder.ErrorCode;
		this.ClubId = builder.ClubId;
		// Message.immutableCopyOf detaches the list from the builder, so edits to the builder
		// after build() leave this message unchanged.
		this.BuzzCommentSimple = Message.immutableCopyOf(builder.BuzzCommentSimple);
	}

	@Override
	public final boolean equals(Object o) {
		boolean bool = true;
		if (o != this) {
			if (!(o instanceof ResponseBuzzCommentSimple)) {
				bool = false;
			}
			else
			{
				ResponseBuzzCommentSimple other = (ResponseBuzzCommentSimple)o;
				// Compares field by field with the inherited null-tolerant helper and stops at the
				// first mismatch.
				if ((!equals(this.RequestId, other.RequestId)) || (!equals(this.ErrorCode, other.ErrorCode)) || (!equals(this.ClubId, other.ClubId)) || (!equals(this.BuzzCommentSimple, other.BuzzCommentSimple))) {
					bool = false;
				}
			}
		}
		return bool;
	}

	@Override
	public final int hashCode() {
		// Computed lazily and cached in the inherited hashCode field, with 0 read as not computed.
		// Example: RequestId null, ErrorCode 0, ClubId 7 and an empty list give k = 0, then k = 0,
		// then (7 + 0)*37 + 1 = 260.
		int i = this.hashCode;
		if (i == 0) {
			int k = (this.RequestId != null ? this.RequestId.hashCode() : 0) * 37;
			k = ((this.ErrorCode != null ? this.ErrorCode.hashCode() : 0) + k) * 37;
			i = ((this.ClubId != null ? this.ClubId.hashCode() : 0) + k) * 37
					+ (this.BuzzCommentSimple != null ? this.BuzzCommentSimple.hashCode() : 0);
			this.hashCode = i;
		}
		return i;
	}
}
