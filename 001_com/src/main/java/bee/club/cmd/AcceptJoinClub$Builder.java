/*
 * Mutable builder for AcceptJoinClub. Its fields are public and can also be set through chained
 * setters that return this, and build() passes the builder to the message constructor, which
 * copies the current values.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class AcceptJoinClub$Builder extends Message.Builder<AcceptJoinClub> {
	public String RequestId;
	public Integer ClubId;
	public Integer UserId;

	public AcceptJoinClub$Builder() {
	}

	public AcceptJoinClub$Builder(AcceptJoinClub club) {
		super(club);
		// Copying from a null message leaves every field null.
		if(club != null) {
			this.RequestId = club.RequestId;
			this.ClubId = club.ClubId;
			this.UserId = club.UserId;
		}

	}

	public final AcceptJoinClub$Builder RequestId(String requestId) {
		this.RequestId = requestId;
		return this;
	}

	public final AcceptJoinClub$Builder ClubId(Integer clubId) {
		this.ClubId = clubId;
		return this;
	}

	public final AcceptJoinClub$Builder UserId(Integer userId) {
		this.UserId = userId;
		return this;
	}

	@Override
	public final AcceptJoinClub build() {
		return new AcceptJoinClub(this);
	}
}
