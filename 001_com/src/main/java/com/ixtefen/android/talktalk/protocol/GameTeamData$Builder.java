/*
 * Gathers the fields of a GameTeamData in mutable form and freezes them with build(), which first
 * checks that the required GameId is set. Setters return the builder so calls can be chained.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GameTeamData$Builder extends Message.Builder<GameTeamData>
{
    public Integer GameId;
    public List<PlayerData> Players;
    
    public GameTeamData$Builder() {
    }
    
    public GameTeamData$Builder(final GameTeamData gameTeamData) {
        super(gameTeamData);
        if (gameTeamData != null) {
            GameId = gameTeamData.GameId;
            // Copied into a new ArrayList so edits made through the builder never reach the
            // message's unmodifiable list.
            Players = (gameTeamData.Players == null ? null : new java.util.ArrayList<>(gameTeamData.Players));
        }
    }
    
    public final GameTeamData$Builder GameId(final Integer gameId) {
        GameId = gameId;
        return this;
    }
    
    public final GameTeamData$Builder Players(final List<PlayerData> list) {
        Players = checkForNulls(list);
        return this;
    }
    
    @Override
    public final GameTeamData build() {
        checkRequiredFields();
        return new GameTeamData(this);
    }
}
