/*
 * Opens the game named by the game data through the detail view's game API, passing a bundle built
 * from the request item that asked for it.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.game.data.GameData;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;

final class GameOpenClickListener implements View.OnClickListener {
    final GameInfoCallback parent;
    final GameData gameData;

    GameOpenClickListener(GameInfoCallback gameCallback, GameData gData) {
        parent = gameCallback;
        gameData = gData;
    }

    @Override
    public final void onClick(View v) {
        parent.detailView.gameApi.navigateToGame(parent.detailView.getContext(), gameData.getGameId(), LaunchBundles.toBundle(parent.request));
    }
}
