/*
 * Holds a required 64-bit DiscussionId and an optional 32-bit UserId as a Wire protobuf message.
 * The nested Builder collects them, build() checks only the id, and the constructor copies both
 * into final fields; equals and a cached hashCode compare both.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class LeaveDiscussion extends Message {

  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_USERID = 0;

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long DiscussionId;

  /**
   * No REQUIRED label here, so a message built without a UserId keeps it null.
   */
  @ProtoField(tag = 2, type = INT32)
  public final Integer UserId;

  LeaveDiscussion(Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.UserId = builder.UserId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LeaveDiscussion)) return false;
    LeaveDiscussion o_ = (LeaveDiscussion) o;
    return equals(DiscussionId, o_.DiscussionId)
        && equals(UserId, o_.UserId);
  }

  @Override
  public int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      hashCode = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      // Example: DiscussionId 10 and UserId 3 give 10*37+3 = 373; a null UserId contributes 0,
      // giving 370.
      hashCode = hashCode * 37 + (UserId != null ? UserId.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<LeaveDiscussion> {

    public Long DiscussionId;

    public Integer UserId;

    public Builder() {
      super();
    }

    public Builder(LeaveDiscussion message) {
      super(message);
      // An early return on a null source keeps both fields null.
      if (message == null) return;
      this.DiscussionId = message.DiscussionId;
      this.UserId = message.UserId;
    }

    public final Builder DiscussionId(Long DiscussionId) {
      this.DiscussionId = DiscussionId;
      return this;
    }

    public final Builder UserId(Integer UserId) {
      this.UserId = UserId;
      return this;
    }

    @Override
    public final LeaveDiscussion build() {
      // Throws before construction if DiscussionId is null; UserId is not checked.
      checkRequiredFields();
      return new LeaveDiscussion(this);
    }
  }
}
