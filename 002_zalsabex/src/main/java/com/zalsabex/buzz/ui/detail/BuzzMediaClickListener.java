package com.zalsabex.buzz.ui.detail;

import android.view.View;

import com.veltenex.core.ui.ContentLauncher;
import com.veltenex.chat.item.MediaItem;

/**
 * Opens the media item in the content launcher.
 */
class BuzzMediaClickListener implements View.OnClickListener {

    final BTBuzzDetailView detailView;
    final MediaItem item;

    BuzzMediaClickListener(BTBuzzDetailView detailView, MediaItem item) {
        this.detailView = detailView;
        this.item = item;
    }

    @Override
    public void onClick(final View v) {
        // Uses the same arguments as the link click listener.
        ContentLauncher.open(detailView.getActivity(), this.item.getTitle(), this.item.getUrl(), item.getDescription(), false);
    }
}
