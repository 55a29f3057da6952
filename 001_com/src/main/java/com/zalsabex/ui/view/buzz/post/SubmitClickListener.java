/*
 * Asks the post view to confirm closing whenever the attached view is clicked.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener {
    final BBBuzzPostView postView;

    SubmitClickListener(BBBuzzPostView view) {
        postView = view;
    }

    @Override
    public final void onClick(View view) {
        postView.confirmClose();
    }
}
