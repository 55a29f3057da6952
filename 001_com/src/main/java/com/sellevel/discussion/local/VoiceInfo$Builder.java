package com.sellevel.discussion.local;

/**
 * VoiceUrl must be non-null before build(); the other fields may stay null.
 */
public final class VoiceInfo$Builder extends com.squareup.wire.Message.Builder<VoiceInfo> {

  public String VoiceUrl;
  public Integer TimeLength;
  public Integer VoiceSize;



  public VoiceInfo$Builder() {
  }

  public VoiceInfo$Builder(VoiceInfo message) {
    super(message);
    if (message == null) return;
    this.VoiceUrl = message.VoiceUrl;
    this.TimeLength = message.TimeLength;
    this.VoiceSize = message.VoiceSize;
  }

  
  public final VoiceInfo$Builder VoiceUrl(String value) {
    this.VoiceUrl = value;
    return this;
  }

  
  public final VoiceInfo$Builder TimeLength(Integer value) {
    this.TimeLength = value;
    return this;
  }

  
  public final VoiceInfo$Builder VoiceSize(Integer value) {
    this.VoiceSize = value;
    return this;
  }

  @Override
  public final VoiceInfo build() {
    // Checked first so no VoiceInfo is built without VoiceUrl.
    checkRequiredFields();
    return new VoiceInfo(this);
  }

}
