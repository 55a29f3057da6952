/*
 * Fills the game tag of the buzz detail view once game data arrives. The tag is shown with the
 * game's icon and name, and clicking it opens game info. A separate rank tag is shown only when
 * the game's package is not installed on the device. Any result other than SUCCESS leaves the
 * views as they were.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.ui.view.buzz.detail.GameRankClickListener;

import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.veltenex.core.ImageManager;
import com.veltenex.model.item.GameItem;
import com.veltenex.util.ViewHelper;

class GameInfoCallback implements DataCallback<GameData> {

    final BTBuzzDetailView detailView;
    final GameItem item;

    GameInfoCallback(BTBuzzDetailView detailView, GameItem item) {
        this.detailView = detailView;
        this.item = item;
    }

    @Override
    public void onFinish(GameData game, ResponseCode result) {
        if (result == ResponseCode.SUCCESS) {
            final boolean isInstalled = PackageHelper.isAppInstalled(game.getPackageName());
            ViewHelper.setVisibility(detailView, R.id.game_info_tag, View.VISIBLE);
            ImageLoader imageLoader = ImageManager.getInstance().getImageLoader();
            String iconUri = game.getIconUri();
            View avatarView = detailView.findViewById(R.id.game_avatar);
            // The icon URL is set only when the avatar view is a NetworkImageView; otherwise no
            // icon is loaded.
            if (avatarView instanceof NetworkImageView) {
                ((NetworkImageView) avatarView).setImageUrl(iconUri, imageLoader);
            }
            ViewHelper.setText2(detailView, R.id.game_txt, game.getName());
            ViewHelper.setOnClick(detailView, R.id.game_info_tag, new GameInfoClickListener(this, game));
            // An installed game hides the rank tag, and no rank listener is attached in that case.
            if (isInstalled) {
                ViewHelper.setVisibility(detailView, R.id.game_rank_tag, View.GONE);
            } else {
                ViewHelper.setVisibility(detailView, R.id.game_rank_tag, View.VISIBLE);
                ViewHelper.setOnClick(detailView, R.id.game_rank_tag, new GameRankClickListener(this, game));
            }
        }
    }
}
