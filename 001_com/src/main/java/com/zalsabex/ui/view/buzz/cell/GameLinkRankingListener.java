/*
 * Click handler that opens the ranking page for a game link's game.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

final class GameLinkRankingListener implements View.OnClickListener 
{   
    final GameLinkDataCallback owner;
    final GameData gameData;
    
    GameLinkRankingListener(GameLinkDataCallback owner, GameData data)
    {
        this.owner = owner;
        this.gameData = data;
    }
    @Override
    public final void onClick(View view) 
    {  
        // The ranking is opened for the game in the returned data, using the game API of the
        // owning view.
        owner.owner.gameApi.navigateToRanking(owner.owner.getContext(), gameData.getGameId());
    }    
}
