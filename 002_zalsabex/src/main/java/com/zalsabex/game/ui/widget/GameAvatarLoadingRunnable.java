package com.zalsabex.game.ui.widget;

import com.veltenex.image.BBLocalImageView2;

/**
 * Loads a game icon the way game screenshots load (saved file first, else a download).
 */
public class GameAvatarLoadingRunnable extends GameScreenLoadingRunnable {

    public GameAvatarLoadingRunnable(GameAvatarView view, String imageUrl) {
        super(view, imageUrl);
    }

    @Override
    protected String getShownUrl(BBLocalImageView2 view) {
        return ((GameAvatarView) view).getImageUrl();
    }
}
