/*
 * Fills the game section of a buzz detail view once game data arrives. On success it shows the
 * game tag, loads the icon into game_avatar, sets the name and a click that opens the game, then
 * shows or hides the ranking entry. Any other response code leaves the section untouched.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.app.mm.R;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.media.ImageCache;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.util.ViewHelper;

final class GameInfoCallback implements DataCallback<GameData> {
    final BTBuzzDetailView detailView;
    /**
     * The item that asked for the data; GameOpenClickListener turns it into the launch bundle.
     */
    final GameImageItem request;

    GameInfoCallback(BTBuzzDetailView buzzDetailView, GameImageItem gameRef) {
        detailView = buzzDetailView;
        request = gameRef;
    }

    public final void onFinish(GameData gData, ResponseCode responseCode) {
        if (responseCode == ResponseCode.SUCCESS) {
            // The ranking entry appears only when the game is not installed; an installed game
            // hides it with GONE.
            boolean isInstalled = PackageHelper.isAppInstalled(gData.getPackageName());
            ViewHelper.setVisibility(detailView, R.id.game_info_tag, View.VISIBLE);
            View assignAvatar = detailView;
            ImageLoader loader = ImageCache.getInstance().getImageLoader();
            String url = gData.getIconUri();
            View nv = assignAvatar.findViewById(R.id.game_avatar);
            // The icon URL is set only when the avatar view exists and is a NetworkImageView;
            // otherwise this step is skipped.
            if (!(nv == null || !(nv instanceof NetworkImageView))) {
                ((NetworkImageView) nv).setImageUrl(url, loader);
            }
            ViewHelper.setText2(detailView, R.id.game_txt, gData.getName());
            // Both click listeners keep this callback so they can reach the detail view and the
            // request item.
            ViewHelper.setOnClick(detailView, R.id.game_info_tag, new GameOpenClickListener(this, gData));
            if (isInstalled) {
                ViewHelper.setVisibility(detailView, R.id.game_rank_tag, View.GONE);
                return;
            }
            ViewHelper.setVisibility(detailView, R.id.game_rank_tag, View.VISIBLE);
            ViewHelper.setOnClick(detailView, R.id.game_rank_tag, new GameRankClickListener(this, gData));
        }
    }
}
