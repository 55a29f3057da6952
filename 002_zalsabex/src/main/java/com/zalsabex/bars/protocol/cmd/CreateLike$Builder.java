/*
 * Mutable builder for CreateLike that collects requestid, threadid and type through chained
 * setters, each of which returns the same builder. build() passes the builder to the CreateLike
 * constructor, which copies the three values into the immutable message.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

/**
 * Create like (生成贴喜欢)
 */

 public final class CreateLike$Builder extends Message.Builder<CreateLike>
{

  /** 序列号*/
  public ByteString requestid;

  /** 贴顶级id*/
  public Long threadid;

  public Integer type;

  public CreateLike$Builder()
  {
  }

  /**
   * Seeds a builder from an existing message so it can be changed and rebuilt. When like is null
   * the field copies are skipped, so all three fields stay null.
   */
  public CreateLike$Builder(CreateLike like)
  {
    super(like);
    if (like == null)
      return;
    this.requestid = like.requestid;
    this.threadid = like.threadid;
    this.type = like.type;
  }

  public final CreateLike$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final CreateLike$Builder threadid(Long threadid)
  {
    this.threadid = threadid;
    return this;
  }

  public final CreateLike$Builder type(Integer type)
  {
    this.type = type;
    return this;
  }

  @Override
  public final CreateLike build()
  {
    return new CreateLike(this);
  }
}
