/*
 * Mutable builder for QueryPatternRequest with chained setters for id, pattern and timestamp. The
 * copy constructor takes all three fields from an existing request. build() calls
 * checkRequiredFields before constructing, so a build with id still null fails, while pattern and
 * timestamp may stay null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class QueryPatternRequest$Builder extends Message.Builder<QueryPatternRequest> {

  public Integer id;
  public String pattern;
  public Integer timestamp;

  public QueryPatternRequest$Builder() {
  }

  public QueryPatternRequest$Builder(QueryPatternRequest message) {
    super(message);
    if(message != null) {
      this.id = message.id;
      this.pattern = message.pattern;
      this.timestamp = message.timestamp;
    }
  }

  public QueryPatternRequest$Builder id(Integer id) {
    this.id = id;
    return this;
  }

  public QueryPatternRequest$Builder pattern(String pattern) {
    this.pattern = pattern;
    return this;
  }

  public QueryPatternRequest$Builder timestamp(Integer timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public QueryPatternRequest build() {
    this.checkRequiredFields();
    return new QueryPatternRequest(this);
  }
}
