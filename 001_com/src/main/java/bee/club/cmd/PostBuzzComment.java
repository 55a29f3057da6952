/*
 * Immutable Wire message wrapping one BuzzComment (tag 2) with a STRING RequestId (tag 1), built
 * through PostBuzzComment$Builder. equals and hashCode both use the two fields, RequestId first.
 */
package bee.club.cmd;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PostBuzzComment extends Message {

	public static final String DEFAULT_REQUESTID = "";

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2)
	public final BuzzComment BuzzComment;

	PostBuzzComment(PostBuzzComment$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.BuzzComment = builder.BuzzComment;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof PostBuzzComment))
			return false;
		PostBuzzComment thisObj = (PostBuzzComment) o;
		return equals(RequestId, thisObj.RequestId) && equals(BuzzComment, thisObj.BuzzComment);
	}

	@Override
	public final int hashCode() {
		// Example: RequestId "a" (String hash 97) and no comment give 97*37 = 3589, stored in the
		// inherited hashCode cache.
		int result = hashCode;
		if (result == 0) {
			result = (RequestId != null ? RequestId.hashCode() : 0);
			result = result * 37 + (BuzzComment != null ? BuzzComment.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
