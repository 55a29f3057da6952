package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Mutable staging for RequestGetThreadOwnerPosts; setters return this for chaining and nothing is
 * validated until build.
 */
public final class RequestGetThreadOwnerPosts$Builder
  extends Message.Builder<RequestGetThreadOwnerPosts>
{
  public Integer ownerid;
  public ByteString requestid;
  public Long threadid;
  
  public RequestGetThreadOwnerPosts$Builder() {}
  
  /**
   * A null source gives an empty builder rather than failing.
   */
  public RequestGetThreadOwnerPosts$Builder(RequestGetThreadOwnerPosts posts)
  {
    super(posts);
    if (posts == null) {
      return;
    }
    this.requestid = posts.requestid;
    this.threadid = posts.threadid;
    this.ownerid = posts.ownerid;
  }
  
  /**
   * Each call makes a new message from the current fields, so one builder can be reused.
   */
  public final RequestGetThreadOwnerPosts build()
  {
    return new RequestGetThreadOwnerPosts(this);
  }
  
  public final RequestGetThreadOwnerPosts$Builder ownerid(Integer ownerid)
  {
    this.ownerid = ownerid;
    return this;
  }
  
  public final RequestGetThreadOwnerPosts$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }
  
  public final RequestGetThreadOwnerPosts$Builder threadid(Long threadid)
  {
    this.threadid = threadid;
    return this;
  }
}
