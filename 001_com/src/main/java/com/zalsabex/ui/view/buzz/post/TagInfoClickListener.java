/*
 * Opens the tag info screen, passing the tagged buddy ids when the list exists and opening it
 * without them when the list is null.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

final class TagInfoClickListener implements View.OnClickListener {
    final BBBuzzPostView postView;

    TagInfoClickListener(BBBuzzPostView view) {
        postView = view;
    }

    @Override
    public final void onClick(View v) {
        if (postView.taggedIds == null) {
            BTBuzzTagInfoActivity.start(postView.getActivity());
            return;
        }
        BTBuzzTagInfoActivity.startWithBuddies(postView.getActivity(), postView.taggedIds);
    }
}
