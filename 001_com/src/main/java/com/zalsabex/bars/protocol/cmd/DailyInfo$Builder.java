/*
 * Mutable builder for DailyInfo, written as its own top-level class. Fields are set directly or
 * through chaining setters, and build() passes the builder to DailyInfo's package-private
 * constructor, which reads the current values.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class DailyInfo$Builder extends Message.Builder<DailyInfo> {

  public Integer id;

  public Integer country;

  public Integer barid;

  public Long threadid;

  public Long postid;

  public DailyInfo$Builder() {
    super();
  }

  /**
   * Starts from an existing message's five values so they can be edited; a null message leaves
   * every field null.
   */
  public DailyInfo$Builder(DailyInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.id = message.id;
    this.country = message.country;
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.postid = message.postid;
  }

  public final DailyInfo$Builder id(Integer id) {
    this.id = id;
    return this;
  }

  public final DailyInfo$Builder country(Integer country) {
    this.country = country;
    return this;
  }

  public final DailyInfo$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final DailyInfo$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final DailyInfo$Builder postid(Long postid) {
    this.postid = postid;
    return this;
  }

  @Override
  public final DailyInfo build() {
    return new DailyInfo(this);
  }
}
