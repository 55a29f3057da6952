package com.zalsabex.ui.view.buzz.cell;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;

/**
 * The views of a game media item, kept as the item's tag.
 */
final class GameMediaHolder {
    final TextView gameNameView;
    final NetworkImageView avatarView;
    final BBBuzzItemSingleImageDisplayView mediaView;
    final View rankTagView;
    final View infoTagView;

    GameMediaHolder(TextView gameNameView, NetworkImageView avatarView, BBBuzzItemSingleImageDisplayView mediaView,
            View rankTagView, View infoTagView) {
        this.gameNameView = gameNameView;
        this.avatarView = avatarView;
        this.mediaView = mediaView;
        this.rankTagView = rankTagView;
        this.infoTagView = infoTagView;
    }
}
