/*
 * Declares the game API contract: asynchronous lookups of game data and game count, navigation to
 * games and their screens, and factories for command processors.
 */
package com.zalsabex.gameapi;

import android.content.Context;
import android.os.Bundle;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.veltenex.protocol.CommandHandler;

public interface IGameAPI {

    /**
     * Results arrive through the callback as GameData rather than as the model object.
     */
    void getGameInfo(int gameId, DataCallback<GameData> callback);

    void navigateToGame(Context context, int gameId);

    void navigateToGame(Context context, int gameId, Bundle bundle);

    void navigateToGame(Context context, int gameId, String message, Bundle bundle);

    void goToGameFromUrlSharing(Context context, int gameId);

    void navigateToGameListing(Context context);

    void navigateToRanking(Context context, int gameId);

    /**
     * The callback receives a count of games.
     */
    void getGameListSize(DataCallback<Integer> callback);

	/**
	 * Returns a processor for the linked game list
	 */
	CommandHandler getLinkedGameListProcessor();
    CommandHandler getBuddyScoreListProcessor();
}
