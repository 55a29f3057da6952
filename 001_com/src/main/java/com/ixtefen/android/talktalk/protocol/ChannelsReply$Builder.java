/*
 * Collects the fields of a channels reply through chained setters: the channel list, cursor, page
 * size, error number and type. Each setter stores its value and returns the builder. build() then
 * checks required fields and hands the builder to the ChannelsReply constructor, which reads every
 * field back out. Only Type is marked required on the message, so build() throws while it is still
 * null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ChannelsReply$Builder extends Message.Builder<ChannelsReply> {

  public List<ChannelsReply$ChannelInfo> channels;

  public Integer Cursor;

  public Integer PageSize;

  public Integer ErrorNo;

  public Integer Type;

  public ChannelsReply$Builder() {
  }

  public ChannelsReply$Builder(ChannelsReply message) {
    super(message);
    if (message == null) return;
    // Copied into a new ArrayList so that edits to this builder's list never reach the source
    // message.
    this.channels = (message.channels == null ? null : new java.util.ArrayList<>(message.channels));
    this.Cursor = message.Cursor;
    this.PageSize = message.PageSize;
    this.ErrorNo = message.ErrorNo;
    this.Type = message.Type;
  }

  public final ChannelsReply$Builder channels(List<ChannelsReply$ChannelInfo> channels) {
    // checkForNulls rejects a list that holds a null element; a null list itself is stored as is.
    this.channels = checkForNulls(channels);
    return this;
  }

  public final ChannelsReply$Builder Cursor(Integer Cursor) {
    this.Cursor = Cursor;
    return this;
  }

  public final ChannelsReply$Builder PageSize(Integer PageSize) {
    this.PageSize = PageSize;
    return this;
  }

  public final ChannelsReply$Builder ErrorNo(Integer ErrorNo) {
    this.ErrorNo = ErrorNo;
    return this;
  }

  public final ChannelsReply$Builder Type(Integer Type) {
    this.Type = Type;
    return this;
  }

  @Override
  public final ChannelsReply build() {
    checkRequiredFields();
    return new ChannelsReply(this);
  }
}
