/*
 * Collects the four optional values of a UserSavedThread and turns them into an immutable message
 * through build(). Each setter stores one value and returns the same builder, so calls can be
 * chained. Nothing is validated, and a field that is never set stays null.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

public final class UserSavedThread$Builder extends Message.Builder<UserSavedThread>
{
  public Integer userid;
  public Long threadid;
  public Integer timestamp;
  public Integer status;

  public UserSavedThread$Builder()
  {
  }

  public UserSavedThread$Builder(UserSavedThread message)
  {
    super(message);
    // A null source leaves every field null, which is the same state the no-argument constructor
    // gives.
    if (message == null) return;
    this.userid = message.userid;
    this.threadid = message.threadid;
    this.timestamp = message.timestamp;
    this.status = message.status;
  }

  public final UserSavedThread$Builder userid(Integer userid)
  {
    this.userid = userid;
    return this;
  }

  public final UserSavedThread$Builder threadid(Long threadid)
  {
    this.threadid = threadid;
    return this;
  }

  public final UserSavedThread$Builder timestamp(Integer timestamp)
  {
    this.timestamp = timestamp;
    return this;
  }

  public final UserSavedThread$Builder status(Integer status)
  {
    this.status = status;
    return this;
  }

  @Override
  public final UserSavedThread build()
  {
    return new UserSavedThread(this);
  }
}
