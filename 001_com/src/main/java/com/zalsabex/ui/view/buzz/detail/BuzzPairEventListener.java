/*
 * Routes long-press menu events that carry a Pair of a code and a payload. Code 1004, fired by
 * TextLongClickListener, shows the copy menu for the text payload. Code 1005 opens a comment menu
 * for the comment payload, and other codes are ignored.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.util.Pair;

import com.zalsabex.ui.view.buzz.newbuzz.DailyCommentMenu;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.event.Listener;

final class BuzzPairEventListener implements Listener {
    final BTBuzzDetailView detailView;

    BuzzPairEventListener(BTBuzzDetailView buzzDetailView) {
        detailView = buzzDetailView;
    }

    @Override
    public final void fire(Object data) {
        Pair<Integer, Object> imageData = (Pair) data;
        if (imageData.first.intValue() == 1004) {
            BTBuzzDetailView.showCopyMenu(detailView, (String) imageData.second);
            return;
        }
        if (imageData.first.intValue() == 1005) {
            // A new DailyCommentMenu is created for each 1005 event and kept on the detail view.
            detailView.buzzPoster = new DailyCommentMenu(detailView);
            detailView.buzzPoster.showMenu((BBDailyCommentInfo) imageData.second);
        }
    }
}
