package com.zalsabex.ui.view.buzz.cell;

import android.view.View;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * The views of a game link item, kept as the item's tag.
 */
final class GameLinkHolder {
    final TextView gameLabelView;
    final NetworkImageView avatarView;
    final View rankTagView;
    final View infoTagView;
    final TextView titleView;
    final TextView descriptionView;
    final NetworkImageView previewImage;
    final View smallLayout;

    GameLinkHolder(TextView gameLabelView, NetworkImageView avatarView, View rankTagView, View infoTagView,
            TextView titleView, TextView descriptionView, NetworkImageView previewImage, View smallLayout) {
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
