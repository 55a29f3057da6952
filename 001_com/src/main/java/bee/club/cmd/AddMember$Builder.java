/*
 * Mutable builder for AddMember with public fields and chained setters that return this; build()
 * passes the builder to the message constructor.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class AddMember$Builder extends Message.Builder<AddMember> {
	public String RequestId;
	public Integer ClubId;
	public List<Integer> UserIds;

	public AddMember$Builder() {
	}

	public AddMember$Builder(AddMember member) {
		super(member);
		if(member != null) {
			this.RequestId = member.RequestId;
			this.ClubId = member.ClubId;
			// The builder gets its own ArrayList, so adding ids here leaves the source message's
			// list as it was.
			this.UserIds = (member.UserIds == null ? null : new java.util.ArrayList<>(member.UserIds));
		}

	}

	public final AddMember$Builder RequestId(String requestId) {
		this.RequestId = requestId;
		return this;
	}

	public final AddMember$Builder ClubId(Integer clubId) {
		this.ClubId = clubId;
		return this;
	}

	public final AddMember$Builder UserIds(List<Integer> userIds) {
		// Stores the caller's list itself, so edits made to it before build() are seen.
		this.UserIds = userIds;
		return this;
	}

	@Override
	public final AddMember build() {
		return new AddMember(this);
	}
}
