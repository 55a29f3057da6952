package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

import java.util.List;

/**
 * Mutable builder for CreatePost; all fields start as null, meaning unset.
 */
public final class CreatePost$Builder extends Message.Builder<CreatePost> {

  public ByteString requestid;

  public Integer barid;

  public Long threadid;

  public Long postid;

  public ByteString threadprotoinfo;

  public ByteString protoinfo;

  public LocationInfo location;

  public List<Integer> mentionedUserIds;

  public CreatePost$Builder() {
    super();
  }

  /**
   * Copies an existing message for editing; null gives an empty builder.
   */
  public CreatePost$Builder(CreatePost message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.barid = message.barid;
    this.threadid = message.threadid;
    this.postid = message.postid;
    this.threadprotoinfo = message.threadprotoinfo;
    this.protoinfo = message.protoinfo;
    this.location = message.location;
    // The list is copied so edits through this builder never reach the source message.
    this.mentionedUserIds = (message.mentionedUserIds == null ? null : new java.util.ArrayList<>(message.mentionedUserIds));
  }

  public final CreatePost$Builder requestid(ByteString requestid) {
    this.requestid = requestid;
    return this;
  }

  public final CreatePost$Builder barid(Integer barid) {
    this.barid = barid;
    return this;
  }

  public final CreatePost$Builder threadid(Long threadid) {
    this.threadid = threadid;
    return this;
  }

  public final CreatePost$Builder postid(Long postid) {
    this.postid = postid;
    return this;
  }

  public final CreatePost$Builder threadprotoinfo(ByteString threadprotoinfo) {
    this.threadprotoinfo = threadprotoinfo;
    return this;
  }

  public final CreatePost$Builder protoinfo(ByteString protoinfo) {
    this.protoinfo = protoinfo;
    return this;
  }

  public final CreatePost$Builder location(LocationInfo location) {
    this.location = location;
    return this;
  }

  public final CreatePost$Builder mentionedUserIds(List<Integer> mentionedUserIds) {
    // Rejects a list holding null elements here, before build, since each element must be encoded.
    this.mentionedUserIds = checkForNulls(mentionedUserIds);
    return this;
  }

  @Override
  public final CreatePost build() {
    // No field is required, so build succeeds with any fields left null.
    return new CreatePost(this);
  }
}
