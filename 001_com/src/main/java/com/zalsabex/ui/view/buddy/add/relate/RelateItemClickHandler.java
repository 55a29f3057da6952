/*
 * Turns a tap on a list row into opening that user's profile.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import android.view.View;
import android.widget.AdapterView;

import com.zalsabex.ui.view.profile.BTUserInfoActivity;

/**
 * Opens the tapped user's profile, passing extraInfo's source; rows without userInfo or
 * extraInfo are ignored.
 */
final class RelateItemClickHandler implements AdapterView.OnItemClickListener {
    final RelateListManager owner;

    RelateItemClickHandler(final RelateListManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
                                  final int position, final long id) {
        // The position matches the items index because the adapter reads the same list.
        RelateItem item = owner.items.get(position);
        if (item.userInfo == null || item.extraInfo == null) {
            return;
        }
        BTUserInfoActivity.launchWithSource(owner.host.getActivity(),
                item.userInfo.getUserId(), item.extraInfo.getSource());
    }
}
