/*
 * On long press, restores the sharing view's circles and returns true, marking the long click as
 * consumed so no click follows.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

final class LongClickShareListener implements View.OnLongClickListener {
    final BTBuzzPostContentSharingView sharingView;

    LongClickShareListener(BTBuzzPostContentSharingView view) {
        sharingView = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        sharingView.restoreCircles();
        return true;
    }
}
