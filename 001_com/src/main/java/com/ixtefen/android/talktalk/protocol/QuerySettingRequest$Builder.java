/*
 * Mutable builder for QuerySettingRequest that collects a request id and a list of user ids, then
 * passes itself to the message constructor in build() without any required-field check. The copy
 * constructor gives UserId a new ArrayList, so edits here leave the source message's list alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class QuerySettingRequest$Builder extends Message.Builder<QuerySettingRequest> {

  public Integer RequestId;
  public List<Integer> UserId;

  public QuerySettingRequest$Builder() {
  }

  public QuerySettingRequest$Builder(QuerySettingRequest message) {
    super(message);
    if(message != null) {
      this.RequestId = message.RequestId;
      this.UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
    }
  }

  public QuerySettingRequest$Builder RequestId(Integer RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public QuerySettingRequest$Builder UserId(List<Integer> UserId) {
    // Lists containing null ids are rejected when set.
    this.UserId = checkForNulls(UserId);
    return this;
  }

  public QuerySettingRequest build() {
    return new QuerySettingRequest(this);
  }
}
