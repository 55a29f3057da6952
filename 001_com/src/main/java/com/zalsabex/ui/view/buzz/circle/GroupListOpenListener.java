/*
 * Opens the group list under request code 1057, the same code BTBuzzAddCircleView registers
 * GroupSelectedCallback for.
 */
package com.zalsabex.ui.view.buzz.circle;

import android.view.View;

import com.zalsabex.ui.view.buzz.circle.group.BTBuzzGroupListActivity;

final class GroupListOpenListener implements View.OnClickListener {
    final BTBuzzAddCircleView owner;

    GroupListOpenListener(BTBuzzAddCircleView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        BTBuzzGroupListActivity.start(
            owner.getActivity(),
            1057);
    }
}
