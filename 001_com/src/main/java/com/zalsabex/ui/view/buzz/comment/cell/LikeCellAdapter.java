/*
 * Supplies like cells to a BBLikeCellListView by reading its comments list directly. The count is
 * the list size, or 0 while the list is null. Each view is built by the list view's createLikeView
 * from a comment's user id and its parsed like level.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

import com.veltenex.app.BuildSwitches;
import com.veltenex.bean.BBDailyCommentInfo;

final class LikeCellAdapter implements CellViewProvider {
    final BBLikeCellListView listView;

    LikeCellAdapter(BBLikeCellListView likeCellListView) {
        listView = likeCellListView;
    }

    @Override
    public final int getCount() {
        if (listView.comments == null) {
            return 0;
        }
        return listView.comments.size();
    }

    @Override
    public final View getView(int position) {
        BBDailyCommentInfo cInfo = listView.comments.get(position);
        if (position >= listView.comments.size()) {
            BuildSwitches.reportError("Position invalid...");
        }
        return BBLikeCellListView.createLikeView(listView, cInfo.getUserId(), BBLikeCellListView.parseLikeLevel(cInfo));
    }
}
