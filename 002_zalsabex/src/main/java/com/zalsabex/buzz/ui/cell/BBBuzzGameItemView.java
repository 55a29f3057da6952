/*
 * Shows a feed item that shares a game. The constructor looks up the child views once and keeps
 * them in a ViewHolder set as the view's tag. bindData fills the picture from the item's media
 * list and decodes the first media entry's memo into a game item. It then shows a placeholder
 * label, hides the avatar and tags, and asks the game API for the game's details. When a
 * successful reply still matches the current gameId, the reply fills in the icon and name and
 * wires the click handlers.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.R;
import com.zalsabex.buzz.bean.BBBuzzMediaInfo;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;
import com.zalsabex.game.data.DataCallback;
import com.zalsabex.game.data.GameData;
import com.zalsabex.game.data.ResponseCode;
import com.zalsabex.game.helper.PackageHelper;
import com.zalsabex.gameapi.GameAPI;
import com.zalsabex.gameapi.IGameAPI;
import com.zalsabex.ui.view.proxyauth.LaunchBundles;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.media.ImageCache;

import java.util.Collection;
import java.util.Iterator;

class BBBuzzGameItemView extends BBBuzzBaseItemView {
    /**
     * Id of the game from the latest bind, 0 until a bind finds media; the asynchronous callback
     * compares against it to drop replies for an older binding.
     */
    int gameId = 0;
    IGameAPI api = new GameAPI();

    public BBBuzzGameItemView(Context context, int viewType) {
        super(context, viewType);
        BBBuzzItemSingleImageDisplayView ivBuzz = (BBBuzzItemSingleImageDisplayView) findViewById(R.id.dl_item_pic);
        TextView tvGame = (TextView) findViewById(R.id.game_txt);
        NetworkImageView ivGameAvatar = (NetworkImageView) findViewById(R.id.game_avatar);
        View vGameRankTag = findViewById(R.id.game_rank_tag);
        View vGameInfoTag = findViewById(R.id.game_info_tag);

        // bindData casts getTag back to ViewHolder, so the tag must stay this holder; caching
        // avoids a findViewById on every bind.
        setTag(new ViewHolder(tvGame, ivGameAvatar, ivBuzz, vGameRankTag, vGameInfoTag));
    }

    @Override
    public void bindData() {
        super.bindData();
        Collection<BBBuzzMediaInfo> mediaList = itemInfo.getReadonlyMediaList();
        final ViewHolder tag = (ViewHolder) getTag();
        tag.ivBuzz.setPhotoInfo(BBBuzzMediaInfo.toDailyMediaInfos(mediaList));
        Iterator<BBBuzzMediaInfo> iterator = mediaList.iterator();
        // Only the first media entry names the game; with an empty list the label, avatar and tags
        // keep whatever an earlier binding left.
        if (iterator.hasNext()) {
            BBBuzzMediaInfo mediaInfo = iterator.next();
            final GameImageItem gameInfo = new GameImageItem();
            gameInfo.fromTransferString(mediaInfo.getMemo());
            gameId = gameInfo.getGameId();
            // Resetting to the placeholder before the request keeps a reused view from showing the
            // previous game's name, icon or tags while the reply is pending.
            tag.tvGame.setText(R.string.label_zalsabex_game);
            tag.ivGameAvatar.setVisibility(GONE);
            tag.vGameRankTag.setVisibility(GONE);
            tag.vGameInfoTag.setVisibility(GONE);
            api.getGameInfo(gameId, new DataCallback<GameData>() {
                @Override
                public void onFinish(final GameData data, ResponseCode responseCode) {
                    // Example: bound for game 5, then rebound for game 8 before 5's reply arrives;
                    // 5 != 8, so the late reply is ignored and cannot overwrite game 8.
                    if (responseCode == ResponseCode.SUCCESS && gameId == data.getGameId()) {
                        boolean isInstalled = PackageHelper.isAppInstalled(data.getPackageName());
                        tag.ivGameAvatar.setVisibility(VISIBLE);
                        tag.vGameInfoTag.setVisibility(VISIBLE);
                        // The rank tag is shown, and given a click handler below, only when the
                        // game's package is not installed; otherwise it stays hidden from the
                        // reset above.
                        if (!isInstalled) {
                            tag.vGameRankTag.setVisibility(VISIBLE);
                        }
                        tag.ivGameAvatar.setImageUrl(data.getIconUri(), ImageCache.getInstance().getImageLoader());
                        tag.tvGame.setText(data.getName());
                        tag.vGameInfoTag.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the decoded game item along as launch extras, so the
                                // shared data reaches the game screen together with the id.
                                api.navigateToGame(getContext(), data.getGameId(), LaunchBundles.toBundle(gameInfo));
                            }
                        });
                        if (!isInstalled) {
                            tag.vGameRankTag.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    api.navigateToRanking(getContext(), data.getGameId());
                                }
                            });
                        }
                    }
                }
            });
        }
    }

    /**
     * Final references to the child views, filled once by the constructor and reused on every
     * bind.
     */
    static class ViewHolder {

        public final TextView tvGame;
        public final NetworkImageView ivGameAvatar;
        public final BBBuzzItemSingleImageDisplayView ivBuzz;
        public final View vGameRankTag;
        public final View vGameInfoTag;

        public ViewHolder(TextView tvGame, NetworkImageView ivGameAvatar,
                          BBBuzzItemSingleImageDisplayView ivBuzz,
                          View vGameRankTag,
                          View vGameInfoTag) {
            this.tvGame = tvGame;
            this.ivGameAvatar = ivGameAvatar;
            this.ivBuzz = ivBuzz;
            this.vGameRankTag = vGameRankTag;
            this.vGameInfoTag = vGameInfoTag;
        }
    }

}
