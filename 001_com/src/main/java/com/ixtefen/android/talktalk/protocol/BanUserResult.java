/*
 * Immutable message holding a UserId, a BanType and a Result enum, all three REQUIRED. It is
 * created through its builder or through the public constructor, which skips the required-field
 * check. Equality and the cached hash use only these three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BanUserResult extends Message {

  private static final long serialVersionUID = 0L;

  public static final Integer DEFAULT_USERID = 0;
  public static final Integer DEFAULT_BANTYPE = 0;
  /**
   * DEFAULT_RESULT is SUCCESS, but no constructor applies it, so a Result left null stays null.
   */
  public static final BanUserResult$BanUserResultType DEFAULT_RESULT = BanUserResult$BanUserResultType.SUCCESS;

  @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer UserId;

  @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
  public final Integer BanType;

  @ProtoField(tag = 3, type = Message.Datatype.ENUM, label = Message.Label.REQUIRED)
  public final BanUserResult$BanUserResultType Result;

  /**
   * Unlike build(), this path performs no required-field check.
   */
  public BanUserResult(Integer UserId, Integer BanType, BanUserResult$BanUserResultType Result) {
      this(new BanUserResult$Builder(), UserId, BanType, Result);
  }

  BanUserResult(BanUserResult$Builder builder, Integer UserId, Integer BanType, BanUserResult$BanUserResultType Result) {
      super(builder);
    this.UserId = UserId;
    this.BanType = BanType;
    this.Result = Result;
  }

  /**
   * Copies the builder's unknown fields into the message through super(builder).
   */
  BanUserResult(BanUserResult$Builder builder) {
      this(builder, builder.UserId, builder.BanType, builder.Result);
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof BanUserResult)) return false;
    BanUserResult o2 = (BanUserResult) o;
    return equals(UserId, o2.UserId)
        && equals(BanType, o2.BanType)
        && equals(Result, o2.Result);
  }

  @Override
  public final int hashCode() {
    // For example, UserId 1, BanType 2 and Result null gives 1, then 1*37+2 = 39, then 39*37+0 =
    // 1443. A result of 0 is never cached and is recomputed on each call.
    int result = hashCode;
    if (result == 0) {
      result = UserId != null ? UserId.hashCode() : 0;
      result = result * 37 + (BanType != null ? BanType.hashCode() : 0);
      result = result * 37 + (Result != null ? Result.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
