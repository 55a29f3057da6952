/*
 * Mutable builder for QuerySettingReply that holds a request id and a list of TalkUserSetting
 * entries until build() hands the builder to the message constructor. build() checks no required
 * fields. Seeding from a message copies its list into a new ArrayList.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class QuerySettingReply$Builder extends Message.Builder<QuerySettingReply> {

  public Integer RequestId;
  public List<TalkUserSetting> Setting;

  public QuerySettingReply$Builder() {
  }

  public QuerySettingReply$Builder(QuerySettingReply message) {
    super(message);
    if(message != null) {
      this.RequestId = message.RequestId;
      this.Setting = (message.Setting == null ? null : new java.util.ArrayList<>(message.Setting));
    }
  }

  public QuerySettingReply$Builder RequestId(Integer RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  public QuerySettingReply$Builder Setting(List<TalkUserSetting> Setting) {
    // Lists that contain null entries are rejected when set.
    this.Setting = checkForNulls(Setting);
    return this;
  }

  public QuerySettingReply build() {
    return new QuerySettingReply(this);
  }
}
