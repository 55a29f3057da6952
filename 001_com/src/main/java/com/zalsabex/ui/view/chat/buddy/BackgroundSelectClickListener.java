/*
 * Opens the background selection screen when the view is clicked, passing the config view's
 * activity, its userId and a fixed 0.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.view.View;

import com.zalsabex.ui.view.chat.BBBackgroundSelectActivity;

final class BackgroundSelectClickListener implements View.OnClickListener {
    final BTBuddyChatConfigView configView;

    BackgroundSelectClickListener(BTBuddyChatConfigView view) {
        this.configView = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        BBBackgroundSelectActivity.start(this.configView.getActivity(), this.configView.userId, 0);
    }
}
