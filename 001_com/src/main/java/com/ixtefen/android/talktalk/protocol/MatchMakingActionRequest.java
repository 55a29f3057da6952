/*
 * Holds an immutable matchmaking action request whose fields the Wire annotations map to protobuf
 * tags 1 to 10, with SubChannelId and Action marked required. Instances come either from
 * MatchMakingActionRequest$Builder.build(), which validates the required fields first, or from the
 * public all-fields constructor, which pairs the values with a fresh empty builder and skips that
 * check. Both paths end in the private constructor, which stores each value as given and keeps its
 * own copy of the slot list. equals and hashCode cover all ten fields, and the hash is cached in
 * the base class's hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MatchMakingActionRequest extends Message
{
  /**
   * These DEFAULT_ values are never substituted by the constructors, so a field that was not set
   * stays null instead of taking its default.
   */
  public static final String DEFAULT_GAMEINFO = "";
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_SUBCHANNELID = Integer.valueOf(0);
  public static final MatchMakingAction DEFAULT_ACTION = MatchMakingAction.MM_ACTION_SELMAP;
  public static final GameMap DEFAULT_MAPID = GameMap.GAME_MAP_NONE;
  public static final Integer DEFAULT_SLOTID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_ENABLESUBCHANNELID = Integer.valueOf(0);
  public static final Boolean DEFAULT_DISABLESUBCHANNELID = Boolean.valueOf(false);
  public static final List<MatchMakingSlot> DEFAULT_SLOTLIST = Collections.emptyList();
  public static final Integer DEFAULT_MINIMUMWINS = Integer.valueOf(0);

  /**
   * Tag 1 here is SubChannelId, but MatchMakingActionResponse has no such field and numbers its
   * Action as tag 1, so tags do not line up between the two messages.
   */
  @ProtoField(tag=1, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer SubChannelId;

  @ProtoField(tag=2, type=Message.Datatype.ENUM, label=Message.Label.REQUIRED)
  public final MatchMakingAction Action;

  @ProtoField(tag=3, type=Message.Datatype.ENUM)
  public final GameMap MapId;

  /**
   * UINT32 fields live in a signed Integer, so wire values above 2147483647 read as negative; for
   * example 4294967295 becomes -1.
   */
  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer SlotId;

  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer UserId;

  @ProtoField(tag=6, type=Message.Datatype.UINT32)
  public final Integer EnableSubChannelId;

  @ProtoField(tag=7, type=Message.Datatype.BOOL)
  public final Boolean DisableSubChannelId;

  /**
   * Repeated embedded MatchMakingSlot messages; order is kept and matters for equals.
   */
  @ProtoField(tag=8, label=Message.Label.REPEATED)
  public final List<MatchMakingSlot> SlotList;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public final String GameInfo;

  @ProtoField(tag=10, type=Message.Datatype.UINT32)
  public final Integer MinimumWins;

  /**
   * Skips checkRequiredFields, so this path can create a request whose SubChannelId or Action is
   * null. The empty builder exists only to satisfy the base constructor and brings no carried-over
   * state.
   */
  public MatchMakingActionRequest(Integer subChannelId, MatchMakingAction action, GameMap mapId, Integer slotId, Integer userId, Integer enableSubChannelId, Boolean disableSubChannelId, List<MatchMakingSlot> slotList, String gameInfo, Integer minimumWins) {
      this(new MatchMakingActionRequest$Builder(), subChannelId, action, mapId, slotId, userId, enableSubChannelId, disableSubChannelId, slotList, gameInfo, minimumWins);
  }

  private MatchMakingActionRequest(MatchMakingActionRequest$Builder builder, Integer subChannelId, MatchMakingAction action, GameMap mapId, Integer slotId, Integer userId, Integer enableSubChannelId, Boolean disableSubChannelId, List<MatchMakingSlot> slotList, String gameInfo, Integer minimumWins) {
      super(builder);
    this.SubChannelId = subChannelId;
    this.Action = action;
    this.MapId = mapId;
    this.SlotId = slotId;
    this.UserId = userId;
    this.EnableSubChannelId = enableSubChannelId;
    this.DisableSubChannelId = disableSubChannelId;
    // The message stores its own copy of the list, so later changes to the builder's or the
    // caller's list do not alter it.
    this.SlotList = immutableCopyOf(slotList);
    this.GameInfo = gameInfo;
    this.MinimumWins = minimumWins;
  }

  MatchMakingActionRequest(MatchMakingActionRequest$Builder builder) {
    this(builder, builder.SubChannelId, builder.Action, builder.MapId, builder.SlotId, builder.UserId, builder.EnableSubChannelId, builder.DisableSubChannelId, builder.SlotList, builder.GameInfo, builder.MinimumWins);
  }

  public final boolean equals(Object object)
  {
    if (object == this) return true; if (!(object instanceof MatchMakingActionRequest)) { return false; }
    MatchMakingActionRequest request = (MatchMakingActionRequest)object;
    // Each comparison goes through the base class's two-argument equals helper, which accepts null
    // on either side. The slot lists compare element by element in order.
    return (equals(this.SubChannelId, request.SubChannelId)) && (equals(this.Action, request.Action)) && (equals(this.MapId, request.MapId)) && (equals(this.SlotId, request.SlotId)) && (equals(this.UserId, request.UserId)) && (equals(this.EnableSubChannelId, request.EnableSubChannelId)) && (equals(this.DisableSubChannelId, request.DisableSubChannelId)) && (equals(this.SlotList, request.SlotList)) && (equals(this.GameInfo, request.GameInfo)) && (equals(this.MinimumWins, request.MinimumWins));
  }

  public final int hashCode()
  {
    // A cached value of 0 means not yet computed. If the fields really hash to 0, the hash is
    // recomputed on every call, which gives the same answer because every field is final.
    int i = this.hashCode;
    if (i == 0) {
      i = (this.SubChannelId != null ? this.SubChannelId.hashCode() : 0) * 37;
      // Fields are folded in declaration order, and the running total is multiplied by 37 before
      // each next field; a null field adds 0. Enum constants use identity hashes, so the total can
      // differ between runs.
      i = ((i + (this.Action != null ? this.Action.hashCode() : 0)) * 37 + (this.MapId != null ? this.MapId.hashCode() : 0)) * 37;
      i = ((i + (this.SlotId != null ? this.SlotId.hashCode() : 0)) * 37 + (this.UserId != null ? this.UserId.hashCode() : 0)) * 37;
      i = ((i + (this.EnableSubChannelId != null ? this.EnableSubChannelId.hashCode() : 0)) * 37 + (this.DisableSubChannelId != null ? this.DisableSubChannelId.hashCode() : 0)) * 37;
      // A null list counts as 1, which is also the hashCode of an empty List, so null and empty
      // slot lists contribute the same amount.
      i = (i + (this.SlotList != null ? this.SlotList.hashCode() : 1)) * 37;
      // The last field is added without a final multiply by 37, and int overflow simply wraps.
      i = ((i + (this.GameInfo != null ? this.GameInfo.hashCode() : 0)) * 37 + (this.MinimumWins != null ? this.MinimumWins.hashCode() : 0));
      this.hashCode = i;
    }
    return i;
  }
}
