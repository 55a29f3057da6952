/*
 * Holds an immutable pair of a minimum win count and a game type, mapped to protobuf tags 1 and 2,
 * with neither field required. Both constructors end in the three-argument one, which stores the
 * values unchanged. equals compares both fields with the base class's null-accepting helper, and
 * hashCode caches its result in the base class's field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MatchMakingSchemeSettings extends Message
{
  private static final long serialVersionUID = 0L;
  /**
   * These defaults are not applied by the constructors; a field that is never set stays null.
   */
  public static final Integer DEFAULT_MINIMUMWINS = Integer.valueOf(0);

  public static final GameType DEFAULT_GAME = GameType.GAME_TYPE_NONE;

  /**
   * Stored in a signed Integer, so a UINT32 above 2147483647 reads as negative.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32)
  public final Integer MinimumWins;

  @ProtoField(tag=2, type=Message.Datatype.ENUM)
  public final GameType Game;

  public MatchMakingSchemeSettings(Integer minimumWins, GameType game) {
      this(new MatchMakingSchemeSettings$Builder(), minimumWins, game);
  }

  MatchMakingSchemeSettings(MatchMakingSchemeSettings$Builder builder, Integer minimumWins, GameType game) {
      super(builder);
    this.MinimumWins = minimumWins;
    this.Game = game;
  }

  MatchMakingSchemeSettings(MatchMakingSchemeSettings$Builder builder) {
      this(builder, builder.MinimumWins, builder.Game);
  }

  public final boolean equals(Object object)
  {
    if (object == this) return true; if (!(object instanceof MatchMakingSchemeSettings)) { return false; }
    MatchMakingSchemeSettings settings = (MatchMakingSchemeSettings)object;
    return (equals(this.MinimumWins, settings.MinimumWins)) && (equals(this.Game, settings.Game));
  }

  public final int hashCode()
  {
    int i = this.hashCode;
    if (i == 0) {
      // For example MinimumWins 2 with Game null gives 2*37 + 0 = 74. With both fields null the
      // result is 0, which looks uncached, so it is recomputed on every call.
      i = (this.MinimumWins != null ? this.MinimumWins.hashCode() : 0) * 37;
      i += (this.Game != null ? this.Game.hashCode() : 0);
      this.hashCode = i;
    }
    return i;
  }
}
