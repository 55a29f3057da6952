/*
 * Collects the fields of a matchmaking action response, the reply that adds an ErrorCode and has
 * no SubChannelId, and freezes them into an immutable MatchMakingActionResponse. Each chained
 * setter stores one value and returns this builder, or the copy constructor preloads them from an
 * existing response. build() then checks the single required field, Action, and passes the builder
 * to the response's package-private constructor, which reads every public field back out. The
 * builder stays mutable and can be reused after build().
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class MatchMakingActionResponse$Builder extends Message.Builder<MatchMakingActionResponse>
{
  public MatchMakingAction Action;
  public GameMap MapId;
  public Integer SlotId;
  public Integer UserId;
  public Integer EnableSubChannelId;
  public Boolean DisableSubChannelId;
  public List<MatchMakingSlot> SlotList;
  public MatchMakingActionResponse$MatchMakingError ErrorCode;
  public String GameInfo;
  public Integer MinimumWins;

  public MatchMakingActionResponse$Builder()
  {
  }

  /**
   * Starts from an existing response, with super(response) carrying over the base class's own
   * state. A null response leaves every field null, just like the no-argument constructor.
   */
  public MatchMakingActionResponse$Builder(MatchMakingActionResponse response)
  {
    super(response);
    if (response == null) {
      return;
    }
    this.Action = response.Action;
    this.MapId = response.MapId;
    this.SlotId = response.SlotId;
    this.UserId = response.UserId;
    this.EnableSubChannelId = response.EnableSubChannelId;
    this.DisableSubChannelId = response.DisableSubChannelId;
    // Takes a private copy so that editing the builder's list never changes the source response;
    // null stays null.
    this.SlotList = (response.SlotList == null ? null : new java.util.ArrayList<>(response.SlotList));
    this.ErrorCode = response.ErrorCode;
    this.GameInfo = response.GameInfo;
    this.MinimumWins = response.MinimumWins;
  }

  public final MatchMakingActionResponse$Builder Action(MatchMakingAction action) {
    this.Action = action;
    return this;
  }

  public final MatchMakingActionResponse$Builder MapId(GameMap mapId) {
    this.MapId = mapId;
    return this;
  }

  public final MatchMakingActionResponse$Builder SlotId(Integer slotId) {
    this.SlotId = slotId;
    return this;
  }

  public final MatchMakingActionResponse$Builder UserId(Integer userId) {
    this.UserId = userId;
    return this;
  }

  public final MatchMakingActionResponse$Builder EnableSubChannelId(Integer enableSubChannelId) {
    this.EnableSubChannelId = enableSubChannelId;
    return this;
  }

  public final MatchMakingActionResponse$Builder DisableSubChannelId(Boolean disableSubChannelId) {
    this.DisableSubChannelId = disableSubChannelId;
    return this;
  }

  public final MatchMakingActionResponse$Builder SlotList(List<MatchMakingSlot> slotList) {
    // Checks for null elements but keeps a reference to the caller's list; the response makes its
    // own copy only at build().
    this.SlotList = checkForNulls(slotList);
    return this;
  }

  /**
   * ErrorCode is optional, so leaving it null is allowed and is not replaced by MM_ERROR_NONE.
   */
  public final MatchMakingActionResponse$Builder ErrorCode(MatchMakingActionResponse$MatchMakingError errorCode) {
    this.ErrorCode = errorCode;
    return this;
  }

  public final MatchMakingActionResponse$Builder GameInfo(String gameInfo) {
    this.GameInfo = gameInfo;
    return this;
  }

  public final MatchMakingActionResponse$Builder MinimumWins(Integer minimumWins) {
    this.MinimumWins = minimumWins;
    return this;
  }

  public final MatchMakingActionResponse build()
  {
    // Throws before construction if Action is still null, because it is the only field marked
    // REQUIRED.
    checkRequiredFields();
    return new MatchMakingActionResponse(this);
  }
}
