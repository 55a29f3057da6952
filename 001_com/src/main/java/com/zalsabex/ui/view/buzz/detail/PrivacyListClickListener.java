/*
 * Opens the privacy list screen for the shown item's id, using the item the view holds when the
 * tap happens.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.ui.view.buzz.post.privacy.BTBuzzPrivacyListActivity;

final class PrivacyListClickListener implements View.OnClickListener {

    PrivacyListClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BTBuzzPrivacyListActivity.start(view.getActivity(), view.buzzItem.getItemId());
    }

    final BTBuzzDetailView view;
}
