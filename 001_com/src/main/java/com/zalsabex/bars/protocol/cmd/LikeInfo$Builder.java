/*
 * Mutable builder for LikeInfo, kept as a separate top-level class. Each setter stores one value
 * and returns the builder for chaining, and build() hands it to LikeInfo's package-private
 * constructor, which reads the current values.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class LikeInfo$Builder extends Message.Builder<LikeInfo> {

  public Integer barid;

  public Long threadid;

  public Integer addtime;

  public Integer userid;

  public LikeInfo$Builder() {
    super();
  }

  /**
   * Copies an existing message's four values so they can be edited; a null message leaves them all
   * null.
   */
  public LikeInfo$Builder(LikeInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.addtime = message.addtime;
    this.userid = message.userid;
  }

  public final LikeInfo$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final LikeInfo$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final LikeInfo$Builder addtime(Integer addtime) {
    this.addtime = addtime;
    return this;
  }

  public final LikeInfo$Builder userid(Integer userid) {
    this.userid = userid;
    return this;
  }

  @Override
  public final LikeInfo build() {
    return new LikeInfo(this);
  }
}
