/*
 * Gathers the seven fields of a RawWebInfo (five strings plus the int32 Layout and Forwarding
 * values) through setters that each return the builder for chaining, then hands itself to the
 * RawWebInfo constructor in build(). No field is required, so build() runs no check and any field
 * may still be null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class RawWebInfo$Builder extends Message.Builder<RawWebInfo> {

  public String Tag;
  public String Title;
  public String Text;
  public String ThumbURL;
  public Integer Layout;
  public Integer Forwarding;
  public String Data;

  public RawWebInfo$Builder() {
  }

  public RawWebInfo$Builder(RawWebInfo message) {
    super(message);
    // With a null message the builder starts empty; otherwise every field is copied across so one
    // value can be changed before rebuilding.
    if (message == null) return;
    this.Tag = message.Tag;
    this.Title = message.Title;
    this.Text = message.Text;
    this.ThumbURL = message.ThumbURL;
    this.Layout = message.Layout;
    this.Forwarding = message.Forwarding;
    this.Data = message.Data;
  }

  public final RawWebInfo$Builder Tag(String Tag) {
    this.Tag = Tag;
    return this;
  }

  public final RawWebInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final RawWebInfo$Builder Text(String Text) {
    this.Text = Text;
    return this;
  }

  public final RawWebInfo$Builder ThumbURL(String ThumbURL) {
    this.ThumbURL = ThumbURL;
    return this;
  }

  public final RawWebInfo$Builder Layout(Integer Layout) {
    this.Layout = Layout;
    return this;
  }

  public final RawWebInfo$Builder Forwarding(Integer Forwarding) {
    this.Forwarding = Forwarding;
    return this;
  }

  public final RawWebInfo$Builder Data(String Data) {
    this.Data = Data;
    return this;
  }

  @Override
  public final RawWebInfo build() {
    return new RawWebInfo(this);
  }
}
