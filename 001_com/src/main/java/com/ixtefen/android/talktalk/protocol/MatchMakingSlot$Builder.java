/*
 * Collects the fields of one matchmaking slot and turns them into an immutable MatchMakingSlot.
 * Values come from the chained setters or are copied from an existing slot. build() then checks
 * the required SlotId before handing the builder to the slot's package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MatchMakingSlot$Builder extends Message.Builder<MatchMakingSlot>
{
  public Integer SlotId;
  public GamePosition PositionId;
  public Boolean Disabled;
  public Integer UserId;
  public String GameInfo;

  public MatchMakingSlot$Builder()
  {
  }

  /**
   * A null slot leaves every field null. Otherwise super(slot) carries over the base class's own
   * state, and all five values are copied.
   */
  public MatchMakingSlot$Builder(MatchMakingSlot slot)
  {
    super(slot);
    if (slot == null) {
      return;
    }
    this.SlotId = slot.SlotId;
    this.PositionId = slot.PositionId;
    this.Disabled = slot.Disabled;
    this.UserId = slot.UserId;
    this.GameInfo = slot.GameInfo;
  }

  public final MatchMakingSlot$Builder SlotId(Integer slotId) {
    this.SlotId = slotId;
    return this;
  }

  public final MatchMakingSlot$Builder PositionId(GamePosition positionId) {
    this.PositionId = positionId;
    return this;
  }

  /**
   * No null check is made here; a null Disabled stays null and is not turned into false.
   */
  public final MatchMakingSlot$Builder Disabled(Boolean disabled) {
    this.Disabled = disabled;
    return this;
  }

  public final MatchMakingSlot$Builder UserId(Integer userId) {
    this.UserId = userId;
    return this;
  }

  public final MatchMakingSlot$Builder GameInfo(String gameInfo) {
    this.GameInfo = gameInfo;
    return this;
  }

  public final MatchMakingSlot build()
  {
    // Throws if SlotId, the only REQUIRED field, is still null.
    checkRequiredFields();
    return new MatchMakingSlot(this);
  }
}
