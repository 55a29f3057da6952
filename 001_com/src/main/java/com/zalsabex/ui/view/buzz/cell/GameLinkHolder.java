package com.zalsabex.ui.view.buzz.cell;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
<<<<<<< HEAD
 * The views of a game link cell, kept as the cell's tag so that binding and the game info
 * callback reach them without looking them up again.
 */
final class GameLinkHolder
{
=======
 * The views of a game link item, kept as the item's tag.
 */
final class GameLinkHolder {
>>>>>>> p9
    final TextView gameLabelView;
    final NetworkImageView avatarView;
    final View rankTagView;
    final View infoTagView;
    final TextView titleView;
    final TextView descriptionView;
    final NetworkImageView previewImage;
    final View smallLayout;

    GameLinkHolder(TextView gameLabelView, NetworkImageView avatarView, View rankTagView, View infoTagView,
<<<<<<< HEAD
            TextView titleView, TextView descriptionView, NetworkImageView previewImage, View smallLayout)
    {
=======
            TextView titleView, TextView descriptionView, NetworkImageView previewImage, View smallLayout) {
>>>>>>> p9
        this.gameLabelView = gameLabelView;
        this.avatarView = avatarView;
        this.rankTagView = rankTagView;
        this.infoTagView = infoTagView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.previewImage = previewImage;
        this.smallLayout = smallLayout;
    }
}
