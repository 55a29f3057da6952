/*
 * Builder for PostBuzzComment that holds a request id and a BuzzComment sub-message; the two
 * setters chain, and build() passes the builder to the message constructor, which copies both
 * fields as they stand, null included.
 */
package bee.club.cmd;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;

public final class PostBuzzComment$Builder extends Message.Builder<PostBuzzComment> {

	public String RequestId;

	public BuzzComment BuzzComment;

	public PostBuzzComment$Builder() {
		super();
	}

	public PostBuzzComment$Builder(final PostBuzzComment message) {
		super(message);
		if (message != null) {
			this.RequestId = message.RequestId;
			this.BuzzComment = message.BuzzComment;
		}
	}

	public final PostBuzzComment$Builder RequestId(final String RequestId) {
		this.RequestId = RequestId;
		return this;
	}

	public final PostBuzzComment$Builder BuzzComment(final BuzzComment BuzzComment) {
		this.BuzzComment = BuzzComment;
		return this;
	}

	@Override
	public final PostBuzzComment build() {
		return new PostBuzzComment(this);
	}
}
