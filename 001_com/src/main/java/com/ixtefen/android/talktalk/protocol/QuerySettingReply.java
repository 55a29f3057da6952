/*
 * Immutable protobuf reply that pairs an optional request id with a repeated list of
 * TalkUserSetting messages. Construction through either the public constructor or the builder
 * stores the id and an unmodifiable copy of the list. equals and hashCode use both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class QuerySettingReply extends Message {

  public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
  public static final List<TalkUserSetting> DEFAULT_SETTING = Collections.emptyList();
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.UINT32) public final Integer RequestId;
  @ProtoField(tag = 2, label = Message.Label.REPEATED) public final List<TalkUserSetting> Setting;

  public QuerySettingReply(Integer RequestId, List<TalkUserSetting> Setting) {
      this(new QuerySettingReply$Builder(), RequestId, Setting);
  }

  QuerySettingReply(QuerySettingReply$Builder builder, Integer RequestId, List<TalkUserSetting> Setting) {
      super(builder);
    this.RequestId = RequestId;
    // The copy means later changes to the list passed in cannot alter this reply.
    this.Setting = immutableCopyOf(Setting);
  }

  QuerySettingReply(QuerySettingReply$Builder builder) {
      this(builder, builder.RequestId, builder.Setting);
  }

  public boolean equals(Object obj) {
    boolean result = true;
    if(obj != this) {
      if(!(obj instanceof QuerySettingReply)) {
        result = false;
      }
      else if(!this.equals(this.RequestId, ((QuerySettingReply)obj).RequestId)) {
        result = false;
      }
      else if(!this.equals(this.Setting, ((QuerySettingReply)obj).Setting)) {
        result = false;
      }
    }

    return result;
  }

  public int hashCode() {
    int result = this.hashCode;
    if(result == 0) {
      int requestIdHash = this.RequestId != null ? this.RequestId.hashCode() : 0;
      result = this.Setting != null ? this.Setting.hashCode() : 1;
      // A null Setting list contributes 1, the same as an empty list's hash. Example: RequestId 5
      // with an empty list gives 5 * 37 + 1 = 186. The result is cached, and zero means not yet
      // computed.
      result = requestIdHash * 37 + result;
      this.hashCode = result;
    }

    return result;
  }
}
