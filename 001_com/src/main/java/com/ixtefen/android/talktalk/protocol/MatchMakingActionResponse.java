/*
 * Holds an immutable matchmaking action response whose fields the Wire annotations map to protobuf
 * tags 1 to 10, with only Action required. The builder path validates that field and passes the
 * builder to the package-private constructor. The public all-fields constructor pairs the values
 * with an empty builder and does no validation. Both routes reach the private constructor, which
 * stores the values as given and copies the slot list. equals and hashCode cover all ten fields,
 * and the hash is cached in the base class's hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MatchMakingActionResponse extends Message
{
  /**
   * The DEFAULT_ constants are not applied by any constructor, so unset fields read as null rather
   * than as these defaults.
   */
  public static final String DEFAULT_GAMEINFO = "";
  private static final long serialVersionUID = 0L;
  public static final MatchMakingAction DEFAULT_ACTION = MatchMakingAction.MM_ACTION_SELMAP;
  public static final GameMap DEFAULT_MAPID = GameMap.GAME_MAP_NONE;
  public static final Integer DEFAULT_SLOTID = Integer.valueOf(0);
  public static final Integer DEFAULT_USERID = Integer.valueOf(0);
  public static final Integer DEFAULT_ENABLESUBCHANNELID = Integer.valueOf(0);
  public static final Boolean DEFAULT_DISABLESUBCHANNELID = Boolean.valueOf(false);
  public static final List<MatchMakingSlot> DEFAULT_SLOTLIST = Collections.emptyList();
  public static final MatchMakingActionResponse$MatchMakingError DEFAULT_ERRORCODE = MatchMakingActionResponse$MatchMakingError.MM_ERROR_NONE;
  public static final Integer DEFAULT_MINIMUMWINS = Integer.valueOf(0);

  /**
   * Action is tag 1 here but tag 2 in MatchMakingActionRequest, and every later field is shifted
   * by one as well, so the two messages' tag numbers cannot be reused for each other.
   */
  @ProtoField(tag=1, type=Message.Datatype.ENUM, label=Message.Label.REQUIRED)
  public final MatchMakingAction Action;

  @ProtoField(tag=2, type=Message.Datatype.ENUM)
  public final GameMap MapId;

  /**
   * UINT32 values are carried in a signed Integer, so wire values above 2147483647 appear
   * negative.
   */
  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer SlotId;

  @ProtoField(tag=4, type=Message.Datatype.UINT32)
  public final Integer UserId;

  @ProtoField(tag=5, type=Message.Datatype.UINT32)
  public final Integer EnableSubChannelId;

  @ProtoField(tag=6, type=Message.Datatype.BOOL)
  public final Boolean DisableSubChannelId;

  /**
   * Repeated embedded MatchMakingSlot messages, compared in order by equals.
   */
  @ProtoField(tag=7, label=Message.Label.REPEATED)
  public final List<MatchMakingSlot> SlotList;

  /**
   * Tag 8 carries the error code here, while tag 8 in the request carries the slot list.
   */
  @ProtoField(tag=8, type=Message.Datatype.ENUM)
  public final MatchMakingActionResponse$MatchMakingError ErrorCode;

  @ProtoField(tag=9, type=Message.Datatype.STRING)
  public final String GameInfo;

  @ProtoField(tag=10, type=Message.Datatype.UINT32)
  public final Integer MinimumWins;

  /**
   * No required-field check runs on this path, so a response with a null Action can be created
   * directly.
   */
  public MatchMakingActionResponse(MatchMakingAction action, GameMap mapId, Integer slotId, Integer userId, Integer enableSubChannelId, Boolean disableSubChannelId, List<MatchMakingSlot> slotList, MatchMakingActionResponse$MatchMakingError errorCode, String gameInfo, Integer minimumWins) {
      this(new MatchMakingActionResponse$Builder(), action, mapId, slotId, userId, enableSubChannelId, disableSubChannelId, slotList, errorCode, gameInfo, minimumWins);
  }

  private MatchMakingActionResponse(MatchMakingActionResponse$Builder builder, MatchMakingAction action, GameMap mapId, Integer slotId, Integer userId, Integer enableSubChannelId, Boolean disableSubChannelId, List<MatchMakingSlot> slotList, MatchMakingActionResponse$MatchMakingError errorCode, String gameInfo, Integer minimumWins) {
      super(builder);
    this.Action = action;
    this.MapId = mapId;
    this.SlotId = slotId;
    this.UserId = userId;
    this.EnableSubChannelId = enableSubChannelId;
    this.DisableSubChannelId = disableSubChannelId;
    // The message stores its own copy of the list, so later edits to the builder's or the caller's
    // list have no effect on it.
    this.SlotList = immutableCopyOf(slotList);
    this.ErrorCode = errorCode;
    this.GameInfo = gameInfo;
    this.MinimumWins = minimumWins;
  }

  MatchMakingActionResponse(MatchMakingActionResponse$Builder builder) {
    this(builder, builder.Action, builder.MapId, builder.SlotId, builder.UserId, builder.EnableSubChannelId, builder.DisableSubChannelId, builder.SlotList, builder.ErrorCode, builder.GameInfo, builder.MinimumWins);
  }

  public final boolean equals(Object object)
  {
    if (object == this) return true; if (!(object instanceof MatchMakingActionResponse)) { return false; }
    MatchMakingActionResponse response = (MatchMakingActionResponse)object;
    // Uses the base class's null-accepting two-argument equals for every field, so two responses
    // with the same fields null are equal.
    return (equals(this.Action, response.Action)) && (equals(this.MapId, response.MapId)) && (equals(this.SlotId, response.SlotId)) && (equals(this.UserId, response.UserId)) && (equals(this.EnableSubChannelId, response.EnableSubChannelId)) && (equals(this.DisableSubChannelId, response.DisableSubChannelId)) && (equals(this.SlotList, response.SlotList)) && (equals(this.ErrorCode, response.ErrorCode)) && (equals(this.GameInfo, response.GameInfo)) && (equals(this.MinimumWins, response.MinimumWins));
  }

  public final int hashCode()
  {
    // A cached 0 means not yet computed; a hash that truly comes out as 0 is recomputed on each
    // call, with the same result since the fields are final.
    int i = this.hashCode;
    if (i == 0) {
      // Each step adds one field and multiplies by 37, in declaration order; null fields add 0.
      // Enum fields use identity hashes, so the value can change between runs.
      i = (this.Action != null ? this.Action.hashCode() : 0) * 37;
      i = (i + (this.MapId != null ? this.MapId.hashCode() : 0)) * 37;
      i = (i + (this.SlotId != null ? this.SlotId.hashCode() : 0)) * 37;
      i = (i + (this.UserId != null ? this.UserId.hashCode() : 0)) * 37;
      i = (i + (this.EnableSubChannelId != null ? this.EnableSubChannelId.hashCode() : 0)) * 37;
      i = (i + (this.DisableSubChannelId != null ? this.DisableSubChannelId.hashCode() : 0)) * 37;
      // A null list contributes 1, the same value an empty List hashes to, so null and empty slot
      // lists hash alike.
      i = (i + (this.SlotList != null ? this.SlotList.hashCode() : 1)) * 37;
      i = ((i + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0)) * 37 + (this.GameInfo != null ? this.GameInfo.hashCode() : 0)) * 37;
      // MinimumWins is added last with no trailing multiply; int overflow wraps silently.
      i = (i + (this.MinimumWins != null ? this.MinimumWins.hashCode() : 0));
      this.hashCode = i;
    }
    return i;
  }
}
