/*
 * Opens the ranking screen for the game through the detail view's game API; GameInfoCallback
 * attaches it only when the game is not installed.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.game.data.GameData;

final class GameRankClickListener implements View.OnClickListener {
    final GameInfoCallback parent;
    final GameData gameData;

    GameRankClickListener(GameInfoCallback gameCallback, GameData gData) {
        parent = gameCallback;
        gameData = gData;
    }

    @Override
    public final void onClick(View v) {
        parent.detailView.gameApi.navigateToRanking(parent.detailView.getContext(), gameData.getGameId());
    }
}
