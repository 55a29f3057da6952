/*
 * Immutable request message for changing a discussion's settings: a required discussion id plus an
 * optional option, title, icon, request id and topic. Callers fill the nested Builder through its
 * chained setters, and build() checks the REQUIRED field before the package-private constructor
 * copies each builder field across. equals and hashCode cover all six fields, so two requests
 * differ if any one field differs.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeDiscussionInfo extends Message {

  /**
   * The constructor does not apply these defaults; an unset field stays null on the message, and
   * readers can fall back to these values.
   */
  public static final String DEFAULT_TITLE = "";
  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_OPTION = 0;
  public static final Long DEFAULT_ICON = 0L;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final ByteString DEFAULT_TOPIC = ByteString.EMPTY;

  /**
   * Tag numbers identify fields on the wire, so keep each tag with its field; DiscussionId is
   * REQUIRED and must be set before build().
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer Option;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 4, type = Message.Datatype.INT64)
  public final Long Icon;

  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString RequestId;

  @ProtoField(tag = 6, type = Message.Datatype.BYTES)
  public final ByteString Topic;

  ChangeDiscussionInfo(Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Option = builder.Option;
    this.Title = builder.Title;
    this.Icon = builder.Icon;
    this.RequestId = builder.RequestId;
    this.Topic = builder.Topic;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeDiscussionInfo)) return false;
    ChangeDiscussionInfo o = (ChangeDiscussionInfo) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Option, o.Option)
        && equals(Title, o.Title)
        && equals(Icon, o.Icon)
        && equals(RequestId, o.RequestId)
        && equals(Topic, o.Topic);
  }

  @Override
  public int hashCode() {
    // Computed once and cached in the inherited hashCode field, though a real hash of 0 is
    // recomputed on each call. With DiscussionId 2 and every other field null, the running value
    // goes 2, 74, 2738, 101306 and so on, each step multiplying by 37.
    int result = hashCode;
    if (result == 0) {
      result = DiscussionId != null ? DiscussionId.hashCode() : 0;
      result = result * 37 + (Option != null ? Option.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (Icon != null ? Icon.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      result = result * 37 + (Topic != null ? Topic.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChangeDiscussionInfo> {

    public Long DiscussionId;
    public Integer Option;
    public String Title;
    public Long Icon;
    public ByteString RequestId;
    public ByteString Topic;

    public Builder() {
    }

    /**
     * Starts from an existing message's values so that a changed copy can be built; a null message
     * leaves every field null.
     */
    public Builder(ChangeDiscussionInfo message) {
      super(message);
      if (message == null) return;
      this.DiscussionId = message.DiscussionId;
      this.Option = message.Option;
      this.Title = message.Title;
      this.Icon = message.Icon;
      this.RequestId = message.RequestId;
      this.Topic = message.Topic;
    }

    public Builder DiscussionId(Long DiscussionId) {
      this.DiscussionId = DiscussionId;
      return this;
    }

    public Builder Option(Integer Option) {
      this.Option = Option;
      return this;
    }

    public Builder Title(String Title) {
      this.Title = Title;
      return this;
    }

    public Builder Icon(Long Icon) {
      this.Icon = Icon;
      return this;
    }

    public Builder RequestId(ByteString RequestId) {
      this.RequestId = RequestId;
      return this;
    }

    public Builder Topic(ByteString Topic) {
      this.Topic = Topic;
      return this;
    }

    @Override
    public ChangeDiscussionInfo build() {
      checkRequiredFields();
      return new ChangeDiscussionInfo(this);
    }
  }
}
