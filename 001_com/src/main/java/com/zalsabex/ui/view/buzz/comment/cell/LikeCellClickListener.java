/*
 * On click, clears every child of the list view and then has it lay itself out again in its
 * expanded form.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

final class LikeCellClickListener implements View.OnClickListener {
    final BBLikeCellListView listView;

    LikeCellClickListener(BBLikeCellListView likeCellListView) {
        listView = likeCellListView;
    }

    @Override
    public final void onClick(View v) {
        listView.removeAllViews();
        listView.layoutExpanded();
    }
}
