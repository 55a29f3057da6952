/*
 * Opens the full image for a tapped thumbnail by firing the display-post-image event with the
 * photo, using its file id as the label; a thumbnail with no photo set ignores taps.
 */
package com.zalsabex.ui.view.buzz.post.images;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.DailyMediaEntry;

final class ThumbClickListener implements android.view.View.OnClickListener {

    final BTDLImageThumbView thumbView;

    ThumbClickListener(BTDLImageThumbView view) {
        thumbView = view;
    }

    @Override
    public final void onClick(View v) {
        if (thumbView.photoInfo != null) {
            DailyMediaEntry entry = new DailyMediaEntry();
            entry.label = thumbView.photoInfo.getFileId();
            entry.mediaInfo = thumbView.photoInfo;
            BuzzEvents.getInstance().getDisplayPostImage().fire(entry);
        }
    }
}
