/*
 * Receives the game-info result for a game media cell. If the request succeeded and the game id
 * still matches the view's current gameId, it shows the avatar and name and installs the play
 * listener. The rank tag and its listener are added only when the game's package is not installed.
 * The decoded transfer info is kept so the play listener can pass it on when a game is launched.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.media.ImageCache;
import com.veltenex.chat.item.GameImageItem;

final class GameMediaDataCallback implements DataCallback<GameData> 
    {   
    final GameMediaView   owner;
    final GameMediaHolder holder;
    final GameImageItem   transferInfo;
    
    GameMediaDataCallback(GameMediaView owner, GameMediaHolder holder, GameImageItem transferInfo)
    {
        this.owner = owner;
        this.holder = holder;
        this.transferInfo = transferInfo;
    }
    
    @Override
    public final void onFinish(GameData gameData, ResponseCode responseCode) 
    {
        // status check
        if (responseCode == ResponseCode.SUCCESS && this.owner.gameId == gameData.getGameId())
        {
            boolean isInstalled = PackageHelper.isAppInstalled(gameData.getPackageName());
            // update
            holder.avatarView.setVisibility(View.VISIBLE);
            holder.infoTagView.setVisibility(View.VISIBLE);
            // For an installed game the rank tag stays hidden, as bind left it.
            if(!isInstalled)
            {
                holder.rankTagView.setVisibility(View.VISIBLE);
            }
            
            holder.avatarView.setImageUrl(gameData.getIconUri(), ImageCache.getInstance().getImageLoader());
            holder.gameNameView.setText(gameData.getName());
            // The listener keeps this callback so the transfer info reaches the launch.
            holder.infoTagView.setOnClickListener(new GameMediaPlayListener(this, gameData));
            if(!isInstalled)
            {
                holder.rankTagView.setOnClickListener(new GameMediaRankingListener(this, gameData));         
            }
        }
        
    }
}
