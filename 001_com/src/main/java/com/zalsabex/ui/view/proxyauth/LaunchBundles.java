/*
 * Builds game-launch bundles from four game and chat item types, all using the same
 * com.ixtefen.msdk key set. Each bundle carries the item's open id, the open id GameAuthManager
 * holds for the game id, and the game id. The media tag and game URI are added only where the
 * source type has them. Callers choose the overload by item type.
 */
package com.zalsabex.ui.view.proxyauth;

import android.os.Bundle;

import com.veltenex.model.GameExtraInfo;
import com.veltenex.chat.item.AppShareItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.p.gameauth.GameAuthManager;

public final class LaunchBundles
{
    public static Bundle toBundle(GameImageItem input)
    {
        Bundle result = new Bundle();
        result.putString("com.ixtefen.msdk.game_launch_open_id", input.getOpenId());
        result.putString("com.ixtefen.msdk.game_launch_open_id_source", GameAuthManager
                .getInstance().getOpenId(input.getGameId() + ""));
        result.putString("com.ixtefen.msdk.game_launch_media_tag",
                input.getMediaTagName());
        result.putInt("com.ixtefen.msdk.game_launch_game_id", input.getGameId());
        result.putString("com.ixtefen.msdk.game_launch_game_uri", input.getImageUrl());
        return result;
    }

    /**
     * Same keys as the GameImageItem version, except that no game URI is added.
     */
    public static Bundle toBundle(GameExtraInfo input)
    {
        Bundle result = new Bundle();
        result.putString("com.ixtefen.msdk.game_launch_open_id", input.getOpenId());
        result.putString("com.ixtefen.msdk.game_launch_open_id_source", GameAuthManager
                .getInstance().getOpenId(input.getGameId() + ""));
        result.putString("com.ixtefen.msdk.game_launch_media_tag",
                input.getMediaTagName());
        result.putInt("com.ixtefen.msdk.game_launch_game_id", input.getGameId());
        return result;
    }

    public static Bundle toBundle(GameShareItem input)
    {
        Bundle result = new Bundle();
        result.putString("com.ixtefen.msdk.game_launch_open_id_source", GameAuthManager
                .getInstance().getOpenId(input.getGameId() + ""));
        result.putString("com.ixtefen.msdk.game_launch_open_id", input.getOpenId());
        result.putString("com.ixtefen.msdk.game_launch_media_tag",
                input.getMediaTagName());
        result.putInt("com.ixtefen.msdk.game_launch_game_id", input.getGameId());
        result.putString("com.ixtefen.msdk.game_launch_game_uri", input.getUrl());
        return result;
    }

    /**
     * The app id serves as game id and the sender's open id as open id; no media tag is set.
     */
    public static Bundle toBundle(AppShareItem appItem)
    {
        Bundle result = new Bundle();
        result.putString("com.ixtefen.msdk.game_launch_open_id_source", GameAuthManager
                .getInstance().getOpenId(appItem.getAppId() + ""));
        result.putString("com.ixtefen.msdk.game_launch_open_id", appItem.getFromOpenId());
        result.putInt("com.ixtefen.msdk.game_launch_game_id", appItem.getAppId());
        result.putString("com.ixtefen.msdk.game_launch_game_uri", appItem.getUri());
        return result;
    }
}
