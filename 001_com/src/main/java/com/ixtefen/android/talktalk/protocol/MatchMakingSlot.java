/*
 * Holds one immutable matchmaking slot, used as an element of the slot lists in the action request
 * and response. Its five fields map to protobuf tags 1 to 5, and only SlotId is required. The
 * builder validates SlotId and passes itself to the package-private constructor. The public
 * constructor uses an empty builder and skips that check. equals and hashCode cover all five
 * fields, and the hash is cached in the base class's field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MatchMakingSlot extends Message
{
  /**
   * None of these defaults is substituted by the constructors; unset fields remain null.
   */
  public static final String DEFAULT_GAMEINFO = "";
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_SLOTID = Integer.valueOf(0);

  public static final GamePosition DEFAULT_POSITIONID = GamePosition.GAME_POS_NONE;

  public static final Boolean DEFAULT_DISABLED = Boolean.valueOf(false);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);

  /**
   * REQUIRED is enforced only by the builder's build(), not by the constructors. Being UINT32,
   * values above 2147483647 show up as negative.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer SlotId;

  @ProtoField(tag=2, type=Message.Datatype.ENUM)
  public final GamePosition PositionId;

  @ProtoField(tag=3, type=Message.Datatype.BOOL)
  public final Boolean Disabled;

  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer UserId;

  @ProtoField(tag=5, type=Message.Datatype.STRING)
  public final String GameInfo;

  /**
   * Performs no required-field check, so this constructor accepts a null SlotId.
   */
  public MatchMakingSlot(Integer slotId, GamePosition positionId, Boolean disabled, Integer userId, String gameInfo) {
      this(new MatchMakingSlot$Builder(), slotId, positionId, disabled, userId, gameInfo);
  }

  MatchMakingSlot(MatchMakingSlot$Builder builder, Integer slotId, GamePosition positionId, Boolean disabled, Integer userId, String gameInfo) {
      super(builder);
    this.SlotId = slotId;
    this.PositionId = positionId;
    this.Disabled = disabled;
    this.UserId = userId;
    this.GameInfo = gameInfo;
  }

  MatchMakingSlot(MatchMakingSlot$Builder builder) {
      this(builder, builder.SlotId, builder.PositionId, builder.Disabled, builder.UserId, builder.GameInfo);
  }

  public final boolean equals(Object object)
  {
    if (object == this) return true; if (!(object instanceof MatchMakingSlot)) { return false; }
    MatchMakingSlot slot = (MatchMakingSlot)object;
    // Each field is compared with the base class's two-argument equals helper, which tolerates
    // null on either side.
    return (equals(this.SlotId, slot.SlotId)) && (equals(this.PositionId, slot.PositionId)) && (equals(this.Disabled, slot.Disabled)) && (equals(this.UserId, slot.UserId)) && (equals(this.GameInfo, slot.GameInfo));
  }

  public final int hashCode()
  {
    // A cached 0 means not yet computed; fields that hash to exactly 0 are rehashed on each call,
    // with the same answer.
    int i = this.hashCode;
    if (i == 0) {
      i = (this.SlotId != null ? this.SlotId.hashCode() : 0) * 37;
      // The Disabled contribution uses Boolean's hashCode, which is fixed for true and false;
      // PositionId is an enum with an identity hash, so its part can change between runs.
      i = ((i + (this.PositionId != null ? this.PositionId.hashCode() : 0)) * 37 + (this.Disabled != null ? this.Disabled.hashCode() : 0)) * 37;
      i = (i + (this.UserId != null ? this.UserId.hashCode() : 0));
      // For example SlotId 1 and UserId 3 with the other fields null: 37, then 37*37*37 = 50653,
      // plus 3 = 50656, times 37 = 1874272.
      i = i * 37 + (this.GameInfo != null ? this.GameInfo.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
