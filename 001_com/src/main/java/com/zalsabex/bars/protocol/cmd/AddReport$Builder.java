package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class AddReport$Builder extends Message.Builder<AddReport> {

  public ByteString requestid;

  public ReportInfo report;

  public AddReport$Builder() {
    super();
  }

  /**
   * Passing null gives an empty builder instead of failing.
   */
  public AddReport$Builder(AddReport message) {
    super(message);
    if (message == null) {
      return;
    }
    this.requestid = message.requestid;
    this.report = message.report;
  }

  /**
   * Setters return the builder so calls can be chained; no value is checked here.
   */
  public final AddReport$Builder requestid(ByteString requestid) {
    this.requestid = requestid;
    return this;
  }

  public final AddReport$Builder report(ReportInfo report) {
    this.report = report;
    return this;
  }

  /**
   * Fields left unset stay null in the built message.
   */
  @Override
  public final AddReport build() {
    return new AddReport(this);
  }
}
