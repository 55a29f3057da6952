/*
 * Mutable holder for the six UserStats values: a user id, four integer counts and a boolean flag.
 * Each setter assigns one field and returns this for chaining. build() passes the whole builder to
 * the UserStats constructor, which reads every field as it stands at that moment, so unset fields
 * reach the message as null.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class UserStats$Builder extends Message.Builder<UserStats>
{
  public Integer userid;
  public Integer threadcount;
  public Integer postcount;
  public Integer commentcount;
  public Integer likecount;
  public Boolean isdisable;

  public UserStats$Builder()
  {
  }

  public UserStats$Builder(UserStats message)
  {
    super(message);
    // With a null message the builder stays empty, which matches the no-argument constructor.
    if (message == null) return;
    this.userid = message.userid;
    this.threadcount = message.threadcount;
    this.postcount = message.postcount;
    this.commentcount = message.commentcount;
    this.likecount = message.likecount;
    this.isdisable = message.isdisable;
  }

  public final UserStats$Builder userid(Integer userid)
  {
    this.userid = userid;
    return this;
  }

  public final UserStats$Builder threadcount(Integer threadcount)
  {
    this.threadcount = threadcount;
    return this;
  }

  public final UserStats$Builder postcount(Integer postcount)
  {
    this.postcount = postcount;
    return this;
  }

  public final UserStats$Builder commentcount(Integer commentcount)
  {
    this.commentcount = commentcount;
    return this;
  }

  public final UserStats$Builder likecount(Integer likecount)
  {
    this.likecount = likecount;
    return this;
  }

  public final UserStats$Builder isdisable(Boolean isdisable)
  {
    this.isdisable = isdisable;
    return this;
  }

  @Override
  public final UserStats build()
  {
    // Calling build() again after more setter calls gives a second, separate message, and earlier
    // messages keep their final field values.
    return new UserStats(this);
  }
}
