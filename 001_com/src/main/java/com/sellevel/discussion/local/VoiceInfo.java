/*
 * Describes a voice clip as one required string at tag 1 and two optional 32-bit integers at tags
 * 2 and 3. The Builder collects the values, build() checks that the string is present, and the
 * constructor copies all three into final fields; equality and the cached hash cover all three.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class VoiceInfo extends com.squareup.wire.Message {

  public static final String DEFAULT_VOICEURL = "";
  public static final Integer DEFAULT_TIMELENGTH = 0;
  public static final Integer DEFAULT_VOICESIZE = 0;

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
  public final String VoiceUrl;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer TimeLength;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer VoiceSize;

  VoiceInfo(Builder builder) {
    super(builder);
    this.VoiceUrl = builder.VoiceUrl;
    this.TimeLength = builder.TimeLength;
    this.VoiceSize = builder.VoiceSize;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VoiceInfo)) return false;
    VoiceInfo o2 = (VoiceInfo) o;
    return equals(VoiceUrl, o2.VoiceUrl)
        && equals(TimeLength, o2.TimeLength)
        && equals(VoiceSize, o2.VoiceSize);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With VoiceUrl null, TimeLength 2 and VoiceSize 5, the hash steps are 0, then 0*37+2 = 2,
      // then 2*37+5 = 79.
      int hash = (VoiceUrl != null ? VoiceUrl.hashCode() : 0);
      hash = hash * 37 + (TimeLength != null ? TimeLength.hashCode() : 0);
      hash = hash * 37 + (VoiceSize != null ? VoiceSize.hashCode() : 0);
      result = hash;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<VoiceInfo> {

    public String VoiceUrl;
    public Integer TimeLength;
    public Integer VoiceSize;



    public Builder() {
    }

    public Builder(VoiceInfo message) {
      super(message);
      // A null source gives an empty builder, and build() then fails until VoiceUrl is set.
      if (message == null) return;
      this.VoiceUrl = message.VoiceUrl;
      this.TimeLength = message.TimeLength;
      this.VoiceSize = message.VoiceSize;
    }


    public final Builder VoiceUrl(String value) {
      this.VoiceUrl = value;
      return this;
    }


    public final Builder TimeLength(Integer value) {
      this.TimeLength = value;
      return this;
    }


    public final Builder VoiceSize(Integer value) {
      this.VoiceSize = value;
      return this;
    }

    @Override
    public final VoiceInfo build() {
      // TimeLength and VoiceSize may still be null here; only VoiceUrl is checked.
      checkRequiredFields();
      return new VoiceInfo(this);
    }

  }
}
