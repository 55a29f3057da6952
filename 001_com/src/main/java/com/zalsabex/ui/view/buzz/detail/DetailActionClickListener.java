/*
 * Opens the comment input on the detail view when the attached view is tapped.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

final class DetailActionClickListener implements View.OnClickListener {

    DetailActionClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.showCommentInput();
    }

    final BTBuzzDetailView view;
}
