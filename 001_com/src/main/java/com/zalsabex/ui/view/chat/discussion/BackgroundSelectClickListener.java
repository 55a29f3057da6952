/*
 * Click handler that opens the background selection screen for the config view's discussion,
 * passing the view's activity, its discussion id and the value 1.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.ui.view.chat.BBBackgroundSelectActivity;

final class BackgroundSelectClickListener implements View.OnClickListener {
    final BTDiscussionConfigView view;

    BackgroundSelectClickListener(BTDiscussionConfigView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        BBBackgroundSelectActivity.start(this.view.getActivity(), this.view.discussionId, 1);
    }
}
