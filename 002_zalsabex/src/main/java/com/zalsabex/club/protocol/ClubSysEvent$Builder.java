/*
 * Mutable builder that collects the fifteen field values of a ClubSysEvent and hands them to its
 * constructor in build. The fields are public, and each setter assigns one field and returns this,
 * so calls chain and can come in any order. The copy constructor seeds every field from an
 * existing message. Fields never set stay null, because neither the builder nor the message
 * constructor fills in the DEFAULT_ constants.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class ClubSysEvent$Builder extends Message.Builder<ClubSysEvent> {

    /**
     * Writing these public fields directly has the same effect as calling the matching setter.
     */
    public String RequestId;
    public Long MsgId;
    public Integer ClubId;
    public Integer OpId;
    public Integer EventCode;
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
    }

    /**
     * Starts from an existing message so that a changed copy can be built without touching the
     * original, whose fields are all final.
     */
    public ClubSysEvent$Builder(ClubSysEvent message) {
        super(message);
        // A null message leaves every field null, the same state the no-argument constructor
        // gives.
        if (message == null) return;
        this.RequestId = message.RequestId;
        this.MsgId = message.MsgId;
        this.ClubId = message.ClubId;
        this.OpId = message.OpId;
        this.EventCode = message.EventCode;
        // Only UserIds goes through the message's copyOf helper; the other fields are assigned as
        // they are.
        this.UserIds = ClubSysEvent.copyOf(message.UserIds);
        this.Timestamp = message.Timestamp;
        this.Version = message.Version;
        this.MemberVersion = message.MemberVersion;
        this.UnderReview = message.UnderReview;
        this.Comment = message.Comment;
        this.HasNoti = message.HasNoti;
        this.OpMemberType = message.OpMemberType;
        this.Noti = message.Noti;
        this.Distance = message.Distance;
    }

    public final ClubSysEvent$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final ClubSysEvent$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    public final ClubSysEvent$Builder ClubId(Integer ClubId) {
        this.ClubId = ClubId;
        return this;
    }

    public final ClubSysEvent$Builder OpId(Integer OpId) {
        this.OpId = OpId;
        return this;
    }

    public final ClubSysEvent$Builder EventCode(Integer EventCode) {
        this.EventCode = EventCode;
        return this;
    }

    /**
     * Keeps the caller's list reference, and the list reaches immutableCopyOf only when build
     * runs, so edits made to it before then show up in the message.
     */
    public final ClubSysEvent$Builder UserIds(List<Integer> UserIds) {
        this.UserIds = UserIds;
        return this;
    }

    public final ClubSysEvent$Builder Timestamp(Integer Timestamp) {
        this.Timestamp = Timestamp;
        return this;
    }

    public final ClubSysEvent$Builder Version(Integer Version) {
        this.Version = Version;
        return this;
    }

    public final ClubSysEvent$Builder MemberVersion(Integer MemberVersion) {
        this.MemberVersion = MemberVersion;
        return this;
    }

    public final ClubSysEvent$Builder UnderReview(Boolean UnderReview) {
        this.UnderReview = UnderReview;
        return this;
    }

    public final ClubSysEvent$Builder Comment(String Comment) {
        this.Comment = Comment;
        return this;
    }

    public final ClubSysEvent$Builder HasNoti(Boolean HasNoti) {
        this.HasNoti = HasNoti;
        return this;
    }

    public final ClubSysEvent$Builder OpMemberType(Integer OpMemberType) {
        this.OpMemberType = OpMemberType;
        return this;
    }

    public final ClubSysEvent$Builder Noti(ByteString Noti) {
        this.Noti = Noti;
        return this;
    }

    public final ClubSysEvent$Builder Distance(Double Distance) {
        this.Distance = Distance;
        return this;
    }

    @Override
    public final ClubSysEvent build() {
        return new ClubSysEvent(this);
    }
}
