/*
 * Names a required 64-bit DiscussionId and a repeated list of 32-bit member entries, as a Wire
 * protobuf message. The nested Builder gathers both, and build() checks the id. The constructor
 * assigns the id and runs the list through immutableCopyOf. equals and the cached hashCode use
 * both fields.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class InviteMember extends Message {

  public static final Long DEFAULT_DISCUSSIONID = 0L;
  /**
   * Empty-list default for Members; the constructor does not fall back to it.
   */
  public static final List<Integer> DEFAULT_MEMBERS = Collections.emptyList();

  @ProtoField(tag = 1, type = INT64, label = REQUIRED)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = INT32, label = REPEATED)
  public final List<Integer> Members;

  InviteMember(Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Members = immutableCopyOf(builder.Members);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InviteMember)) return false;
    InviteMember o_ = (InviteMember) o;
    return equals(DiscussionId, o_.DiscussionId)
        && equals(Members, o_.Members);
  }

  @Override
  public int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      hashCode = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      // The list's hash follows the List contract and is built from its elements in order, so the
      // same members in a different order give a different hash and compare unequal. Example:
      // DiscussionId 7 with an empty list (hash 1) gives 7*37+1 = 260.
      hashCode = hashCode * 37 + (Members != null ? Members.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<InviteMember> {

    public Long DiscussionId;

    public List<Integer> Members;

    public Builder() {
      super();
    }

    public Builder(InviteMember message) {
      super(message);
      if (message == null) return;
      this.DiscussionId = message.DiscussionId;
      this.Members = copyOf(message.Members);
    }

    public final Builder DiscussionId(Long DiscussionId) {
      this.DiscussionId = DiscussionId;
      return this;
    }

    public final Builder Members(List<Integer> Members) {
      // Stores the caller's list reference as is; only the constructor run by build() passes it
      // through immutableCopyOf.
      this.Members = Members;
      return this;
    }

    @Override
    public final InviteMember build() {
      // Fails when DiscussionId is null; Members is not REQUIRED and may be null or empty.
      checkRequiredFields();
      return new InviteMember(this);
    }
  }
}
