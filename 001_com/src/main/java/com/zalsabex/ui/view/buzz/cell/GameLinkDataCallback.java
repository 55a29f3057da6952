/*
 * Receives the result of a game-info request for a game link cell and fills the holder's avatar,
 * name and tags. A static weak map records the latest game id requested for each holder. A
 * response is applied only when it succeeded, matches the requested id and that id is still the
 * holder's latest. If the game's package is not installed, the rank tag is shown as well. The
 * click listeners it installs keep this callback so they can reach the owning view.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.media.ImageCache;

final class GameLinkDataCallback implements DataCallback<GameData> 
{   
    // Latest game id requested for each holder.
    private static final Map<GameLinkHolder, Integer> BOUND_GAMES =
            Collections.synchronizedMap(new WeakHashMap<GameLinkHolder, Integer>());

    final GameLinkView   owner;
    final int gameId;
    final GameLinkHolder holder;
    
    GameLinkDataCallback(GameLinkView owner, int gameId, GameLinkHolder holder)
    {
        this.owner = owner;
        this.gameId = gameId;
        this.holder = holder;
        // Constructing a callback overwrites the holder's entry. If a holder is bound to game 12
        // and then to game 40, a late reply for 12 fails the map check. Two requests for the same
        // id both pass it.
        BOUND_GAMES.put(holder, gameId);
    }
    
    @Override
    public final void onFinish(GameData gameData, ResponseCode responseCode) 
    {
        // status check
        if (responseCode == ResponseCode.SUCCESS && this.gameId == gameData.getGameId()
                && Integer.valueOf(this.gameId).equals(BOUND_GAMES.get(holder)))
        {
            boolean isInstalled = PackageHelper.isAppInstalled(gameData.getPackageName());
            // update
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.infoTagView.setVisibility(View.VISIBLE);
            // An installed game keeps the rank tag hidden, as bind left it, and gets no rank
            // listener.
            if(!isInstalled)
            {
                holder.rankTagView.setVisibility(View.VISIBLE);
            }
            
            holder.avatarView.setImageUrl(gameData.getIconUri(), ImageCache.getInstance().getImageLoader());
            holder.gameLabelView.setText(gameData.getName());
            // The play listener keeps this callback and the returned game data.
            holder.infoTagView.setOnClickListener(new GameLinkPlayListener(this, gameData));
            if(!isInstalled)
            {
                holder.rankTagView.setOnClickListener(new GameLinkRankingListener(this, gameData));         
            }
        }
        
    }
}
