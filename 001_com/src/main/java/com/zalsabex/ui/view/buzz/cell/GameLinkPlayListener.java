/*
 * Click handler that opens the game of a shared link through the owning view's game API.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;

final class GameLinkPlayListener implements View.OnClickListener 
{   
    final GameLinkDataCallback owner;
    final GameData gameData;
                  
    GameLinkPlayListener(GameLinkDataCallback owner, GameData data)
    {
        this.owner = owner;
        this.gameData = data;
    }
    @Override
    public final void onClick(View view) 
    {  
        // The game API and context come from the view that owns the callback.
        owner.owner.gameApi.goToGameFromUrlSharing(owner.owner.getContext(), gameData.getGameId());
    }    
}
