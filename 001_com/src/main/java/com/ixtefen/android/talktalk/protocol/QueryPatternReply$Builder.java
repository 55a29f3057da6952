/*
 * Mutable builder for QueryPatternReply that holds its five fields until build(). The copy
 * constructor seeds every field from an existing reply and gives id_list a fresh ArrayList, so the
 * list can change without touching the source. build() runs checkRequiredFields first, so id and
 * res must both be set, or the build fails before any message is created.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class QueryPatternReply$Builder extends Message.Builder<QueryPatternReply> {

  public List<Integer> id_list;
  public Integer id;
  public Boolean res;
  public String pattern;
  public Integer timestamp;

  public QueryPatternReply$Builder() {
  }

  public QueryPatternReply$Builder(QueryPatternReply message) {
    super(message);
    if(message != null) {
      this.id = message.id;
      this.res = message.res;
      this.id_list = (message.id_list == null ? null : new java.util.ArrayList<>(message.id_list));
      this.pattern = message.pattern;
      this.timestamp = message.timestamp;
    }
  }

  public QueryPatternReply$Builder id(Integer id) {
    this.id = id;
    return this;
  }

  public QueryPatternReply$Builder res(Boolean res) {
    this.res = res;
    return this;
  }

  public QueryPatternReply$Builder id_list(List<Integer> id_list) {
    // Lists with null elements are rejected here, when they are set, rather than at build time.
    this.id_list = checkForNulls(id_list);
    return this;
  }

  public QueryPatternReply$Builder pattern(String pattern) {
    this.pattern = pattern;
    return this;
  }

  public QueryPatternReply$Builder timestamp(Integer timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public QueryPatternReply build() {
    this.checkRequiredFields();
    return new QueryPatternReply(this);
  }
}
