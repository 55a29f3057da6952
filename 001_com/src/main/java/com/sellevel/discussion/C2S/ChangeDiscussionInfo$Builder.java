package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Setters store what they are given and return this for chaining. Nothing is checked until build.
 */
public final class ChangeDiscussionInfo$Builder extends Message.Builder<ChangeDiscussionInfo> {

  public Long DiscussionId;
  public Integer Option;
  public String Title;
  public Long Icon;
  public ByteString RequestId;
  public ByteString Topic;

  public ChangeDiscussionInfo$Builder() {
  }

  public ChangeDiscussionInfo$Builder(ChangeDiscussionInfo message) {
    super(message);
    // A null message copies nothing and leaves an empty builder.
    if (message == null) return;
    this.DiscussionId = message.DiscussionId;
    this.Option = message.Option;
    this.Title = message.Title;
    this.Icon = message.Icon;
    this.RequestId = message.RequestId;
    this.Topic = message.Topic;
  }

  public ChangeDiscussionInfo$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public ChangeDiscussionInfo$Builder Option(Integer Option) {
    this.Option = Option;
    return this;
  }

  public ChangeDiscussionInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public ChangeDiscussionInfo$Builder Icon(Long Icon) {
    this.Icon = Icon;
    return this;
  }

  public ChangeDiscussionInfo$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public ChangeDiscussionInfo$Builder Topic(ByteString Topic) {
    this.Topic = Topic;
    return this;
  }

  @Override
  public ChangeDiscussionInfo build() {
    // Fails when DiscussionId is null. The optional fields may stay unset.
    checkRequiredFields();
    return new ChangeDiscussionInfo(this);
  }
}
