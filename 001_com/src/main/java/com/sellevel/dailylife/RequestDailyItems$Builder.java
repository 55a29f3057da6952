/*
 * Builds a RequestDailyItems message from a request id and a list of long item ids. Setters chain,
 * and build() requires request_id to be set.
 */
package com.sellevel.dailylife;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

import java.util.List;

public final class RequestDailyItems$Builder extends Message.Builder< RequestDailyItems > {

  public ByteString      request_id;
  public List< Long >    item_ids;

  public RequestDailyItems$Builder() {
  }

  public RequestDailyItems$Builder( RequestDailyItems message ) {
    super( message );
    if ( message == null )
      return;
    this.request_id = message.request_id;
    // The new ArrayList means edits made here never reach the source message's list; null stays
    // null.
    this.item_ids = (message.item_ids == null ? null : new java.util.ArrayList<>(message.item_ids));
  }

  /*
   * 请求ID
   */
  public final RequestDailyItems$Builder request_id( ByteString request_id ) {
    this.request_id = request_id;
    return this;
  }

  /*
   * 需要请求的ID
   */
  public final RequestDailyItems$Builder item_ids( List< Long > item_ids ) {
    // Keeps the caller's list reference exactly as passed.
    this.item_ids = item_ids;
    return this;
  }

  @Override
  public final RequestDailyItems build() {
    checkRequiredFields();
    return new RequestDailyItems( this );
  }
}
