/*
 * Mutable builder that gathers the fifteen optional fields of a ClubSysEvent, including a repeated
 * list of user ids, and produces the immutable message in build(). Setters store their argument
 * and return the same builder for chaining. The copy constructor seeds every field from an
 * existing event, so that event can be changed and rebuilt.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

public final class ClubSysEvent$Builder extends Message.Builder<ClubSysEvent> {
	public String RequestId;
	public Long MsgId;
	public Integer ClubId;
	public Integer OpId;
	public Integer EventCode;
	/**
	 * Public, so assigning it directly skips the null-element check that the UserIds setter
	 * applies.
	 */
	public List<Integer> UserIds;
	public Integer Timestamp;
	public Integer Version;
	public Integer MemberVersion;
	public Boolean UnderReview;
	public String Comment;
	public Boolean HasNoti;
	public Integer OpMemberType;
	public ByteString Noti;
	public Double Distance;

	public ClubSysEvent$Builder() {
		super();
	}

	public ClubSysEvent$Builder(ClubSysEvent event) {
		super(event);
		// A null event skips the copy and leaves every field null.
		if(event != null) {
			this.RequestId = event.RequestId;
			this.MsgId = event.MsgId;
			this.ClubId = event.ClubId;
			this.OpId = event.OpId;
			this.EventCode = event.EventCode;
			// Copies into a new ArrayList so the builder holds its own list that can be edited
			// freely. A null list stays null rather than becoming empty.
			this.UserIds = (event.UserIds == null ? null : new java.util.ArrayList<>(event.UserIds));
			this.Timestamp = event.Timestamp;
			this.Version = event.Version;
			this.MemberVersion = event.MemberVersion;
			this.UnderReview = event.UnderReview;
			this.Comment = event.Comment;
			this.HasNoti = event.HasNoti;
			this.OpMemberType = event.OpMemberType;
			// The ByteString is shared rather than copied; Wire's ByteString is immutable, so
			// sharing it is harmless.
			this.Noti = event.Noti;
			this.Distance = event.Distance;
		}
	}

	public final ClubSysEvent$Builder RequestId(String requestId) {
		this.RequestId = requestId;
		return this;
	}

	public final ClubSysEvent$Builder MsgId(Long msgId) {
		this.MsgId = msgId;
		return this;
	}

	public final ClubSysEvent$Builder ClubId(Integer clubId) {
		this.ClubId = clubId;
		return this;
	}

	public final ClubSysEvent$Builder OpId(Integer opId) {
		this.OpId = opId;
		return this;
	}

	public final ClubSysEvent$Builder EventCode(Integer eventCode) {
		this.EventCode = eventCode;
		return this;
	}

	public final ClubSysEvent$Builder UserIds(List<Integer> userIds) {
		// The list goes through Wire's checkForNulls before it is stored, so a list holding a null
		// element is rejected here instead of at encoding time. The list is kept by reference, not
		// copied.
		this.UserIds = checkForNulls(userIds);
		return this;
	}

	public final ClubSysEvent$Builder Timestamp(Integer timestamp) {
		this.Timestamp = timestamp;
		return this;
	}

	public final ClubSysEvent$Builder Version(Integer version) {
		this.Version = version;
		return this;
	}

	public final ClubSysEvent$Builder MemberVersion(Integer memberVersion) {
		this.MemberVersion = memberVersion;
		return this;
	}

	public final ClubSysEvent$Builder UnderReview(Boolean underReview) {
		this.UnderReview = underReview;
		return this;
	}

	public final ClubSysEvent$Builder Comment(String comment) {
		this.Comment = comment;
		return this;
	}

	public final ClubSysEvent$Builder HasNoti(Boolean hasNoti) {
		this.HasNoti = hasNoti;
		return this;
	}

	public final ClubSysEvent$Builder OpMemberType(Integer opMemberType) {
		this.OpMemberType = opMemberType;
		return this;
	}

	public final ClubSysEvent$Builder Noti(ByteString noti) {
		this.Noti = noti;
		return this;
	}

	public final ClubSysEvent$Builder Distance(Double distance) {
		this.Distance = distance;
		return this;
	}

	@Override
	public final ClubSysEvent build() {
		// The package-private ClubSysEvent constructor reads the current fields and makes its own
		// immutable copy of UserIds. Later edits to this builder therefore do not reach the built
		// event.
		return new ClubSysEvent(this);
	}
}
