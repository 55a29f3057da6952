/*
 * Immutable protobuf message for the reply to a gift send, built by SendGiftResponse$Builder or by
 * the public all-field constructor. Each public final field is bound to the encoded form by its
 * @ProtoField tag and wire type. Every field is optional: an absent field stays null, and the
 * DEFAULT_ constants give the value to assume in that case. equals compares all nineteen fields
 * with null-safe checks. hashCode folds them together once and caches the result in the base
 * class.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ByteString;

public final class SendGiftResponse extends Message {

  private static final long serialVersionUID = 0L;
  /**
   * No constructor here copies these defaults into the fields. Code that reads a null field and
   * wants the default has to substitute the matching constant itself.
   */
  public static final GiftType DEFAULT_GIFTID = GiftType.GIFT_FLOWER;
  public static final Integer DEFAULT_QUANTITY = 0;
  public static final Integer DEFAULT_ACCUMULATEDQUANTITY = 0;
  public static final Integer DEFAULT_FROMUSER = 0;
  public static final Integer DEFAULT_TOUSER = 0;
  public static final Integer DEFAULT_CHANNELID = 0;
  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final Integer DEFAULT_ERRORCODE = 0;
  public static final Integer DEFAULT_EXPERIENCE = 0;
  public static final CurrencyType DEFAULT_CURRENCY = CurrencyType.CURRENCY_NONE;
  public static final Long DEFAULT_STREAMINGEXP = 0L;
  public static final ByteString DEFAULT_CONTEXT = ByteString.EMPTY;
  public static final Integer DEFAULT_INTIMACY = 0;
  public static final String DEFAULT_TIMENOW = "";
  public static final Integer DEFAULT_NEWGIFTID = 0;
  public static final Integer DEFAULT_LEVEL = 0;
  public static final Integer DEFAULT_COMBOTIMES = 0;
  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final Integer DEFAULT_REQUESTID = 0;

  /**
   * Tags run 1 to 19 without gaps, and each tag identifies the field in the encoded bytes.
   * Renaming a Java field keeps the encoding, but changing its tag or type makes existing encoded
   * data read differently.
   */
  @ProtoField(tag = 1, type = Message.Datatype.ENUM)
  public final GiftType GiftId;

  /**
   * UINT32 values are held in a signed Integer, so anything above Integer.MAX_VALUE appears
   * negative in Java, e.g. 4294967295 reads as -1.
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer Quantity;

  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer AccumulatedQuantity;

  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer FromUser;

  @ProtoField(tag = 5, type = Message.Datatype.UINT32)
  public final Integer ToUser;

  @ProtoField(tag = 6, type = Message.Datatype.UINT32)
  public final Integer ChannelId;

  @ProtoField(tag = 7, type = Message.Datatype.UINT32)
  public final Integer SubChannelId;

  @ProtoField(tag = 8, type = Message.Datatype.UINT32)
  public final Integer ErrorCode;

  @ProtoField(tag = 9, type = Message.Datatype.UINT32)
  public final Integer Experience;

  @ProtoField(tag = 10, type = Message.Datatype.ENUM)
  public final CurrencyType currency;

  @ProtoField(tag = 11, type = Message.Datatype.UINT64)
  public final Long StreamingExp;

  @ProtoField(tag = 12, type = Message.Datatype.BYTES)
  public final ByteString Context;

  @ProtoField(tag = 13, type = Message.Datatype.UINT32)
  public final Integer Intimacy;

  @ProtoField(tag = 14, type = Message.Datatype.STRING)
  public final String TimeNow;

  @ProtoField(tag = 15, type = Message.Datatype.UINT32)
  public final Integer NewGiftId;

  /**
   * Level is the only signed INT32 field in this message, so a negative value here is a real
   * negative, not a wrapped unsigned one.
   */
  @ProtoField(tag = 16, type = Message.Datatype.INT32)
  public final Integer Level;

  @ProtoField(tag = 17, type = Message.Datatype.UINT32)
  public final Integer ComboTimes;

  @ProtoField(tag = 18, type = Message.Datatype.UINT32)
  public final Integer Timestamp;

  @ProtoField(tag = 19, type = Message.Datatype.UINT32)
  public final Integer RequestId;

  /**
   * The public all-fields constructor takes its arguments in tag order 1 to 19. It creates an
   * empty builder only to satisfy the base constructor, then stores the arguments as given, with
   * no required-field check.
   */
  public SendGiftResponse(GiftType GiftId, Integer Quantity, Integer AccumulatedQuantity, Integer FromUser, Integer ToUser,
                          Integer ChannelId, Integer SubChannelId, Integer ErrorCode, Integer Experience, CurrencyType currency,
                          Long StreamingExp, ByteString Context, Integer Intimacy, String TimeNow, Integer NewGiftId,
                          Integer Level, Integer ComboTimes, Integer Timestamp, Integer RequestId) {
      this(new SendGiftResponse$Builder(), GiftId, Quantity, AccumulatedQuantity, FromUser, ToUser, ChannelId, SubChannelId, ErrorCode, Experience, currency, StreamingExp, Context, Intimacy, TimeNow, NewGiftId, Level, ComboTimes, Timestamp, RequestId);
  }

  /**
   * Shared path for both ways of constructing the message. The builder goes to the Message base,
   * and the nineteen values are assigned straight to the final fields.
   */
  private SendGiftResponse(SendGiftResponse$Builder builder, GiftType GiftId, Integer Quantity, Integer AccumulatedQuantity, Integer FromUser, Integer ToUser,
                          Integer ChannelId, Integer SubChannelId, Integer ErrorCode, Integer Experience, CurrencyType currency,
                          Long StreamingExp, ByteString Context, Integer Intimacy, String TimeNow, Integer NewGiftId,
                          Integer Level, Integer ComboTimes, Integer Timestamp, Integer RequestId) {
      super(builder);
    this.GiftId = GiftId;
    this.Quantity = Quantity;
    this.AccumulatedQuantity = AccumulatedQuantity;
    this.FromUser = FromUser;
    this.ToUser = ToUser;
    this.ChannelId = ChannelId;
    this.SubChannelId = SubChannelId;
    this.ErrorCode = ErrorCode;
    this.Experience = Experience;
    this.currency = currency;
    this.StreamingExp = StreamingExp;
    this.Context = Context;
    this.Intimacy = Intimacy;
    this.TimeNow = TimeNow;
    this.NewGiftId = NewGiftId;
    this.Level = Level;
    this.ComboTimes = ComboTimes;
    this.Timestamp = Timestamp;
    this.RequestId = RequestId;
  }

  /**
   * Used by SendGiftResponse$Builder.build(). It reads each builder field exactly once, so the
   * message holds a snapshot of the builder's state at that moment.
   */
  SendGiftResponse(SendGiftResponse$Builder builder) {
    this(builder, builder.GiftId, builder.Quantity, builder.AccumulatedQuantity, builder.FromUser, builder.ToUser,
            builder.ChannelId, builder.SubChannelId, builder.ErrorCode, builder.Experience, builder.currency,
            builder.StreamingExp, builder.Context, builder.Intimacy, builder.TimeNow, builder.NewGiftId,
            builder.Level, builder.ComboTimes, builder.Timestamp, builder.RequestId);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // instanceof is false for null, so equals(null) returns false.
    if (!(o instanceof SendGiftResponse)) {
      return false;
    }
    SendGiftResponse o2 = (SendGiftResponse) o;
    // Only the nineteen declared fields are compared, using the base class's null-safe equals. Two
    // nulls match, but null never matches a set value, e.g. Quantity null versus 0 compares
    // unequal.
    return equals(GiftId, o2.GiftId) && equals(Quantity, o2.Quantity)
            && equals(AccumulatedQuantity, o2.AccumulatedQuantity) && equals(FromUser, o2.FromUser)
            && equals(ToUser, o2.ToUser) && equals(ChannelId, o2.ChannelId) && equals(SubChannelId,
            o2.SubChannelId) && equals(ErrorCode, o2.ErrorCode) && equals(Experience, o2.Experience)
            && equals(currency, o2.currency) && equals(StreamingExp, o2.StreamingExp) && equals(Context,
            o2.Context) && equals(Intimacy, o2.Intimacy) && equals(TimeNow, o2.TimeNow) && equals(NewGiftId,
            o2.NewGiftId) && equals(Level, o2.Level) && equals(ComboTimes, o2.ComboTimes) && equals(
            Timestamp,
            o2.Timestamp) && equals(RequestId, o2.RequestId);
  }

  @Override
  public final int hashCode() {
    // The base class caches the hash in hashCode and treats 0 as not yet computed. A message whose
    // combined hash happens to be 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      result = GiftId != null ? GiftId.hashCode() : 0;
      // Each step multiplies the running value by 37 and adds the next field's hash, with null
      // counting as 0. Int overflow wraps silently. E.g. with only Quantity = 2 set, this step
      // gives 2, and each later step multiplies by 37 again.
      result = result * 37 + (Quantity != null ? Quantity.hashCode() : 0);
      result = result * 37 + (AccumulatedQuantity != null ? AccumulatedQuantity.hashCode() : 0);
      result = result * 37 + (FromUser != null ? FromUser.hashCode() : 0);
      result = result * 37 + (ToUser != null ? ToUser.hashCode() : 0);
      result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
      result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
      result = result * 37 + (ErrorCode != null ? ErrorCode.hashCode() : 0);
      result = result * 37 + (Experience != null ? Experience.hashCode() : 0);
      // Enum hashCode is identity-based, so hashes with GiftId or currency set can differ between
      // JVM runs.
      result = result * 37 + (currency != null ? currency.hashCode() : 0);
      result = result * 37 + (StreamingExp != null ? StreamingExp.hashCode() : 0);
      result = result * 37 + (Context != null ? Context.hashCode() : 0);
      result = result * 37 + (Intimacy != null ? Intimacy.hashCode() : 0);
      result = result * 37 + (TimeNow != null ? TimeNow.hashCode() : 0);
      result = result * 37 + (NewGiftId != null ? NewGiftId.hashCode() : 0);
      result = result * 37 + (Level != null ? Level.hashCode() : 0);
      result = result * 37 + (ComboTimes != null ? ComboTimes.hashCode() : 0);
      result = result * 37 + (Timestamp != null ? Timestamp.hashCode() : 0);
      result = result * 37 + (RequestId != null ? RequestId.hashCode() : 0);
      // Concurrent first callers would each compute the same value from the final fields before
      // storing it.
      hashCode = result;
    }
    return result;
  }
}
