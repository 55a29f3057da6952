/*
 * Builder for RecentPostsResponse, holding a required request_id and two lists of int64 ids.
 * build() calls the base class's checkRequiredFields first, which rejects a builder whose
 * request_id is still null, so the constructor is only reached with one set.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RecentPostsResponse$Builder extends Message.Builder<RecentPostsResponse> {

  public ByteString request_id;
  public List<Long> item_ids;
  public List<Long> comment_ids;

  public RecentPostsResponse$Builder() {
  }

  public RecentPostsResponse$Builder(RecentPostsResponse message) {
    super(message);
    if (message == null) return;
    this.request_id = message.request_id;
    // The lists are copied into new ArrayLists so the builder owns lists it can change without
    // touching the source message.
    this.item_ids = (message.item_ids == null ? null : new java.util.ArrayList<>(message.item_ids));
    this.comment_ids = (message.comment_ids == null ? null : new java.util.ArrayList<>(message.comment_ids));
  }

  public final RecentPostsResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RecentPostsResponse$Builder item_ids(List<Long> item_ids) {
    // The list is stored as given, not copied, so edits to it before build() are seen by the
    // message.
    this.item_ids = item_ids;
    return this;
  }

  public final RecentPostsResponse$Builder comment_ids(List<Long> comment_ids) {
    this.comment_ids = comment_ids;
    return this;
  }

  @Override
  public final RecentPostsResponse build() {
    checkRequiredFields();
    return new RecentPostsResponse(this);
  }
}
