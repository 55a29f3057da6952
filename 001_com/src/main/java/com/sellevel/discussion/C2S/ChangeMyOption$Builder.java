package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChangeMyOption$Builder extends Message.Builder<ChangeMyOption> {

  public Long DiscussionId;
  public Integer Option;
  public ByteString RequestId;

  public ChangeMyOption$Builder() {
  }

  public ChangeMyOption$Builder(ChangeMyOption message) {
    super(message);
    // A null message gives a builder with all fields unset.
    if (message == null) return;
    this.DiscussionId = message.DiscussionId;
    this.Option = message.Option;
    this.RequestId = message.RequestId;
  }

  public ChangeMyOption$Builder DiscussionId(Long DiscussionId) {
    this.DiscussionId = DiscussionId;
    return this;
  }

  public ChangeMyOption$Builder Option(Integer Option) {
    this.Option = Option;
    return this;
  }

  public ChangeMyOption$Builder RequestId(ByteString RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public ChangeMyOption build() {
    // Fails when DiscussionId is null. Option and RequestId may be left unset.
    checkRequiredFields();
    return new ChangeMyOption(this);
  }
}
