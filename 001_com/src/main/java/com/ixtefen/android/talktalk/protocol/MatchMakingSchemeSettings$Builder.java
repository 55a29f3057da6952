/*
 * Builds a MatchMakingSchemeSettings from a minimum win count and a game type through chained
 * setters, or by copying an existing settings message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class MatchMakingSchemeSettings$Builder extends Message.Builder<MatchMakingSchemeSettings>
{
  public Integer MinimumWins;
  public GameType Game;

  public MatchMakingSchemeSettings$Builder()
  {
  }

  public MatchMakingSchemeSettings$Builder(MatchMakingSchemeSettings settings)
  {
    // A null settings object leaves both fields null; otherwise the base class also carries over
    // its own state.
    super(settings);
    if (settings == null) {
      return;
    }
    this.MinimumWins = settings.MinimumWins;
    this.Game = settings.Game;
  }

  public final MatchMakingSchemeSettings$Builder MinimumWins(Integer minimumWins) {
    this.MinimumWins = minimumWins;
    return this;
  }

  public final MatchMakingSchemeSettings$Builder Game(GameType game) {
    this.Game = game;
    return this;
  }

  public final MatchMakingSchemeSettings build()
  {
    // Calls no checkRequiredFields because neither field is REQUIRED, so unset fields simply stay
    // null.
    return new MatchMakingSchemeSettings(this);
  }
}
