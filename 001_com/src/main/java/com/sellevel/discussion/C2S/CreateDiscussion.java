/*
 * Carries a create request as a Wire protobuf message: a required title, an optional 64-bit id and
 * icon, and a repeated list of 32-bit invite entries. The nested Builder collects values through
 * chained setters, and build() checks the required title. The constructor then copies the scalar
 * values and passes the list through immutableCopyOf instead of assigning it directly. equals and
 * hashCode cover all four fields, with the hash cached after first use.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class CreateDiscussion extends Message {

  public static final String DEFAULT_TITLE = "";
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Long DEFAULT_ICON = 0L;
  /**
   * Empty-list default for the repeated field; the constructor does not fall back to it.
   */
  public static final List<Integer> DEFAULT_INVITELIST = Collections.emptyList();

  @ProtoField(tag = 1, type = INT64)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = STRING, label = REQUIRED)
  public final String Title;

  @ProtoField(tag = 3, type = INT64)
  public final Long Icon;

  @ProtoField(tag = 4, type = INT32, label = REPEATED)
  public final List<Integer> InviteList;

  CreateDiscussion(Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Title = builder.Title;
    this.Icon = builder.Icon;
    this.InviteList = immutableCopyOf(builder.InviteList);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CreateDiscussion)) return false;
    CreateDiscussion o_ = (CreateDiscussion) o;
    return equals(DiscussionId, o_.DiscussionId)
        && equals(Title, o_.Title)
        && equals(Icon, o_.Icon)
        && equals(InviteList, o_.InviteList);
  }

  @Override
  public int hashCode() {
    int hashCode = this.hashCode;
    if (hashCode == 0) {
      // Fields fold in declaration order with multiplier 37, wrapping silently on int overflow.
      // Example: only Title "a" (hash 97) set and an empty InviteList (hash 1) give 0, then 97,
      // then 3589, then 3589*37+1 = 132794.
      hashCode = (DiscussionId != null ? DiscussionId.hashCode() : 0);
      hashCode = hashCode * 37 + (Title != null ? Title.hashCode() : 0);
      hashCode = hashCode * 37 + (Icon != null ? Icon.hashCode() : 0);
      hashCode = hashCode * 37 + (InviteList != null ? InviteList.hashCode() : 0);
      this.hashCode = hashCode;
    }
    return hashCode;
  }

  public static final class Builder extends Message.Builder<CreateDiscussion> {

    public Long DiscussionId;

    public String Title;

    public Long Icon;

    public List<Integer> InviteList;

    public Builder() {
      super();
    }

    public Builder(CreateDiscussion message) {
      super(message);
      if (message == null) return;
      this.DiscussionId = message.DiscussionId;
      this.Title = message.Title;
      this.Icon = message.Icon;
      // The copying constructor takes the list via copyOf, while the InviteList setter below
      // stores whatever reference the caller passes.
      this.InviteList = copyOf(message.InviteList);
    }

    public final Builder DiscussionId(Long DiscussionId) {
      this.DiscussionId = DiscussionId;
      return this;
    }

    public final Builder Title(String Title) {
      this.Title = Title;
      return this;
    }

    public final Builder Icon(Long Icon) {
      this.Icon = Icon;
      return this;
    }

    public final Builder InviteList(List<Integer> InviteList) {
      this.InviteList = InviteList;
      return this;
    }

    @Override
    public final CreateDiscussion build() {
      // Only Title is REQUIRED, so a null Title fails here, while a null id, icon or list passes.
      checkRequiredFields();
      return new CreateDiscussion(this);
    }
  }
}
