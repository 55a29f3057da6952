/*
 * Click handler that opens the ranking page for a game media item's game.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

final class GameMediaRankingListener implements View.OnClickListener 
{   
    final GameMediaDataCallback owner;
    final GameData gameData;
    
    GameMediaRankingListener(GameMediaDataCallback owner, GameData data)
    {
        this.owner = owner;
        this.gameData = data;
    }
    @Override
    public final void onClick(View view) 
    {  
        // The context and game API are taken from the view that owns the callback.
        owner.owner.gameApi.navigateToRanking(owner.owner.getContext(), gameData.getGameId());
    }    
}
