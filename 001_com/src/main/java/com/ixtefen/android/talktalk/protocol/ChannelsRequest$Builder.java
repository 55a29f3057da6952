/*
 * Mutable builder for a channels page request; chained setters store Type, Cursor, PageSize,
 * Region, ClientType and Version. build() checks the required Type, Cursor and PageSize before
 * handing the builder to the ChannelsRequest constructor. The copy constructor loads an existing
 * request so that a modified one can be built without touching the original.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChannelsRequest$Builder extends Message.Builder<ChannelsRequest> {

  public Integer Type;

  public Integer Cursor;

  public Integer PageSize;

  public ByteString Region;

  public Integer ClientType;

  public Integer Version;

  public ChannelsRequest$Builder() {
  }

  /**
   * Fields are copied by reference. Sharing Region is fine as long as ByteString is not mutated.
   */
  public ChannelsRequest$Builder(ChannelsRequest message) {
    super(message);
    // Copying a null source yields the same empty builder as the no-argument constructor.
    if (message == null) return;
    this.Type = message.Type;
    this.Cursor = message.Cursor;
    this.PageSize = message.PageSize;
    this.Region = message.Region;
    this.ClientType = message.ClientType;
    this.Version = message.Version;
  }

  public final ChannelsRequest$Builder Type(Integer Type) {
    this.Type = Type;
    return this;
  }

  public final ChannelsRequest$Builder Cursor(Integer Cursor) {
    this.Cursor = Cursor;
    return this;
  }

  public final ChannelsRequest$Builder PageSize(Integer PageSize) {
    this.PageSize = PageSize;
    return this;
  }

  public final ChannelsRequest$Builder Region(ByteString Region) {
    this.Region = Region;
    return this;
  }

  public final ChannelsRequest$Builder ClientType(Integer ClientType) {
    this.ClientType = ClientType;
    return this;
  }

  public final ChannelsRequest$Builder Version(Integer Version) {
    this.Version = Version;
    return this;
  }

  @Override
  public final ChannelsRequest build() {
    // Throws while Type, Cursor or PageSize is null; Region, ClientType and Version may stay null.
    checkRequiredFields();
    return new ChannelsRequest(this);
  }
}
