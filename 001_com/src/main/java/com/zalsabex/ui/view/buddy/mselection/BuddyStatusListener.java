/*
 * Reacts to the buddy-list update event, which carries a buddy id, by re-reading the model's
 * selected items. Above the maximum it schedules ReachedLimitNotifier. Otherwise it stamps the id
 * in sortKeys, sorts the items and makes them the view's buddies, then schedules
 * ActionBarRefreshTask. Either task runs 100 ms later on the main thread.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import java.util.Collections;
import java.util.List;

final class BuddyStatusListener implements Listener
{
    final BTBuddyMSelectionBaseActionView view;

    BuddyStatusListener(BTBuddyMSelectionBaseActionView view)
    {
        this.view = view;
    }

    @Override
    public final void fire(Object eventData)
    {
        if (view.buddyModel == null)
        {
            return;
        }
        int buddyId = (Integer) eventData;
        AppLog.d("buddy status change %d", buddyId);
        List<BuddyItem> buddies = view.buddyModel.getSelectedItems();
        // Example: with a maximum of 5, a sixth selection takes this branch and leaves the strip
        // list unchanged.
        if (buddies.size() > view.getMaxSelectionNumber()) 
        {
            boolean isSelected = view.buddyModel.isSelected(buddyId);
            MainThread.getInstance().postDelayed(new ReachedLimitNotifier(this, isSelected, buddyId), 100);
        }
        else
        {
            view.sortKeys.put(buddyId, TimeUtils.getCurrentSeconds());
            Collections.sort(buddies, view.statusComparator);
            view.buddies = buddies;
            MainThread.getInstance().postDelayed(new ActionBarRefreshTask(this), 100);
        }
    }
}
