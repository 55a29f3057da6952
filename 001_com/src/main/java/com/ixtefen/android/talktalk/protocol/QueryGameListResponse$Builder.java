/*
 * Mutable builder for QueryGameListResponse: callers set ctx and game_list with chained setters,
 * then build() passes the builder itself to the message constructor, which reads both fields.
 * Seeding from an existing message puts its list into a fresh ArrayList, so later edits to the
 * builder leave the source message untouched.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class QueryGameListResponse$Builder extends Message.Builder<QueryGameListResponse> {

  public List<String> game_list;
  public String ctx;

  public QueryGameListResponse$Builder() {
  }

  public QueryGameListResponse$Builder(QueryGameListResponse message) {
    super(message);
    if(message != null) {
      this.ctx = message.ctx;
      this.game_list = (message.game_list == null ? null : new java.util.ArrayList<>(message.game_list));
    }
  }

  public QueryGameListResponse$Builder ctx(String ctx) {
    this.ctx = ctx;
    return this;
  }

  public QueryGameListResponse$Builder game_list(List<String> game_list) {
    // checkForNulls rejects a list that contains null elements when it is set, not later at build
    // time.
    this.game_list = checkForNulls(game_list);
    return this;
  }

  public QueryGameListResponse build() {
    return new QueryGameListResponse(this);
  }
}
