/*
 * Receives long-press menu events as a Pair of id and payload. Id 1004 shows the copy menu for a
 * String payload, such as the one TitleLongClickListener sends. Id 1005 shows a copy-and-delete
 * menu for a comment.
 */
package com.zalsabex.buzz.ui.detail;

import android.util.Pair;

import com.zalsabex.buzz.bean.BBBuzzCommentInfo;
import com.zalsabex.buzz.ui.BTBuzzPopupHelper;
import com.veltenex.event.EventCallback;

class CommentMenuListener implements EventCallback {

    final BTBuzzDetailView detailView;

    CommentMenuListener(BTBuzzDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void fire(Object param) {
        Pair<Integer, Object> type = (Pair<Integer, Object>) param;
        // Other ids are ignored. A payload of the wrong type throws ClassCastException.
        if (type.first.intValue() == 1004) {
            detailView.showCopyMenu((String) type.second);
        } else if (type.first.intValue() == 1005) {
            detailView.mHelper = new BTBuzzPopupHelper(detailView);
            detailView.mHelper.showCopyDeleteMenu((BBBuzzCommentInfo) type.second);
        }
    }
}
