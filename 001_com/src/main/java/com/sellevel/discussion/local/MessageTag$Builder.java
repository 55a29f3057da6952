package com.sellevel.discussion.local;

/**
 * build() checks nothing since no field is required.
 */
public final class MessageTag$Builder extends com.squareup.wire.Message.Builder<MessageTag> {

  public Integer Offset;
  public Integer Length;
  public Long Id;
  public Integer Type;



  public MessageTag$Builder() {
  }

  public MessageTag$Builder(MessageTag message) {
    super(message);
    // A null source message produces an empty builder.
    if (message == null) return;
    this.Offset = message.Offset;
    this.Length = message.Length;
    this.Id = message.Id;
    this.Type = message.Type;
  }

  
  public final MessageTag$Builder Offset(Integer value) {
    this.Offset = value;
    return this;
  }

  
  public final MessageTag$Builder Length(Integer value) {
    this.Length = value;
    return this;
  }

  
  public final MessageTag$Builder Id(Long value) {
    this.Id = value;
    return this;
  }

  
  public final MessageTag$Builder Type(Integer value) {
    this.Type = value;
    return this;
  }

  @Override
  public final MessageTag build() {
    return new MessageTag(this);
  }

}
