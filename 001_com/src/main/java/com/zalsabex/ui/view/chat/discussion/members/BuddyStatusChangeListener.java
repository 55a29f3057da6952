/*
 * Reacts to a change in a buddy's selection on the member-add screen. If the selection count is
 * over the view's maxMembers it posts GroupSizeLimitNotifier; otherwise it stores the new
 * selection and posts MemberListRefreshTask. Both tasks run 100 ms later on the main thread.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import java.util.List;

import com.zalsabex.ui.view.contact.item.BuddyItem;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;

final class BuddyStatusChangeListener implements Listener
{
    final BTDiscussionMemberAddView view;
    
    BuddyStatusChangeListener(BTDiscussionMemberAddView view)
    {
        this.view = view;
    }
    
    @Override
    public final void fire(Object eventData)
    {
        // With no buddySelection yet, the event is dropped, so nothing is stored or refreshed.
        if (this.view.buddySelection != null)
        {
            // eventData must be an Integer user id; any other type throws ClassCastException.
            int buddyUserId = ((Integer) eventData).intValue();
            AppLog.debug("buddy status change %d", Integer.valueOf(buddyUserId));
            
            List<BuddyItem> selectedContacts = this.view.buddySelection.getSelectedItems();
            // A count above maxMembers means the buddy just selected exceeded the limit, so that
            // buddy is unselected again (by the notifier's selection update) instead of being
            // accepted.
            if (selectedContacts.size() > this.view.maxMembers)
            {
            	// Whether the buddy is still selected is captured now, before the delayed task
            	// runs. For example, with maxMembers 5, six selected items take this branch, while
            	// five or fewer are accepted.
            	boolean val = this.view.buddySelection.isSelected(buddyUserId);
            	MainThread.getInstance().postDelayed(new GroupSizeLimitNotifier(this, val, buddyUserId), 100);
            }
            else
            {
            	this.view.selectedContacts = selectedContacts;
                MainThread.getInstance().postDelayed(new MemberListRefreshTask(this), 100);
            }
        }
    }
}
