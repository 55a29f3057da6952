package com.zalsabex.ui.view.buzz.cell;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.zalsabex.buzz.ui.post.BBBuzzItemSingleImageDisplayView;

/**
<<<<<<< HEAD
 * The views of a game image cell, kept as the cell's tag so that binding and the game info
 * callback reach them without looking them up again.
 */
final class GameMediaHolder
{
=======
 * The views of a game media item, kept as the item's tag.
 */
final class GameMediaHolder {
>>>>>>> p9
    final TextView gameNameView;
    final NetworkImageView avatarView;
    final BBBuzzItemSingleImageDisplayView mediaView;
    final View rankTagView;
    final View infoTagView;

    GameMediaHolder(TextView gameNameView, NetworkImageView avatarView, BBBuzzItemSingleImageDisplayView mediaView,
<<<<<<< HEAD
            View rankTagView, View infoTagView)
    {
=======
            View rankTagView, View infoTagView) {
>>>>>>> p9
        this.gameNameView = gameNameView;
        this.avatarView = avatarView;
        this.mediaView = mediaView;
        this.rankTagView = rankTagView;
        this.infoTagView = infoTagView;
    }
}
