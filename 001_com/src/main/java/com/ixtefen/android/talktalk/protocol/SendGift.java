/*
 * Immutable protobuf message for sending a gift, with three required fields (ToUserId, GiftId,
 * Quantity) and six optional ones. Its tags 1 to 9 do not follow the order in which the fields are
 * declared. Messages come either from SendGift$Builder.build(), which validates the required
 * fields, or from the nine-argument public constructor, which does not. Both end in the private
 * constructor that assigns every field as given. equals and the lazily cached hashCode both walk
 * all nine fields in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SendGift extends Message
{
  /**
   * The DEFAULT_ constants are never read by the constructors here, so a field left unset stays
   * null rather than taking its default.
   */
  public static final CurrencyType DEFAULT_CURRENCY = CurrencyType.CURRENCY_NONE;
  public static final ByteString DEFAULT_CONTEXT;
  public static final Integer DEFAULT_COMBOTIMES;
  public static final GiftType DEFAULT_GIFTID = GiftType.GIFT_FLOWER;
  public static final Integer DEFAULT_NEWGIFTID;
  public static final Integer DEFAULT_QUANTITY = Integer.valueOf(0);
  public static final Integer DEFAULT_REQUESTID;
  public static final Integer DEFAULT_TIMESTAMP;
  public static final Integer DEFAULT_TOUSERID = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;

  /**
   * GiftId is declared first but carries tag 2; the tag, not the declaration order, identifies the
   * field on the wire.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=2, type=Message.Datatype.ENUM)
  public final GiftType GiftId;

  /**
   * uint32 values are held in a signed Integer, so a quantity above 2147483647 reads back negative
   * in Java.
   */
  @ProtoField(label=Message.Label.REQUIRED, tag=3, type=Message.Datatype.UINT32)
  public final Integer Quantity;

  @ProtoField(label=Message.Label.REQUIRED, tag=1, type=Message.Datatype.UINT32)
  public final Integer ToUserId;

  @ProtoField(tag=4, type=Message.Datatype.ENUM)
  public final CurrencyType Currency;

  /**
   * Raw bytes field; its default ByteString.EMPTY is what an absent Context decodes to.
   */
  @ProtoField(tag=5, type=Message.Datatype.BYTES)
  public final ByteString Context;

  @ProtoField(tag=7, type=Message.Datatype.UINT32)
  public final Integer ComboTimes;

  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer NewGiftId;

  @ProtoField(tag=9, type=Message.Datatype.UINT32)
  public final Integer RequestId;

  @ProtoField(tag=8, type=Message.Datatype.UINT32)
  public final Integer Timestamp;

  /**
   * The remaining defaults are assigned here. Class initialisation finishes before any instance
   * exists, so they are always set by the time a message is built.
   */
  static
  {
    DEFAULT_CONTEXT = ByteString.EMPTY;
    DEFAULT_NEWGIFTID = Integer.valueOf(0);
    DEFAULT_COMBOTIMES = Integer.valueOf(0);
    DEFAULT_TIMESTAMP = Integer.valueOf(0);
    DEFAULT_REQUESTID = Integer.valueOf(0);
  }

  public SendGift(Integer toUserId, GiftType giftId, Integer quantity, CurrencyType currency, ByteString context, Integer newGiftId, Integer comboTimes, Integer timestamp, Integer requestId) {
      // No required-field check runs on this path, so a null ToUserId, GiftId or Quantity is
      // accepted.
      this(new SendGift$Builder(), toUserId, giftId, quantity, currency, context, newGiftId, comboTimes, timestamp, requestId);
  }

  private SendGift(SendGift$Builder builder, Integer toUserId, GiftType giftId, Integer quantity, CurrencyType currency, ByteString context, Integer newGiftId, Integer comboTimes, Integer timestamp, Integer requestId) {
      super(builder);
    this.ToUserId = toUserId;
    this.GiftId = giftId;
    this.Quantity = quantity;
    this.Currency = currency;
    this.Context = context;
    this.NewGiftId = newGiftId;
    this.ComboTimes = comboTimes;
    this.Timestamp = timestamp;
    this.RequestId = requestId;
  }

  SendGift(SendGift$Builder builder)
  {
    // The builder's fields are read once, so reassigning them after build() does not change this
    // message.
    this(builder, builder.ToUserId, builder.GiftId, builder.Quantity, builder.Currency, builder.Context, builder.NewGiftId, builder.ComboTimes, builder.Timestamp, builder.RequestId);
  }

  @Override
  public final boolean equals(Object object)
  {
    boolean isSameType = object instanceof SendGift;
    boolean result = false;
    if (isSameType)
    {
      SendGift other = (SendGift)object;
      // Comparison runs in tag order, ToUserId through RequestId, and stops with false at the
      // first unequal field. Context is compared through ByteString.equals, which compares
      // contents.
      boolean sameToUserId = equals(this.ToUserId, other.ToUserId);
      result = false;
      if (sameToUserId)
      {
        boolean sameGiftId = equals(this.GiftId, other.GiftId);
        result = false;
        if (sameGiftId)
        {
          boolean sameQuantity = equals(this.Quantity, other.Quantity);
          result = false;
          if (sameQuantity)
          {
            boolean sameCurrency = equals(this.Currency, other.Currency);
            result = false;
            if (sameCurrency)
            {
              boolean sameContext = equals(this.Context, other.Context);
              result = false;
              if (sameContext)
              {
                boolean sameNewGiftId = equals(this.NewGiftId, other.NewGiftId);
                result = false;
                if (sameNewGiftId)
                {
                  boolean sameComboTimes = equals(this.ComboTimes, other.ComboTimes);
                  result = false;
                  if (sameComboTimes)
                  {
                    boolean sameTimestamp = equals(this.Timestamp, other.Timestamp);
                    result = false;
                    if (sameTimestamp)
                    {
                      // result becomes true only after all nine fields have matched.
                      boolean sameRequestId = equals(this.RequestId, other.RequestId);
                      result = false;
                      if (sameRequestId)
                        result = true;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    return result;
  }

  @Override
  public final int hashCode()
  {
    // Computed lazily and cached in the inherited hashCode field
    int i = this.hashCode;
    // If every field contributes 0, for example when all are null, the computed value is 0. Since
    // the stored hashCode stays 0, it is recomputed on each call.
    if (i == 0)
    {
      // Nine rounds of multiply-by-37-and-add, where int overflow simply wraps. GiftId and
      // Currency are enums, whose hashCode is identity-based, so the result can differ between JVM
      // runs.
      i = this.ToUserId != null ? this.ToUserId.hashCode() : 0;
      i = i * 37 + (this.GiftId != null ? this.GiftId.hashCode() : 0);
      i = i * 37 + (this.Quantity != null ? this.Quantity.hashCode() : 0);
      i = i * 37 + (this.Currency != null ? this.Currency.hashCode() : 0);
      i = i * 37 + (this.Context != null ? this.Context.hashCode() : 0);
      i = i * 37 + (this.NewGiftId != null ? this.NewGiftId.hashCode() : 0);
      i = i * 37 + (this.ComboTimes != null ? this.ComboTimes.hashCode() : 0);
      i = i * 37 + (this.Timestamp != null ? this.Timestamp.hashCode() : 0);
      i = i * 37 + (this.RequestId != null ? this.RequestId.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
