/*
 * Runs 100 ms after the selection goes past the maximum. If the changed buddy was selected, it
 * re-posts that id on the buddy-selection event; it then shows the limit toast and refreshes the
 * model.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.BuddyUiEvents;

final class ReachedLimitNotifier implements Runnable
{
    final BuddyStatusListener listener;
    final boolean enabled;
    final int buddyId;

    ReachedLimitNotifier(BuddyStatusListener l, boolean l2, int i)
    {
        listener = l;
        enabled = l2;
        buddyId = i;
    }

    @Override
    public final void run()
    {
        if (enabled) {
            BuddyUiEvents.getInstance().getBuddySelectionUpdate().post(Integer.valueOf(buddyId));
        }
        ToastManager.getInstance().showToastWithLog(listener.view.getMaxSelectionNumberReachedException());
        listener.view.buddyModel.refresh();
    }
}
