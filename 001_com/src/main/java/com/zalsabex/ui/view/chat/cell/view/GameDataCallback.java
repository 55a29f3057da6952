/*
 * Callback for a game data lookup that fills in a game item view. On a SUCCESS response it checks
 * that the view's tag still matches the returned game id, so a result for a different game is
 * ignored. On a match it sets the name and icon, wires the info click, and shows the ranking
 * button only when the game's package is not installed. Any other response code changes nothing.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.os.Bundle;
import android.view.View;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;

final class GameDataCallback implements DataCallback<GameData>
{
    final BBBaseGameItemUIView gameItemView;
    /**
     * Not read here. The click listeners receive this callback, so they can reach it.
     */
    final Bundle extras;

    GameDataCallback(BBBaseGameItemUIView gameItemView, Bundle extras)
    {
        this.gameItemView = gameItemView;
        this.extras = extras;
    }

    public final void onFinish(GameData data, ResponseCode code)
    {

        if (code == ResponseCode.SUCCESS)
        {
            boolean gameInstalled = PackageHelper.isAppInstalled(data.getPackageName());
            // The view tag must be an Integer game id; null or any other type fails here.
            int gameId = (Integer) gameItemView.getTag();
            if (gameId == data.getGameId())
            {
                gameItemView.setGameName(data.getName());
                gameItemView.setGameIcon(data.getIconUri());
                gameItemView.gameInfoTag.setOnClickListener(new GameClickListener(this, gameId));

                if (gameInstalled)
                {
                    gameItemView.gameRankTag.setVisibility(View.GONE);
                }
                else
                {
                    gameItemView.gameRankTag.setVisibility(View.VISIBLE);
                    gameItemView.gameRankTag.setOnClickListener(new RankingClickListener(this , gameId));
                }
            }
        }
    }
}
