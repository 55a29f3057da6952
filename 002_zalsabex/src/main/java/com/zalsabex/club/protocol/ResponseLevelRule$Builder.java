/*
 * Collects a ResponseLevelRule's request id, error code and list of LevelRule. Setters assign and
 * return this, and build() passes the builder to the message's package-private constructor.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseLevelRule$Builder extends Message.Builder<ResponseLevelRule> {

  public String RequestId;

  public Integer ErrorCode;

  public List<LevelRule> Rule;

  public ResponseLevelRule$Builder() {
  }

  public ResponseLevelRule$Builder(ResponseLevelRule message) {
    super(message);
    if (message == null) {
      return;
    }
    this.RequestId = message.RequestId;
    this.ErrorCode = message.ErrorCode;
    // Only the list goes through copyOf; a null message returns early, before any field is set.
    this.Rule = ResponseLevelRule.copyOf(message.Rule);
  }

  public final ResponseLevelRule$Builder RequestId(String RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public final ResponseLevelRule$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final ResponseLevelRule$Builder Rule(List<LevelRule> Rule) {
    this.Rule = Rule;
    return this;
  }

  @Override
  public final ResponseLevelRule build() {
    return new ResponseLevelRule(this);
  }
}
