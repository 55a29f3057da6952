/*
 * Builder for RecentSummaryResponse whose three fields, request_id and the int32 item and comment
 * counts, are all required. build() runs checkRequiredFields before constructing, so leaving any
 * of the three null makes build() fail instead of returning a message.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RecentSummaryResponse$Builder extends Message.Builder<RecentSummaryResponse> {

  public ByteString request_id;
  public Integer item_count;
  public Integer comment_count;

  public RecentSummaryResponse$Builder() {
  }

  public RecentSummaryResponse$Builder(RecentSummaryResponse message) {
    super(message);
    // Given null, the builder stays empty and needs all three setters called before build() can
    // pass.
    if (message == null) return;
    this.request_id = message.request_id;
    this.item_count = message.item_count;
    this.comment_count = message.comment_count;
  }

  public final RecentSummaryResponse$Builder request_id(ByteString request_id) {
    this.request_id = request_id;
    return this;
  }

  public final RecentSummaryResponse$Builder item_count(Integer item_count) {
    this.item_count = item_count;
    return this;
  }

  public final RecentSummaryResponse$Builder comment_count(Integer comment_count) {
    this.comment_count = comment_count;
    return this;
  }

  @Override
  public final RecentSummaryResponse build() {
    checkRequiredFields();
    return new RecentSummaryResponse(this);
  }
}
