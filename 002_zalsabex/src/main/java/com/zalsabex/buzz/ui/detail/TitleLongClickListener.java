/*
 * Long-press listener for the title that dispatches a Pair of id 1004 and the title text on the
 * long-press menu event. CommentMenuListener turns that event into a copy menu.
 */
package com.zalsabex.buzz.ui.detail;

import android.util.Pair;
import android.view.View;

import com.zalsabex.buzz.manager.BBUIDLNotificationManager;

class TitleLongClickListener implements View.OnLongClickListener {

    final BTBuzzDetailView detailView;
    final String title;

    TitleLongClickListener(BTBuzzDetailView detailView, String title) {
        this.detailView = detailView;
        this.title = title;
    }

    @Override
    public boolean onLongClick(View v) {
        BBUIDLNotificationManager.getInstance().local.onLongPressMenu().dispatch(new Pair<Integer, Object>(1004, title));
        // Returning true consumes the long press, so no normal click follows it.
        return true;
    }
}
