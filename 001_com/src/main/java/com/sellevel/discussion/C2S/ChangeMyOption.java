/*
 * Immutable request message carrying a required discussion id with an optional option value and
 * request id bytes. It is built through the nested Builder, whose build() checks the required id
 * first, and equals and hashCode each cover all three fields.
 */
package com.sellevel.discussion.C2S;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChangeMyOption extends Message {

  public static final Long DEFAULT_DISCUSSIONID = 0L;
  public static final Integer DEFAULT_OPTION = 0;
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;

  /**
   * REQUIRED on the wire, so build() fails the required-field check while this is null.
   */
  @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
  public final Long DiscussionId;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer Option;

  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final ByteString RequestId;

  ChangeMyOption(Builder builder) {
    super(builder);
    this.DiscussionId = builder.DiscussionId;
    this.Option = builder.Option;
    this.RequestId = builder.RequestId;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChangeMyOption)) return false;
    ChangeMyOption o = (ChangeMyOption) other;
    return equals(DiscussionId, o.DiscussionId)
        && equals(Option, o.Option)
        && equals(RequestId, o.RequestId);
  }

  @Override
  public int hashCode() {
    // Cached hash; for DiscussionId 5, Option 1 and no RequestId it is 5, then 5*37+1 = 186, then
    // 186*37 = 6882.
    int result = hashCode;
    if (result == 0) {
      result = DiscussionId != null ? DiscussionId.hashCode() : 0;
      result = result * 37 + (Option != null ? Option.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<ChangeMyOption> {

    public Long DiscussionId;
    public Integer Option;
    public ByteString RequestId;

    public Builder() {
    }

    /**
     * Copies the three values from an existing message, or leaves them null when the message is
     * null.
     */
    public Builder(ChangeMyOption message) {
      super(message);
      if (message == null) return;
      this.DiscussionId = message.DiscussionId;
      this.Option = message.Option;
      this.RequestId = message.RequestId;
    }

    public Builder DiscussionId(Long DiscussionId) {
      this.DiscussionId = DiscussionId;
      return this;
    }

    public Builder Option(Integer Option) {
      this.Option = Option;
      return this;
    }

    public Builder RequestId(ByteString RequestId) {
      this.RequestId = RequestId;
      return this;
    }

    /**
     * The constructor is package-private, so outside this package build() is the way to create a
     * ChangeMyOption.
     */
    @Override
    public ChangeMyOption build() {
      checkRequiredFields();
      return new ChangeMyOption(this);
    }
  }
}
