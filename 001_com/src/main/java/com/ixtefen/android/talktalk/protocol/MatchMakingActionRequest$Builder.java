/*
 * Collects the fields of a matchmaking action request and freezes them into an immutable
 * MatchMakingActionRequest. Each chained setter stores one value and returns this builder; the
 * copy constructor can instead preload every field from an existing request. build() checks the
 * required fields, then hands the builder to the message's package-private constructor, which
 * reads each public field back out. The fields are public, so code can also assign them directly,
 * which skips the setters' handling.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class MatchMakingActionRequest$Builder extends Message.Builder<MatchMakingActionRequest>
{
  public Integer SubChannelId;
  public MatchMakingAction Action;
  public GameMap MapId;
  public Integer SlotId;
  public Integer UserId;
  public Integer EnableSubChannelId;
  public Boolean DisableSubChannelId;
  public List<MatchMakingSlot> SlotList;
  public String GameInfo;
  public Integer MinimumWins;

  public MatchMakingActionRequest$Builder()
  {
  }

  /**
   * Starts from an existing request, and super(request) lets the base class carry over its own
   * state from that message. A null request leaves every field null, the same as the no-argument
   * constructor.
   */
  public MatchMakingActionRequest$Builder(MatchMakingActionRequest request)
  {
    super(request);
    if (request == null) {
      return;
    }
    this.SubChannelId = request.SubChannelId;
    this.Action = request.Action;
    this.MapId = request.MapId;
    this.SlotId = request.SlotId;
    this.UserId = request.UserId;
    this.EnableSubChannelId = request.EnableSubChannelId;
    this.DisableSubChannelId = request.DisableSubChannelId;
    // Copies the list so that edits made through this builder cannot reach the source message's
    // list; a null list stays null.
    this.SlotList = (request.SlotList == null ? null : new java.util.ArrayList<>(request.SlotList));
    this.GameInfo = request.GameInfo;
    this.MinimumWins = request.MinimumWins;
  }

  public final MatchMakingActionRequest$Builder SubChannelId(Integer subChannelId)
  {
    this.SubChannelId = subChannelId;
    return this;
  }

  public final MatchMakingActionRequest$Builder Action(MatchMakingAction action) {
    this.Action = action;
    return this;
  }

  public final MatchMakingActionRequest$Builder MapId(GameMap mapId) {
    this.MapId = mapId;
    return this;
  }

  public final MatchMakingActionRequest$Builder SlotId(Integer slotId) {
    this.SlotId = slotId;
    return this;
  }

  public final MatchMakingActionRequest$Builder UserId(Integer userId) {
    this.UserId = userId;
    return this;
  }

  public final MatchMakingActionRequest$Builder EnableSubChannelId(Integer enableSubChannelId) {
    this.EnableSubChannelId = enableSubChannelId;
    return this;
  }

  public final MatchMakingActionRequest$Builder DisableSubChannelId(Boolean disableSubChannelId) {
    this.DisableSubChannelId = disableSubChannelId;
    return this;
  }

  public final MatchMakingActionRequest$Builder SlotList(List<MatchMakingSlot> slotList) {
    // Runs the list through the base class's null-element check but stores the caller's list
    // itself, so changes the caller makes later still show up here until build() copies it.
    this.SlotList = checkForNulls(slotList);
    return this;
  }

  public final MatchMakingActionRequest$Builder GameInfo(String gameInfo) {
    this.GameInfo = gameInfo;
    return this;
  }

  public final MatchMakingActionRequest$Builder MinimumWins(Integer minimumWins) {
    this.MinimumWins = minimumWins;
    return this;
  }

  public final MatchMakingActionRequest build()
  {
    // Throws before any message exists if SubChannelId or Action, the two REQUIRED fields, is
    // still null.
    checkRequiredFields();
    return new MatchMakingActionRequest(this);
  }
}
