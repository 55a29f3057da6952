/*
 * Chainable setters for the four MobileShowInfo fields, with a copy constructor that starts from
 * an existing message. build() passes the builder to MobileShowInfo's package constructor, which
 * reads the fields back.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MobileShowInfo$Builder extends Message.Builder<MobileShowInfo> {

  public Long Icon;
  public String Title;
  public Boolean SContinue;
  public String IconUrl;

  public MobileShowInfo$Builder() {
  }

  public MobileShowInfo$Builder(MobileShowInfo message) {
    super(message);
    if (message == null) return;
    this.Icon = message.Icon;
    this.Title = message.Title;
    this.SContinue = message.SContinue;
    this.IconUrl = message.IconUrl;
  }

  public final MobileShowInfo$Builder Icon(Long Icon) {
    this.Icon = Icon;
    return this;
  }

  public final MobileShowInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final MobileShowInfo$Builder SContinue(Boolean SContinue) {
    this.SContinue = SContinue;
    return this;
  }

  public final MobileShowInfo$Builder IconUrl(String IconUrl) {
    this.IconUrl = IconUrl;
    return this;
  }
  
  @Override
  public final MobileShowInfo build() {
    // No checkRequiredFields call: none of MobileShowInfo's fields is REQUIRED, so a builder with
    // nothing set still builds, leaving all four fields null.
    return new MobileShowInfo(this);
  }
}
