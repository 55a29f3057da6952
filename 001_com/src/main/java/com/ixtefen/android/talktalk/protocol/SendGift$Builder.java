/*
 * Mutable builder for a gift-sending message holding nine fields. Each setter stores its argument
 * and returns the builder so calls chain. The copy constructor preloads every field from an
 * existing message. build() validates the required fields before SendGift's package-private
 * constructor reads all nine fields back out of this builder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class SendGift$Builder extends Message.Builder<SendGift>
{
  public ByteString Context;
  public Integer ComboTimes;
  public CurrencyType Currency;
  public GiftType GiftId;
  public Integer NewGiftId;
  public Integer Quantity;
  public Integer RequestId;
  public Integer Timestamp;
  public Integer ToUserId;

  public SendGift$Builder()
  {
  }

  public SendGift$Builder(SendGift gift)
  {
    super(gift);
    // A null message leaves all nine fields unset.
    if (gift != null)
    {
      this.ToUserId = gift.ToUserId;
      this.GiftId = gift.GiftId;
      this.Quantity = gift.Quantity;
      this.Currency = gift.Currency;
      this.Context = gift.Context;
      this.NewGiftId = gift.NewGiftId;
      this.ComboTimes = gift.ComboTimes;
      this.Timestamp = gift.Timestamp;
      this.RequestId = gift.RequestId;
    }
  }

  @Override
  public final SendGift build()
  {
    // Fails unless ToUserId, GiftId and Quantity are all set; the other six fields may remain
    // null.
    checkRequiredFields();
    return new SendGift(this);
  }

  public final SendGift$Builder ToUserId(Integer toUserId)
  {
    this.ToUserId = toUserId;
    return this;
  }

  public final SendGift$Builder GiftId(GiftType giftId)
  {
    this.GiftId = giftId;
    return this;
  }

  public final SendGift$Builder Quantity(Integer quantity)
  {
    this.Quantity = quantity;
    return this;
  }

  public final SendGift$Builder Currency(CurrencyType currency)
  {
    this.Currency = currency;
    return this;
  }

  /**
   * Context takes raw bytes as a ByteString, not text.
   */
  public final SendGift$Builder Context(ByteString context)
  {
    this.Context = context;
    return this;
  }

  public final SendGift$Builder NewGiftId(Integer newGiftId)
  {
    this.NewGiftId = newGiftId;
    return this;
  }

  public final SendGift$Builder ComboTimes(Integer comboTimes)
  {
    this.ComboTimes = comboTimes;
    return this;
  }

  public final SendGift$Builder Timestamp(Integer timestamp)
  {
    this.Timestamp = timestamp;
    return this;
  }

  public final SendGift$Builder RequestId(Integer requestId)
  {
    this.RequestId = requestId;
    return this;
  }
}
