/*
 * Mutable builder for SendGiftResponse. Start it empty or copy an existing message, change any of
 * the nineteen fields with chained setters, then call build() to turn the current values into a
 * new immutable message. No field is required, so build() does no presence check. Any field left
 * unset reaches the message as null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ByteString;

public final class SendGiftResponse$Builder extends Message.Builder<SendGiftResponse> {

  /**
   * Fields are public, so callers can write them directly or through the setters. Each field
   * starts as null, meaning not set.
   */
  public GiftType GiftId;
  public Integer Quantity;
  public Integer AccumulatedQuantity;
  public Integer FromUser;
  public Integer ToUser;
  public Integer ChannelId;
  public Integer SubChannelId;
  public Integer ErrorCode;
  public Integer Experience;
  public CurrencyType currency;
  /**
   * Carries a protobuf uint64 in a signed Long, so a value above Long.MAX_VALUE appears here as a
   * negative number.
   */
  public Long StreamingExp;
  /**
   * Holds raw bytes. On the built message, null and ByteString.EMPTY are different values for
   * equals and hashCode.
   */
  public ByteString Context;
  public Integer Intimacy;
  public String TimeNow;
  public Integer NewGiftId;
  public Integer Level;
  public Integer ComboTimes;
  public Integer Timestamp;
  public Integer RequestId;

  public SendGiftResponse$Builder() {
  }

  /**
   * Copy constructor. A null message leaves every field null, the same as the no-arg constructor.
   * Otherwise all nineteen fields are copied one by one. Later edits to the builder never change
   * the source, whose fields are final.
   */
  public SendGiftResponse$Builder(SendGiftResponse message) {
    super(message);
    if (message == null) {
      return;
    }
    this.GiftId = message.GiftId;
    this.Quantity = message.Quantity;
    this.AccumulatedQuantity = message.AccumulatedQuantity;
    this.FromUser = message.FromUser;
    this.ToUser = message.ToUser;
    this.ChannelId = message.ChannelId;
    this.SubChannelId = message.SubChannelId;
    this.ErrorCode = message.ErrorCode;
    this.Experience = message.Experience;
    this.currency = message.currency;
    this.StreamingExp = message.StreamingExp;
    this.Context = message.Context;
    this.Intimacy = message.Intimacy;
    this.TimeNow = message.TimeNow;
    this.NewGiftId = message.NewGiftId;
    this.Level = message.Level;
    this.ComboTimes = message.ComboTimes;
    this.Timestamp = message.Timestamp;
    this.RequestId = message.RequestId;
  }

  /**
   * Each setter assigns one field and returns this, so calls chain, e.g. new
   * SendGiftResponse$Builder().Quantity(3).ToUser(9).build(). Passing null clears the field.
   */
  public final SendGiftResponse$Builder GiftId(GiftType GiftId) {
    this.GiftId = GiftId;
    return this;
  }

  public final SendGiftResponse$Builder Quantity(Integer Quantity) {
    this.Quantity = Quantity;
    return this;
  }

  public final SendGiftResponse$Builder AccumulatedQuantity(Integer AccumulatedQuantity) {
    this.AccumulatedQuantity = AccumulatedQuantity;
    return this;
  }

  public final SendGiftResponse$Builder FromUser(Integer FromUser) {
    this.FromUser = FromUser;
    return this;
  }

  public final SendGiftResponse$Builder ToUser(Integer ToUser) {
    this.ToUser = ToUser;
    return this;
  }

  public final SendGiftResponse$Builder ChannelId(Integer ChannelId) {
    this.ChannelId = ChannelId;
    return this;
  }

  public final SendGiftResponse$Builder SubChannelId(Integer SubChannelId) {
    this.SubChannelId = SubChannelId;
    return this;
  }

  public final SendGiftResponse$Builder ErrorCode(Integer ErrorCode) {
    this.ErrorCode = ErrorCode;
    return this;
  }

  public final SendGiftResponse$Builder Experience(Integer Experience) {
    this.Experience = Experience;
    return this;
  }

  public final SendGiftResponse$Builder currency(CurrencyType currency) {
    this.currency = currency;
    return this;
  }

  public final SendGiftResponse$Builder StreamingExp(Long StreamingExp) {
    this.StreamingExp = StreamingExp;
    return this;
  }

  public final SendGiftResponse$Builder Context(ByteString Context) {
    this.Context = Context;
    return this;
  }

  public final SendGiftResponse$Builder Intimacy(Integer Intimacy) {
    this.Intimacy = Intimacy;
    return this;
  }

  public final SendGiftResponse$Builder TimeNow(String TimeNow) {
    this.TimeNow = TimeNow;
    return this;
  }

  public final SendGiftResponse$Builder NewGiftId(Integer NewGiftId) {
    this.NewGiftId = NewGiftId;
    return this;
  }

  public final SendGiftResponse$Builder Level(Integer Level) {
    this.Level = Level;
    return this;
  }

  public final SendGiftResponse$Builder ComboTimes(Integer ComboTimes) {
    this.ComboTimes = ComboTimes;
    return this;
  }

  public final SendGiftResponse$Builder Timestamp(Integer Timestamp) {
    this.Timestamp = Timestamp;
    return this;
  }

  public final SendGiftResponse$Builder RequestId(Integer RequestId) {
    this.RequestId = RequestId;
    return this;
  }

  @Override
  public final SendGiftResponse build() {
    // Passes this builder to the message's package-private constructor, which reads each field
    // once. Changing the builder afterwards does not affect the returned message.
    return new SendGiftResponse(this);
  }
}
