/*
 * Click handler on a chosen-buddy avatar. It removes that buddy from the add view's selection list
 * and posts a MemberAddRefreshTask to run 100 ms later.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.view.View;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.loop.MainThread;

final class SelectedBuddyRemoveListener
    implements View.OnClickListener {
    final SelectedBuddyAdapter adapter;
    final int position;
    final BuddyItem buddy;

    SelectedBuddyRemoveListener(final SelectedBuddyAdapter adapter, final int position, final BuddyItem buddy) {
        this.adapter = adapter;
        this.position = position;
        this.buddy = buddy;
    }

    @Override
    public final void onClick(View v) {
        // Removes by buddy, not by captured index, so a rebuild in between cannot shift it.
        adapter.view.selectedContacts.remove(buddy);
        // The delayed task receives this listener, which gives it the adapter, the position and
        // the buddy.
        MainThread.getInstance().postDelayed(new MemberAddRefreshTask(this), 100);
    }
}
