/*
 * Immutable protobuf message with eight fields: 32- and 64-bit ids, two opaque byte fields, a
 * nested LocationInfo message and a repeated int32 list. It is created only by
 * CreatePost$Builder.build(). Equality and hashing cover all eight fields, and the nested location
 * is compared and hashed through LocationInfo's own equals and hashCode.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * create post (生成贴子)
 */
public final class CreatePost
extends Message
{
  /**
   * Defaults are empty byte strings, zero for the ids and an empty list for mentionedUserIds.
   */
  public static final ByteString DEFAULT_REQUESTID = ByteString.EMPTY;
  public static final Integer DEFAULT_BARID = Integer.valueOf(0);
  public static final Long DEFAULT_THREADID = Long.valueOf(0L);
  public static final Long DEFAULT_POSTID = Long.valueOf(0L);
  public static final ByteString DEFAULT_THREADPROTOINFO = ByteString.EMPTY;
  public static final ByteString DEFAULT_PROTOINFO = ByteString.EMPTY;
  public static final List<Integer> DEFAULT_MENTIONEDUSERIDS = Collections.emptyList();

  /** 序列号*/
  @ProtoField(tag=1, type=Message.Datatype.BYTES)
  public final ByteString requestid;

  /** 吧id*/
  @ProtoField(tag=2, type=Message.Datatype.INT32)
  public final Integer barid;

  /** 贴顶级id*/
  @ProtoField(tag=3, type=Message.Datatype.INT64)
  public final Long threadid;

  /** 楼id*/
  @ProtoField(tag=4, type=Message.Datatype.INT64)
  public final Long postid;

  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString threadprotoinfo;

  @ProtoField(tag=6, type=Message.Datatype.BYTES)
  public final ByteString protoinfo;

  /** 用户的位置信息*/
  @ProtoField(tag=7)
  public final LocationInfo location;

  /** 被@的用户id列表*/
  @ProtoField(tag=8, label=Message.Label.REPEATED, type=Message.Datatype.INT32)
  public final List<Integer> mentionedUserIds;

  CreatePost(CreatePost$Builder builder)
  {
    super(builder);
    this.requestid = builder.requestid;
    this.barid = builder.barid;
    this.threadid = builder.threadid;
    this.postid = builder.postid;
    this.threadprotoinfo = builder.threadprotoinfo;
    this.protoinfo = builder.protoinfo;
    this.location = builder.location;
    // Only the list field goes through the inherited immutableCopyOf helper instead of direct
    // assignment; every other field keeps the builder's reference.
    this.mentionedUserIds = immutableCopyOf(builder.mentionedUserIds);
  }

  @Override
  public final boolean equals(Object other)
  {
    if (other == this)
      return true;
    if (!(other instanceof CreatePost))
      return false;
    CreatePost post = (CreatePost)other;
    return (equals(this.requestid, post.requestid)) && (equals(this.barid, post.barid)) && (equals(this.threadid, post.threadid)) && (equals(this.postid, post.postid)) && (equals(this.threadprotoinfo, post.threadprotoinfo)) && (equals(this.protoinfo, post.protoinfo)) && (equals(this.location, post.location)) && (equals(this.mentionedUserIds, post.mentionedUserIds));
  }

  @Override
  public final int hashCode()
  {
    // The result is cached in the inherited hashCode field, and a computed 0 is never cached, so
    // it is recomputed on each call. For example, with barid 2, postid 9L and the other fields
    // null, the running value reaches 139143791 after the location step. The final multiply by 37
    // then exceeds int range and wraps, which plain int arithmetic allows.
    int result = this.hashCode;
    if (result == 0)
    {
      result = this.requestid != null ? this.requestid.hashCode() : 0;
      result = 37 * result + (this.barid != null ? this.barid.hashCode() : 0);
      result = 37 * result + (this.threadid != null ? this.threadid.hashCode() : 0);
      result = 37 * result + (this.postid != null ? this.postid.hashCode() : 0);
      result = 37 * result + (this.threadprotoinfo != null ? this.threadprotoinfo.hashCode() : 0);
      result = 37 * result + (this.protoinfo != null ? this.protoinfo.hashCode() : 0);
      result = 37 * result + (this.location != null ? this.location.hashCode() : 0);
      // The list contributes its List.hashCode, which by the List contract depends on element
      // order.
      result = 37 * result + (this.mentionedUserIds != null ? this.mentionedUserIds.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
