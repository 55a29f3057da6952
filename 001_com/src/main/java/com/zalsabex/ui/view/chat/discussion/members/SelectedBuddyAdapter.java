/*
 * Data source for the strip of chosen buddies, backed by the add view's selectedContacts list.
 * Each cell is a new avatar control for that buddy, and tapping it removes the buddy through
 * SelectedBuddyRemoveListener.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.view.View;
import android.widget.ImageView;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.ui.control.BBAvatarControl;
import com.veltenex.ui.control.ListDataSource;

final class SelectedBuddyAdapter
    implements ListDataSource {

    final BTDiscussionMemberAddView view;

    SelectedBuddyAdapter(BTDiscussionMemberAddView view1) {
        view = view1;
    }

    @Override
    public final int getCount() {
        // Counting also updates the placeholder: it is visible when nothing is chosen and
        // invisible otherwise, though it still takes up space.
        if (view.selectedContacts.size() == 0)
            view.placeholderView.setVisibility(View.VISIBLE);
        else
            view.placeholderView.setVisibility(View.INVISIBLE);
        return view.selectedContacts.size();
    }

    @Override
    public final View getView(int position) {
        // A new control is built on every call; no view is reused.
        BBAvatarControl avatarControl = new BBAvatarControl(view.getContext());
        BuddyItem buddyInfo = view.selectedContacts.get(position);
        avatarControl.setAdjustViewBounds(true);
        avatarControl.setScaleType(ImageView.ScaleType.FIT_CENTER);
        avatarControl.setAvatarId(buddyInfo.getBuddyInfo().getUserInfo().getAvatar());
        avatarControl.setOnClickListener(new SelectedBuddyRemoveListener(this, position, buddyInfo));
        return avatarControl;
    }
}
