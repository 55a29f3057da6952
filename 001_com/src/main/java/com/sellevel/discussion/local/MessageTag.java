/*
 * Describes a span as four optional numbers: 32-bit values at tags 1, 2 and 4 and a 64-bit value
 * at tag 3. TextInfo keeps an ordered list of these in its Tags field. build() runs no
 * required-field check, so any field may be null.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MessageTag extends com.squareup.wire.Message {

  public static final Integer DEFAULT_OFFSET = 0;
  public static final Integer DEFAULT_LENGTH = 0;
  public static final Long DEFAULT_ID = 0L;
  public static final Integer DEFAULT_TYPE = 0;

  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public final Integer Offset;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer Length;

  /**
   * Declared INT64 and held as a Long, so unlike the other three fields it can carry values
   * outside the int range.
   */
  @ProtoField(tag = 3, type = Message.Datatype.INT64)
  public final Long Id;

  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer Type;

  MessageTag(Builder builder) {
    super(builder);
    this.Offset = builder.Offset;
    this.Length = builder.Length;
    this.Id = builder.Id;
    this.Type = builder.Type;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MessageTag)) return false;
    MessageTag o2 = (MessageTag) o;
    return equals(Offset, o2.Offset)
        && equals(Length, o2.Length)
        && equals(Id, o2.Id)
        && equals(Type, o2.Type);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      int hash = (Offset != null ? Offset.hashCode() : 0);
      hash = hash * 37 + (Length != null ? Length.hashCode() : 0);
      // Long.hashCode XORs the upper and lower 32 bits, so Id 1 and Id 4294967296 both contribute
      // 1 to the hash.
      hash = hash * 37 + (Id != null ? Id.hashCode() : 0);
      hash = hash * 37 + (Type != null ? Type.hashCode() : 0);
      result = hash;
      // A tag whose fields are all null, or happen to combine to 0, is recomputed on every call
      // since 0 means not cached.
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<MessageTag> {

    public Integer Offset;
    public Integer Length;
    public Long Id;
    public Integer Type;



    public Builder() {
    }

    public Builder(MessageTag message) {
      super(message);
      if (message == null) return;
      this.Offset = message.Offset;
      this.Length = message.Length;
      this.Id = message.Id;
      this.Type = message.Type;
    }


    public final Builder Offset(Integer value) {
      this.Offset = value;
      return this;
    }


    public final Builder Length(Integer value) {
      this.Length = value;
      return this;
    }


    public final Builder Id(Long value) {
      this.Id = value;
      return this;
    }


    public final Builder Type(Integer value) {
      this.Type = value;
      return this;
    }

    @Override
    public final MessageTag build() {
      // Nothing is validated here: an empty Builder yields a tag with all four fields null.
      return new MessageTag(this);
    }

  }
}
