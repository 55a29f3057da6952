/*
 * Click handler that launches the game of a game media item and passes the item's decoded transfer
 * info as a bundle.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.GameData;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;

final class GameMediaPlayListener implements View.OnClickListener 
{   
    final GameMediaDataCallback owner;
    final GameData gameData;
                  
    GameMediaPlayListener(GameMediaDataCallback owner, GameData data)
    {
        this.owner = owner;
        this.gameData = data;
    }
    @Override
    public final void onClick(View view) 
    {  
        // LaunchBundles turns the transfer info decoded in GameMediaView.bind into the launch
        // bundle.
        owner.owner.gameApi.navigateToGame(owner.owner.getContext(), gameData.getGameId(), LaunchBundles.toBundle(this.owner.transferInfo));
    }    
}
