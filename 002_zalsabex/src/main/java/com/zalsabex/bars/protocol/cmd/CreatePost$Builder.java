/*
 * Mutable builder for CreatePost that holds eight optional fields, including a nested LocationInfo
 * and a list of mentioned user ids. Each setter assigns its field and returns the same builder for
 * chaining. build() hands the builder to the CreatePost constructor, which reads every field as it
 * stands at that moment.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

/**
 * create post (生成贴子)
 */

public final class CreatePost$Builder extends Message.Builder<CreatePost>
{

  /** 序列号*/
  public ByteString requestid;

  /** 吧id*/
  public Integer barid;

  /** 贴顶级id*/
  public Long threadid;

  /** 楼id*/
  public Long postid;

  public ByteString threadprotoinfo;

  public ByteString protoinfo;

  /** 用户的位置信息*/
  public LocationInfo location;

  /** 被@的用户id列表*/
  public List<Integer> mentionedUserIds;

  public CreatePost$Builder()
  {
  }

  /**
   * Turns an existing message back into a builder for editing; with null the copies are skipped
   * and every field stays null. Scalar, byte and location fields are assigned directly, while the
   * list alone goes through the copyOf helper that CreatePost inherits from Message.
   */
  public CreatePost$Builder(CreatePost post)
  {
    super(post);
    if (post == null)
      return;
    this.requestid = post.requestid;
    this.barid = post.barid;
    this.threadid = post.threadid;
    this.postid = post.postid;
    this.threadprotoinfo = post.threadprotoinfo;
    this.protoinfo = post.protoinfo;
    this.location = post.location;
    this.mentionedUserIds = CreatePost.copyOf(post.mentionedUserIds);
  }

  public final CreatePost$Builder requestid(ByteString requestid)
  {
    this.requestid = requestid;
    return this;
  }

  public final CreatePost$Builder barid(Integer barid)
  {
    this.barid = barid;
    return this;
  }

  public final CreatePost$Builder threadid(Long threadid)
  {
    this.threadid = threadid;
    return this;
  }

  public final CreatePost$Builder postid(Long postid)
  {
    this.postid = postid;
    return this;
  }

  public final CreatePost$Builder threadprotoinfo(ByteString threadprotoinfo)
  {
    this.threadprotoinfo = threadprotoinfo;
    return this;
  }

  public final CreatePost$Builder protoinfo(ByteString protoinfo)
  {
    this.protoinfo = protoinfo;
    return this;
  }

  public final CreatePost$Builder location(LocationInfo location)
  {
    this.location = location;
    return this;
  }

  /**
   * Keeps the caller's list reference exactly as given, since nothing is copied here. Changes made
   * to that list before build() runs are therefore seen by build(), which then passes it through
   * immutableCopyOf.
   */
  public final CreatePost$Builder mentionedUserIds(List<Integer> mentionedUserIds)
  {
    this.mentionedUserIds = mentionedUserIds;
    return this;
  }

  @Override
  public final CreatePost build()
  {
    return new CreatePost(this);
  }
}
